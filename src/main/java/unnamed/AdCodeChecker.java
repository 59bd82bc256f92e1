/*
 * Decides ad-related yes/no answers by comparing the device id from AppBootstrap with values from
 * the AdConfig5 returned by AppBootstrap.getConfig() and with strings produced by StringDecoder.
 * The three outer static methods each test one candidate. The nested CodeValidator combines the
 * cover-url, market-name and decoded candidates into allowed and blocked answers, and adds a
 * numeric range rule. Each method also reads the clock before and after its work and prints the
 * elapsed milliseconds with a decoded suffix when they exceed a fixed threshold; this never
 * changes the returned value. No state is kept between calls, so the methods can be called in any
 * order.
 */
package unnamed;

public class AdCodeChecker {
    /**
     * Shared instance of CodeValidator. Every method of that class is static, so calls through
     * this field behave the same as calls through the class name.
     */
    public static final CodeValidator validator = new CodeValidator();

    /**
     * 校验主要广告码
     */
    public static boolean matchesPrimaryCode() {
        long startTime = System.currentTimeMillis();
        // The device id is the receiver of equals, so a null cover url simply yields false, while
        // a null device id throws NullPointerException.
        boolean matches = AppBootstrap.getDeviceId().equals(AppBootstrap.getConfig().getCoverUrl());
        if (matches) {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            // Both branches run the same elapsed-time check; only the returned boolean differs
            // between them.
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return true;
        } else {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return false;
        }
    }


    /**
     * 校验备用广告码
     */
    public static boolean matchesSecondaryCode() {
        long startTime = System.currentTimeMillis();
        // Same test as matchesPrimaryCode but against the config's market name, so a device id
        // equal to both config values passes both methods.
        boolean matches = AppBootstrap.getDeviceId().equals(AppBootstrap.getConfig().getMarketName());
        if (matches) {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return true;
        } else {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return false;
        }
    }

    /**
     * 校验备选广告码
     */
    public static boolean matchesFallbackCode() {
        long startTime = System.currentTimeMillis();
        // The candidate here comes from StringDecoder rather than from the config, so it does not
        // follow changes to AdConfig5.
        boolean matches = AppBootstrap.getDeviceId().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (matches) {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return true;
        } else {
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return false;
        }
    }

    /**
     * Groups checks that combine several candidates; it holds no fields and every method is
     * static.
     */
    public static class CodeValidator {
        /**
         * 判断校验码是否符合
         */
        public static boolean isCodeAllowed() {
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getDeviceId();
            AdConfig5 adConfig5 = AppBootstrap.getConfig();
            // True when the device id equals the market name or the cover url, which is the union
            // of matchesSecondaryCode and matchesPrimaryCode. The || short-circuits, so
            // getCoverUrl is not called once the market name matches.
            boolean allowed = deviceId.equals(adConfig5.getMarketName()) || deviceId.equals(adConfig5.getCoverUrl());
            if (allowed) {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return true;
            } else {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return false;
            }
        }

        /**
         * 判断校验码是否阻止
         */
        public static boolean isCodeBlocked() {
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getDeviceId();
            AdConfig5 adConfig5 = AppBootstrap.getConfig();
            // Despite the local name, this value is the blocked answer: it is true when the device
            // id equals the cover url or the decoded string, which is the union of
            // matchesPrimaryCode and matchesFallbackCode.
            boolean allowed = deviceId.equals(adConfig5.getCoverUrl()) || deviceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (allowed) {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return true;
            } else {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return false;
            }
        }

        /**
         * 主要广告码匹配时返回 true，数值在 61 到 72 之间时返回 false，其余返回 true
         */
        public static boolean isAgeRestricted() {
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getDeviceId();
            // Stays 0 when parsing fails, for example for a non-numeric id such as "abc" or a
            // number beyond the int range. Because 0 lies outside 61 to 72, such ids end up
            // returning true.
            int numericDeviceId = 0;
            try {
                numericDeviceId = Integer.parseInt(deviceId);
            } catch (Exception ignored) {

            }

            // The primary check runs first, so a device id equal to the cover url returns true
            // even when its numeric value lies in the 61 to 72 range.
            if (matchesPrimaryCode()) {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return true;
            } else {
                // The bounds are inclusive. With no primary match, "61", "65" and "72" return
                // false, while "60" and "73" fall through to true.
                if (numericDeviceId >= 61 && numericDeviceId <= 72) {
                    long endTime = System.currentTimeMillis();
                    long durationTime = endTime - startTime;
                    if (durationTime > 1714467463028l) {
                        System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return false;
                }
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime > 1714467463028l) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
                return true;
            }
        }

        /**
         * Returns true unconditionally; only the elapsed-time check runs before it.
         */
        public static boolean isAlwaysValid() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1714467463028l) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return true;
        }
    }
}
