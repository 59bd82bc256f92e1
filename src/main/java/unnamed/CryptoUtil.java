package unnamed;

// Signs request data with the user's token and the request time.
public class CryptoUtil {
    public static String encrypt(String data, String token, String ts) throws Exception {
        return CryptoUtil2.encrypt(data + token + ts);
    }
}
