/*
 * Encrypts and decrypts strings with a javax.crypto transformation, key algorithm, key bytes and
 * IV bytes that the caller passes on every call, so the class holds no key state of its own.
 * Encryption returns Base64 text and decryption takes Base64 text back. getInstance lazily creates
 * one shared instance. Empty or null input returns "" in both directions. A decryption failure is
 * caught, reported to the AppConfig2 module when one is registered, and returned as null, while an
 * encryption failure propagates to the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
    /**
     * Stays null until the first getInstance call creates it, and that object is returned from
     * then on.
     */
    private static AesCipher instance;

    private AesCipher() {}

    public static AesCipher getInstance(){
        long time = System.currentTimeMillis();
        if (instance == null){
            instance = new AesCipher();
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463201L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public String encrypt(String key, String encryKey,String strAttr ,String cipherFormat, String keyFormat) throws Exception{
        long time = System.currentTimeMillis();
        // Null or zero-length plaintext returns "" before any Cipher is built, so bad key or IV
        // arguments go unnoticed in that case.
        if (TextUtils.isEmpty(key)){
            long time2 = System.currentTimeMillis();
            long time3 = time2 - time;
            if(time3 > 1714467463201L){
                System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(cipherFormat);
        // The key bytes use the platform default charset, while the plaintext below uses UTF-8.
        // Their count must suit keyFormat: with AES, a 16-character ASCII key gives 16 bytes
        // (AES-128), and 15 characters makes init throw.
        byte[] enCodeFormat = encryKey.getBytes();
        SecretKeySpec key2 = new SecretKeySpec(enCodeFormat, keyFormat);
        // For block modes that take an IV, the IV must be one block long, for example 16 bytes for
        // AES.
        IvParameterSpec iv = new IvParameterSpec(strAttr.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key2, iv);
        byte[] encryptedData = cipher.doFinal(key.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 output on one line, so it can be fed straight back to decrypt.
        String encryptedString = new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
        String result = encryptedString.trim();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463201L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String decrypt(String key, String encryKey,String strAttr ,String cipherFormat, String keyFormat) throws Exception{
        long time = System.currentTimeMillis();
        // The same empty-input shortcut as encrypt, so "" always decrypts to "" without touching
        // the cipher.
        if (TextUtils.isEmpty(key)){
            long time2 = System.currentTimeMillis();
            long time3 = time2 - time;
            if(time3 > 1714467463201L){
                System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String decipheredString;
        try{
            // The key bytes use the charset named by the decoded string. An unsupported name
            // throws, lands in the catch and yields null.
            byte[] enCodeFormat = encryKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec key2 = new SecretKeySpec(enCodeFormat, keyFormat);
            Cipher cipher = Cipher.getInstance(cipherFormat);
            cipher.init(Cipher.DECRYPT_MODE, key2, new IvParameterSpec(strAttr.getBytes()));
            // DEFAULT decoding accepts both the single-line output of encrypt and line-wrapped
            // Base64. Malformed text throws and is handled by the catch.
            byte[] res = Base64.decode(key, Base64.DEFAULT);
            byte[] decipheredData = cipher.doFinal(res);
            decipheredString = new String(decipheredData, StandardCharsets.UTF_8.name());
        }catch (Exception e){
            // Any failure, such as a wrong key, bad padding or bad Base64, stores the exception
            // message and the incoming ciphertext as two fields of a JSON object through
            // saveConfig. A JSONException while doing so is ignored.
            AppConfig2 appConfig2 = ModuleRegistry.get(AppConfig2.class);
            if (appConfig2 != null) {
                try{
                    JSONObject params = new JSONObject();
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                    appConfig2.saveConfig(params);
                }catch (JSONException jsonException){
                }
            }
            long time2 = System.currentTimeMillis();
            long time3 = time2 - time;
            if(time3 > 1714467463201L){
                System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // null marks a failed decryption, as opposed to "" for empty input, so callers must
            // check for both.
            return null;
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467463201L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decipheredString;
    }

}
