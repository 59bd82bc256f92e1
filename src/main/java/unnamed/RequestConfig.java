/*
 * Holds the settings for one request: a URL, six boolean flags, an int timeout and four
 * collaborator references (RequestExecutor, RequestPolicy, EventSink, PlayerCallback). Callers get
 * a RequestConfigBuilder from newBuilder(url), chain its setters, then call build(). build()
 * creates a fresh instance and fills every field through the public static setters. Getters then
 * read the values back. The URL is fixed when the builder is created. Nothing else needs a call
 * order, since each setter writes one field and a later call to the same setter replaces the
 * earlier value.
 */
package unnamed;

/**
 * The constructor is private, so instances can only be created inside this class; in the code
 * shown that happens only in build(). Being final does not make instances immutable, because the
 * public static setters below can still change any field of an existing config.
 */
public final class RequestConfig {
    /**
     * Copied from the builder in build(); it can be null because neither newBuilder nor the
     * builder checks it.
     */
    private String url;
    /**
     * These start as Java's false, but build() always overwrites all six with the builder's
     * values, so the builder's defaults are the ones a caller sees.
     */
    private boolean secure, cacheable, retry, verbose, followRedirects, enabled;
    /**
     * No unit or range is enforced anywhere here. A config built without setTimeout holds 0, and
     * negative values are stored unchanged.
     */
    private int timeout;
    /**
     * The four reference fields hold whatever object was passed in, not a copy, and stay null
     * unless the builder was given a value.
     */
    private RequestExecutor executor;
    private RequestPolicy policy;
    private EventSink converter;
    private PlayerCallback listener;

    /**
     * Leaves every field at its Java default until build() fills them in through the static
     * setters.
     */
    private RequestConfig() {

    }

    /**
     * Mutable collector whose fields mirror those of RequestConfig. Nothing in it is synchronized,
     * so a builder shared across threads needs outside coordination.
     */
    public static class RequestConfigBuilder
    {
        /**
         * Final and set only in the constructor, so each builder targets exactly one URL; a
         * different URL needs a new builder from newBuilder.
         */
        private final String url;
        /**
         * Defaults are secure false and the other five flags true; for example,
         * newBuilder(u).build() gives getSecure() false and getRetry(), getEnabled() and
         * getCacheable() true.
         */
        private boolean secure = false, cacheable = true, retry = true, verbose = true, followRedirects = true, enabled = true;
        /**
         * Left at 0 unless setTimeout is called, and build() copies that 0 into the config.
         */
        private int timeout;
        private RequestExecutor executor;
        private RequestPolicy policy;
        private EventSink converter;
        private PlayerCallback listener;

        /**
         * Private, so code outside this file reaches it only through RequestConfig.newBuilder.
         */
        private RequestConfigBuilder(String url)
        {
            this.url = url;
        }

