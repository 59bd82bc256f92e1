/*
 * Checks and reports a digest of the app's first signing certificate. getSignatureHash reads the
 * certificate through PackageManager, parses it as X.509, digests its encoded form and formats the
 * result with toHexString as colon-separated upper-case hex. checkSignature passes that text
 * through Convert.encode and compares it with an expected value. reportSignature sends the raw
 * hex, together with the channel and app key, to a server when logging is enabled. Both public
 * methods swallow failures, so callers get false or nothing rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtils {

    /**
     * Returns true only when the encoded digest equals targetHash exactly; a null or empty target
     * logs a message and returns false without reading the certificate.
     */
    public static boolean checkSignature(Context context, String targetHash) {
        long $startTime = System.currentTimeMillis();
        EntryRegistry.enableEntry(2);
        if (targetHash == null || targetHash.length() == 0) {
            LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long $endTime = System.currentTimeMillis();
            long $duration = $endTime - $startTime;
            if ($duration > 1714467462948L) {
                System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        boolean matches;
        try {
            // The digest algorithm is whatever name the decoded string gives to
            // MessageDigest.getInstance; the result is plain hex text before encoding.
            String realHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            realHash = Convert.encode(realHash);
            matches = TextUtils.equals(realHash, targetHash);
        } catch (Exception e) {
            long $endTime = System.currentTimeMillis();
            long $duration = $endTime - $startTime;
            if ($duration > 1714467462948L) {
                System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        long $endTime = System.currentTimeMillis();
        long $duration = $endTime - $startTime;
        if ($duration > 1714467462948L) {
            System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return matches;
    }

    private static String getSignatureHash(Context context, String method) throws Exception {
        long $startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is read, so any
        // further signers do not affect the result.
        byte[] certBytes = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream bis = new ByteArrayInputStream(certBytes);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(bis);
        // getEncoded returns the DER form of the parsed certificate, and those bytes are what get
        // digested.
        String hash = toHexString(MessageDigest.getInstance(method).digest(cert.getEncoded()));
        long $endTime = System.currentTimeMillis();
        long $duration = $endTime - $startTime;
        if ($duration > 1714467462948L) {
            System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return hash;
    }

    public static void reportSignature(Context context) {
        long $startTime = System.currentTimeMillis();
        // Nothing is read or sent unless logging is enabled.
        if (!AppBootstrap.isLogEnabled()) {
            long $endTime = System.currentTimeMillis();
            long $duration = $endTime - $startTime;
            if ($duration > 1714467462948L) {
                System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        try {
            String realHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject postParams = new JSONObject();
            try {
                postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannelOrDefault(AppBootstrap.getAppContext()));
                postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
                postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Mode 0 selects one host and any other mode selects the other.
            String host = (ModuleRegistry.get(AppConfig2.class).getMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            String url = DeviceInfo3.buildTokenString(host, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.newBuilder(context).setUrl(url).setParams(postParams).setMethod(1).setListener(response -> {
                long $callbackStartTime = System.currentTimeMillis();
                // A missing or non-numeric code field reads as -1 and takes the info branch; only
                // a code of 1 logs an error.
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (code == 1) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long $endTime = System.currentTimeMillis();
                long $duration = $endTime - $callbackStartTime;
                if ($duration > 1714467462949L) {
                    System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }).setErrorListener(error -> {
                long $callbackStartTime = System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long $endTime = System.currentTimeMillis();
                long $duration = $endTime - $callbackStartTime;
                if ($duration > 1714467462948L) {
                    System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }).build3();
            request.execute();
        } catch (Exception e) {
        }
        long $endTime = System.currentTimeMillis();
        long $duration = $endTime - $startTime;
        if ($duration > 1714467462948L) {
            System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private static String toHexString(byte[] bytes) {
        long $startTime = System.currentTimeMillis();
        // Two characters per byte is only the starting capacity; the colons make the builder grow
        // past it.
        StringBuilder xString = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString widens the signed byte to an int, so 10 gives "a" while -1 gives
            // "ffffffff".
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            // len is taken before any prefix is added, so at most one of the two adjustments
            // applies; a one-digit result gets the decoded prefix.
            if (len == 1) {
                hex = (StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
            }
            // negative bytes widen to eight hex digits; keep only the low byte
            if (len > 2) {
                // For example, "ffffffff" has len 8, substring(6, 8) keeps "ff", and it is
                // appended as "FF".
                hex = hex.substring(len - 2, len);
            }
            xString.append(hex.toUpperCase());
            // The separator goes only between bytes, so {0x1F, -1} yields "1F:FF" with no trailing
            // colon.
            if (i < bytes.length - 1) {
                xString.append(':');
            }
        }
        String result = xString.toString();
        long $endTime = System.currentTimeMillis();
        long $duration = $endTime - $startTime;
        if ($duration > 1714467462948L) {
            System.out.println(($duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Three string constants, each decoded once when the interface is initialised.
     */
    public interface Keys {
        String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
