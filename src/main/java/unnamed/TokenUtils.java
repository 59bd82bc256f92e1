/*
 * Derives small numeric codes from the trailing characters of the device identifier and of ad key
 * strings, and converts between a key and a two-part token. charMod8 maps a character to the range
 * 1..8. computeCode reads the last three characters as hex digits and places the result in a
 * bucket of 41 values. decodeWithTimestamp reverses a token by searching that bucket for a value
 * whose last hex digit gives the same charMod8 result.
 */
package unnamed;

import android.text.TextUtils;

public class TokenUtils {

    public static final int NO_VALUE = -1;

    public static int getCurrentCode() {
        String deviceId = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            return NO_VALUE;
        }

        char value = deviceId.charAt(deviceId.length() - 1);
        return charMod8(value);
    }

    public static int computeCode(String adKey) {
        try {
            if (!TextUtils.isEmpty(adKey) && adKey.length() >= 3) {
                char a = adKey.charAt(adKey.length() - 3);
                char b = adKey.charAt(adKey.length() - 2);
                char c = adKey.charAt(adKey.length() - 1);

                int x = decodeCharValue(a);
                int y = decodeCharValue(b);
                int z = decodeCharValue(c);

                // For "0a3": 0*256 + 10*16 + 3 = 163, and 163/41 + 1 = 4. Values 0..4095 map to
                // buckets 1..100.
                return (x * 256 + y * 16 + z) / 41 + 1;
            }
        } catch (Exception ignored) {
        }
        // Keys shorter than three characters, or any exception, give bucket 1.
        return 1;
    }

    public static int getLastCode(String adKey) {
        if (TextUtils.isEmpty(adKey) || adKey.length() < 1) {
            // 777 lies outside the 1..8 range of charMod8, so a missing key can never match a real
            // code.
            return 777;
        }

        char last = adKey.charAt(adKey.length() - 1);
        return charMod8(last);
    }

    public static int decodeCharValue(char ch) {
        // Digits and a..f decode as hex, for example '7' (55) gives 7 and 'c' (99 - 87) gives 12.
        int value = ch >= 'a' ? ch - 87 : ch;
        try {
            return value % 16;
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static String buildToken(String adKey) {
        return getLastCode(adKey) + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeCode(adKey);
    }

    public static boolean containsCurrentCode(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }

        String code = String.valueOf(getCurrentCode());
        try {
            String[] tokens = adKey.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String token : tokens) {
                if (code.equals(token)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static String decodeWithTimestamp(String adKey) {
        String result = "";
        try {
            String[] parts = adKey.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int targetRemainder = Integer.parseInt(parts[0]);
            // For parts "4" and "4", base is 123 and the scan covers 123..163. Code 123 is hex
            // "7b", and 'b' gives 1 + 11 % 8 = 4, so the scan matches there and returns the
            // current time followed by "7b".
            int base = (Integer.parseInt(parts[1]) - 1) * 41;

            int end = base + 41 - 1;
            for (int code = base; code <= end; code++) {
                String hex = Integer.toHexString(code);
                int r = charMod8(hex.charAt(hex.length() - 1));

                if (r == targetRemainder) {
                    return System.currentTimeMillis() + hex;
                }
            }
        } catch (Exception ignored) {
        }
        // A missing or non-numeric part, or no match in the bucket, returns the empty string.
        return result;
    }

    public static int charMod8(char ch) {
        int value = ch >= 'a' ? ch - 87 : ch;
        try {
            return 1 + value % 8;
        } catch (Exception ignored) {
        }
        return 1;
    }
}
