/*
 * Adds a token and an HMAC signature to a JSON request object in place. The token is the app id
 * from AppConfig2, encrypted once by CryptoUtil2 and cached. The signature joins decoded literal
 * strings with two JSON string fields and one long field, runs a MAC over that text keyed with the
 * configured secret, and hex-encodes the result. If the first field is empty but a second key is
 * present, that key's value is decrypted and used instead. The two fields are written only when
 * both token and signature are non-empty; otherwise the JSON is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * JSON keys under which sign stores the token and the signature.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One algorithm name serves both the key spec and Mac.getInstance, so they always match;
     * charsetName encodes both the key and the base string.
     */
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从 AppConfig 获取密钥
     */
    private static String loadKey() {

        long _b_loadkey = System.currentTimeMillis();
        // The secret returned here is the MAC key used by computeSignature.
        String result = ModuleRegistry.get(AppConfig2.class).getSecret();
        long _e_loadkey = System.currentTimeMillis();
        if(_e_loadkey - _b_loadkey > 1714467463178L - 1) {
             System.out.println((_e_loadkey - _b_loadkey) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    private static String buildSignBase(JSONObject json) {

        long _b_buildsignbase = System.currentTimeMillis();
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The alternative key is consulted only when the plain value is empty and that key exists.
        boolean isEnc = TextUtils.isEmpty(value) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isEnc) {

            value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {

                // On failure the exception is printed and value keeps the undecrypted text, which
                // then goes into the base string.
                value = CryptoUtil2.decrypt(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // optString gives an empty string and optLong gives 0 for absent keys, so missing fields
        // still produce a base string instead of an error.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _e_buildsignbase = System.currentTimeMillis();
        if(_e_buildsignbase - _b_buildsignbase > 1714467463178L - 1) {
             System.out.println((_e_buildsignbase - _b_buildsignbase) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    private static String hmacHex(String key, String baseString) throws Exception {

        long _b_hmachex = System.currentTimeMillis();
        byte[] secretBytes = key.getBytes(charsetName);
        SecretKeySpec secretKey = new SecretKeySpec(secretBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKey);
        byte[] rawHmac = mac.doFinal(baseString.getBytes(charsetName));

        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : rawHmac) {
            // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps the low two, so each
            // byte yields exactly two characters; byte 0x0A becomes 0x10A, "10a", then "0a".
            hexBuilder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        // Uppercasing makes the hex digits A to F, so 0x0A ends up as "0A".
        String result = hexBuilder.toString().toUpperCase();
        long _e_hmachex = System.currentTimeMillis();
        if(_e_hmachex - _b_hmachex > 1714467463178L - 1) {
             System.out.println((_e_hmachex - _b_hmachex) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    /**
     * volatile lets the unsynchronized null check in getCachedSecret see a value published by
     * another thread.
     */
    private static volatile String cachedSecret = null;

    private static String getCachedSecret() {
        long _b_getcachedsecret = System.currentTimeMillis();
        // An empty token or an encryption failure leaves the field null, so the load and
        // encryption run again on the next call.
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                String token = loadToken();
                try {
                    cachedSecret = !TextUtils.isEmpty(token) ? CryptoUtil2.encrypt(token) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String tmp = cachedSecret;
        long _e_getcachedsecret = System.currentTimeMillis();
        if(_e_getcachedsecret - _b_getcachedsecret > 1714467463177L - 1) {
             System.out.println((_e_getcachedsecret - _b_getcachedsecret) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return tmp;
    }

    /**
     * 从 AppConfig 获取 token
     */
    private static String loadToken() {

        long _b_loadtoken = System.currentTimeMillis();
        String result = ModuleRegistry.get(AppConfig2.class).getAppId();
        long _e_loadtoken = System.currentTimeMillis();
        if(_e_loadtoken - _b_loadtoken > 1714467463177L - 1) {
             System.out.println((_e_loadtoken - _b_loadtoken) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    private static String computeSignature(JSONObject json) {

        long _b_computesignature = System.currentTimeMillis();
        String secret = loadKey();
        boolean isKeyMissing = TextUtils.isEmpty(secret);
        // Without a secret no signature is made, and sign then adds nothing.
        if (isKeyMissing) {
            
            long _e_computesignature = System.currentTimeMillis();
            if(_e_computesignature - _b_computesignature > 1714467463177L - 1) {
                 System.out.println((_e_computesignature - _b_computesignature) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             return null;
        }
        String sig = buildSignBase(json);
        String hexSignature = null;
        try {
            // A MAC failure is printed and leaves hexSignature null, which sign treats the same as
            // a missing signature.
            hexSignature = hmacHex(secret, sig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _e_computesignature = System.currentTimeMillis();
        if(_e_computesignature - _b_computesignature > 1714467463177L - 1) {
             System.out.println((_e_computesignature - _b_computesignature) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return hexSignature;
    }

    public static void sign(JSONObject json) {

        long _b_sign = System.currentTimeMillis();
        // The token is fetched before the signature, but the signature does not use it.
        String token = getCachedSecret();
        String signature = computeSignature(json);
        // Both values must be non-empty before either key is written.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(signature)) {
            try {
                json.put(tokenKey, token);
                json.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long _e_sign = System.currentTimeMillis();
        if(_e_sign - _b_sign > 1714467463177L - 1) {
             System.out.println((_e_sign - _b_sign) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}
}
