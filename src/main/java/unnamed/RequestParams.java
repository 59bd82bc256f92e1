/*
 * Carries eight string request parameters and resolves each one through the PlatformKeyStore
 * singleton. The private constructor means instances come only from Builder.build. The builder
 * collects values in its own fields, then build copies them into a new instance through the static
 * setX(self, value) helpers. Each fetchBy method hands one stored field, along with two decoded
 * strings, to a key-store lookup and returns that result unchanged. The lookup is getAppSecureKey,
 * getAppPartner, getAppKey or getAppId, depending on the field. Fields that were never set stay
 * null and reach the key store as null.
 */
package unnamed;

/**
 * No getter exposes a field directly; the fetchBy methods are the only reads, and each passes its
 * field to the key store.
 */
public final class RequestParams {

    /**
     * These eight fields are written only by the static setters below, and build calls each setter
     * exactly once.
     */
    private String channel;
    private String appKey;
    private String deviceId;
    private String version;
    private String userId;
    private String token;
    private String packageName;
    private String sign;

    /**
     * Each call returns a separate Builder with all eight fields null, so two callers never share
     * builder state.
     */
    public static RequestParams.Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        RequestParams.Builder builder = new RequestParams.Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * getAppSecureKey also backs fetchBySign and fetchByVersion. Those three methods differ only
     * in which field they pass as the third argument.
     */
    public String fetchByAppKey() {
        long startTime = System.currentTimeMillis();
        // The two decoded strings are the same in every fetchBy method; only the lookup method and
        // the field change.
        String secureKey = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                appKey
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secureKey;
    }

    /**
     * channel is the only field resolved through getAppPartner.
     */
    public String fetchByChannel() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppPartner(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                channel
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the same lookup as fetchByAppKey, keyed on sign instead of appKey.
     */
    public String fetchBySign() {
        long startTime = System.currentTimeMillis();
        String key = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                sign
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * userId, packageName and token all go through getAppKey with identical leading arguments. So
     * equal values in any two of these fields give the same lookup call.
     */
    public String fetchByUserId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                userId
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the same getAppKey call as fetchByUserId, keyed on packageName.
     */
    public String fetchByPackageName() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                packageName
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the same getAppKey call as fetchByUserId, keyed on token.
     */
    public String fetchByToken() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                token
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * deviceId is the only field resolved through getAppId.
     */
    public String fetchByDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                deviceId
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * version goes through getAppSecureKey, like appKey and sign.
     */
    public String fetchByVersion() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                version
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Because the constructor is private, outside code gets an instance only through
     * Builder.build. The nested Builder can still call it.
     */
    private RequestParams() {}

    /**
     * The target instance is passed in explicitly because these helpers are static. Each one
     * returns the value it just stored, and build ignores that return.
     */
    public static String setChannel(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.channel = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing appKey; a null value simply clears the
     * field.
     */
    public static String setAppKey(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.appKey = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing deviceId.
     */
    public static String setDeviceId(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.deviceId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing version.
     */
    public static String setVersion(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.version = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing userId.
     */
    public static String setUserId(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.userId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing token.
     */
    public static String setToken(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.token = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing packageName.
     */
    public static String setPackageName(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.packageName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This follows the same pattern as setChannel, writing sign, which fetchBySign later reads.
     */
    public static String setSign(RequestParams self, String value) {
        long startTime = System.currentTimeMillis();
        self.sign = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds staging copies of the eight fields and returns this from every setter, so calls can be
     * chained. Example: newBuilder().appKey("a").channel("c").build() yields an instance with
     * appKey "a", channel "c" and the other six fields null.
     */
    public static class Builder {

        private String channel;
        private String appKey;
        private String deviceId;
        private String version;
        private String userId;
        private String token;
        private String packageName;
        private String sign;

        /**
         * Setters can be called in any order and more than once; the last value set before build
         * wins.
         */
        public Builder token(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages deviceId, which build copies and fetchByDeviceId passes to getAppId.
         */
        public Builder deviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages packageName, which fetchByPackageName later passes to getAppKey.
         */
        public Builder packageName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages sign, which fetchBySign later passes to getAppSecureKey.
         */
        public Builder sign(String sign) {
            long startTime = System.currentTimeMillis();
            this.sign = sign;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages appKey, which fetchByAppKey later passes to getAppSecureKey.
         */
        public Builder appKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages channel, the one value that build passes on to getAppPartner through
         * fetchByChannel.
         */
        public Builder channel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This stages version, which fetchByVersion later passes to getAppSecureKey.
         */
        public Builder version(String version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all eight staged fields into a fresh instance. The eight setter calls touch
         * separate fields, so their order does not affect the result. The builder is not reset
         * afterwards: a later build creates a separate instance holding the builder's current
         * values, and changing the builder does not change instances already built.
         */
        public RequestParams build() {
            long startTime = System.currentTimeMillis();
            // This uses the private constructor, so every new field starts null until the setter
            // calls below fill it.
            RequestParams result = new RequestParams();
            RequestParams.setAppKey(result, appKey);
            RequestParams.setChannel(result, channel);
            RequestParams.setDeviceId(result, deviceId);
            RequestParams.setPackageName(result, packageName);
            RequestParams.setToken(result, token);
            RequestParams.setSign(result, sign);
            RequestParams.setUserId(result, userId);
            RequestParams.setVersion(result, version);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * This stages userId, which build copies like the others and fetchByUserId passes to
         * getAppKey.
         */
        public Builder userId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so newBuilder is the only way to obtain a builder.
         */
        private Builder() {}
    }

}
