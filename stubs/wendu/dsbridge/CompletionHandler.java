// Stand-in for DSBridge's CompletionHandler (jitpack only): answers a JavaScript call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
    void complete();
    void setProgressData(T value);
}
