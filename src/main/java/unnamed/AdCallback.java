package unnamed;

// Answers a web page's ad request with a JSON message.
public interface AdCallback {
    void call(String msg);
}