        /**
         * Returns the same builder so calls can be chained; calling it twice keeps only the last
         * value.
         */
        public RequestConfigBuilder setSecure(boolean secure)
        {
            long startTime = System.currentTimeMillis();
            this.secure = secure;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true; passing false is the only way to turn it off.
         */
        public RequestConfigBuilder setCacheable(boolean cacheable)
        {
            long startTime = System.currentTimeMillis();
            this.cacheable = cacheable;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true; the value is only stored here and read back through
         * getRetry.
         */
        public RequestConfigBuilder setRetry(boolean retry)
        {
            long startTime = System.currentTimeMillis();
            this.retry = retry;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true, the same way as the other flag setters.
         */
        public RequestConfigBuilder setVerbose(boolean verbose)
        {
            long startTime = System.currentTimeMillis();
            this.verbose = verbose;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted and clears any policy set earlier, because the field is simply
         * overwritten.
         */
        public RequestConfigBuilder setPolicy(RequestPolicy policy)
        {
            long startTime = System.currentTimeMillis();
            this.policy = policy;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Any int is stored as given, including zero and negative numbers; no check is made here
         * or in build().
         */
        public RequestConfigBuilder setTimeout(int timeout)
        {
            long startTime = System.currentTimeMillis();
            this.timeout = timeout;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference itself, so the built config and the caller share the same executor
         * object.
         */
        public RequestConfigBuilder setExecutor(RequestExecutor executor)
        {
            long startTime = System.currentTimeMillis();
            this.executor = executor;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true; false reaches the config unchanged through build().
         */
        public RequestConfigBuilder setFollowRedirects(boolean followRedirects)
        {
            long startTime = System.currentTimeMillis();
            this.followRedirects = followRedirects;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The field is named converter but holds an EventSink. Passing null leaves the built
         * config without one.
         */
        public RequestConfigBuilder setConverter(EventSink converter)
        {
            long startTime = System.currentTimeMillis();
            this.converter = converter;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference as given; a second call replaces the first instead of
         * adding to it.
         */
        public RequestConfigBuilder setListener(PlayerCallback listener)
        {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true; getEnabled on the built config reports this value.
         */
        public RequestConfigBuilder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call returns a new RequestConfig holding the builder's current values. Later
         * builder calls therefore do not affect configs already built, though reference fields
         * still point at the same objects.
         */
        public RequestConfig build()
        {
            long startTime = System.currentTimeMillis();
            // A fresh object per call, so two build() calls on one builder give two separate
            // configs that can be changed independently.
            RequestConfig requestConfig = new RequestConfig();
            // The order of these twelve calls does not matter, since each one writes a different
            // field of the new object.
            RequestConfig.setRetry(requestConfig, retry);
            RequestConfig.setSecure(requestConfig, secure);
            RequestConfig.setPolicy(requestConfig, policy);
            RequestConfig.setVerbose(requestConfig, verbose);
            RequestConfig.setTimeout(requestConfig, timeout);
            RequestConfig.setCacheable(requestConfig, cacheable);
            RequestConfig.setExecutor(requestConfig, executor);
            RequestConfig.setFollowRedirects(requestConfig, followRedirects);
            RequestConfig.setEnabled(requestConfig, enabled);
            // The URL is copied here from the builder's final field, so it is always the one given
            // to newBuilder.
            RequestConfig.setUrl(requestConfig, url);
            RequestConfig.setConverter(requestConfig, converter);
            RequestConfig.setListener(requestConfig, listener);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1714467468094L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Every field has been written by this point, so none of them is left at the default
            // from the private constructor.
            return requestConfig;
        }
    }

    /**
     * Public and static, so any code can change the flag on an existing config after build(). It
     * returns the value it was given, and a null config throws NullPointerException on the field
     * write.
     */
    public static boolean setEnabled(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.enabled = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The only route from outside this class to a builder. The URL is passed through without any
     * null or format check.
     */
    public static RequestConfigBuilder newBuilder(String url) {
        long startTime = System.currentTimeMillis();
        RequestConfigBuilder builder = new RequestConfigBuilder(url);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes the flag directly into the given config and echoes the value back; a null config
     * throws NullPointerException.
     */
    public static boolean setFollowRedirects(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.followRedirects = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null is stored as is, so a later getPolicy returns null.
     */
    public static RequestPolicy setPolicy(RequestConfig param, RequestPolicy value) {
        long startTime = System.currentTimeMillis();
        param.policy = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the URL of an existing config, the one field a builder cannot change after it is
     * created.
     */
    public static String setUrl(RequestConfig param, String value) {
        long startTime = System.currentTimeMillis();
        param.url = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the executor reference unchanged and returns the same reference.
     */
    public static RequestExecutor setExecutor(RequestConfig param, RequestExecutor value) {
        long startTime = System.currentTimeMillis();
        param.executor = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Overwrites any earlier listener on the config; only one listener is ever held.
     */
    public static PlayerCallback setListener(RequestConfig param, PlayerCallback value) {
        long startTime = System.currentTimeMillis();
        param.listener = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No range check, so after setTimeout(cfg, -1) a later getTimeout returns -1.
     */
    public static int setTimeout(RequestConfig param, int value) {
        long startTime = System.currentTimeMillis();
        param.timeout = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value passed in, not the previous one, so the old setting cannot be recovered
     * from the result.
     */
    public static boolean setVerbose(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.verbose = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the EventSink under the converter field; null clears it.
     */
    public static EventSink setConverter(RequestConfig param, EventSink value) {
        long startTime = System.currentTimeMillis();
        param.converter = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used first in build(), but since each call writes only its own field, its position has no
     * effect on the result.
     */
    public static boolean setRetry(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.retry = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Overwrites the flag that the builder defaults to false; the returned value equals the
     * argument.
     */
    public static boolean setSecure(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.secure = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the flag on the given instance only; other configs built from the same builder are
     * not touched.
     */
    public static boolean setCacheable(RequestConfig param, boolean value) {
        long startTime = System.currentTimeMillis();
        param.cacheable = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the field as it is now, so it reflects any later setUrl call and may be null.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = url;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the current flag, which the static setter can change after build().
     */
    public boolean getFollowRedirects() {
        long startTime = System.currentTimeMillis();
        boolean result = followRedirects;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored EventSink reference itself, or null if none was set.
     */
    public EventSink getConverter() {
        long startTime = System.currentTimeMillis();
        EventSink result = converter;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true for configs built without setRetry.
     */
    public boolean getRetry() {
        long startTime = System.currentTimeMillis();
        boolean result = retry;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true when the builder's setCacheable was never called.
     */
    public boolean getCacheable() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheable;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 for a config built without setTimeout, since the builder field starts at 0.
     */
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        int result = timeout;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same executor object that was given to the builder or static setter, not a copy.
     */
    public RequestExecutor getExecutor() {
        long startTime = System.currentTimeMillis();
        RequestExecutor result = executor;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only flag whose builder default is false.
     */
    public boolean getSecure() {
        long startTime = System.currentTimeMillis();
        boolean result = secure;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true; the static setEnabled can change it later on the same instance.
     */
    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May be null, because setPolicy accepts null and the builder starts with none.
     */
    public RequestPolicy getPolicy() {
        long startTime = System.currentTimeMillis();
        RequestPolicy result = policy;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the single stored callback or null; there is no list of listeners.
     */
    public PlayerCallback getListener() {
        long startTime = System.currentTimeMillis();
        PlayerCallback result = listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true; like every getter here it only reads the field and changes no state.
     */
    public boolean getVerbose() {
        long startTime = System.currentTimeMillis();
        boolean result = verbose;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714467468094L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
