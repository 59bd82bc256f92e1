/*
 * Carries a label, an enabled flag, a content string, a callback and an ActionHandler; the private
 * constructor means instances are made here, normally through ConfigBuilder. builder(label) fixes
 * the label, the builder's setHandler and setContent fill in the rest, and build copies those
 * values into a new ConfigHolder through the static set methods. Those static setters take the
 * target instance as an argument and return the value just written, not the holder, so they cannot
 * be chained the way the builder methods can. build never assigns callback, so getCallback on a
 * freshly built holder returns null.
 */
package unnamed;

public final class ConfigHolder {

    private String label;

    private boolean enabled;

    private String content;

    private ResultCallback callback;

    private ActionHandler handler;

    public String getLabel() {
        long TRA$$startTime = System.currentTimeMillis();
        String value = label;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes label into the given instance and returns the argument unchanged; a null instance
     * throws NullPointerException, while a null label is stored as is.
     */
    public static String setLabel(ConfigHolder instance, String label) {
        long TRA$$startTime = System.currentTimeMillis();
        instance.label = label;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    public ResultCallback getCallback() {
        long TRA$$startTime = System.currentTimeMillis();
        ResultCallback value = callback;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean isEnabled() {
        long TRA$$startTime = System.currentTimeMillis();
        boolean value = enabled;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Same pattern as setLabel: it writes the flag into the given holder and returns the flag
     * itself, so the return value cannot be used to tell whether anything changed.
     */
    public static boolean setEnabled(ConfigHolder instance, boolean enabled) {
        long TRA$$startTime = System.currentTimeMillis();
        instance.enabled = enabled;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    public String getContent() {
        long TRA$$startTime = System.currentTimeMillis();
        String value = content;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static String setContent(ConfigHolder instance, String content) {
        long TRA$$startTime = System.currentTimeMillis();
        instance.content = content;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return content;
    }

    public ActionHandler getHandler() {
        long TRA$$startTime = System.currentTimeMillis();
        ActionHandler value = handler;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static ActionHandler setHandler(ConfigHolder instance, ActionHandler handler) {
        long TRA$$startTime = System.currentTimeMillis();
        instance.handler = handler;
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    /**
     * Private, so code outside this class gets a holder only through ConfigBuilder.build.
     */
    private ConfigHolder() {
    }

    /**
     * The label is fixed here and the builder offers no way to change it later; null is accepted
     * and copied into every holder the builder produces.
     */
    public static ConfigBuilder builder(String label) {
        long TRA$$startTime = System.currentTimeMillis();
        ConfigBuilder builder = new ConfigBuilder(label);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467468090L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    public static class ConfigBuilder {

        private final String label;

        /**
         * Starts true, and only setContent turns it off; no builder method turns it back on.
         */
        private boolean enabled = true;

        private String content;

        private ActionHandler handler;

        private ConfigBuilder(String label) {
            this.label = label;
        }

        /**
         * Returns the same builder so calls can be chained; a second call replaces the first
         * handler.
         */
        public ConfigBuilder setHandler(ActionHandler handler) {
            long TRA$$startTime = System.currentTimeMillis();
            this.handler = handler;
            ConfigBuilder self = this;
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467468090L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return self;
        }

        /**
         * Supplying content also forces enabled to false. For example, builder("a").build() gives
         * enabled true with null content, while builder("a").setContent("x").build() gives enabled
         * false with content "x"; passing null here still disables it.
         */
        public ConfigBuilder setContent(String content) {
            long TRA$$startTime = System.currentTimeMillis();
            this.content = content;
            this.enabled = false;
            ConfigBuilder self = this;
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467468090L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return self;
        }

        /**
         * Each call creates a fresh holder from the builder's current fields, so one builder can
         * produce several holders, and later builder changes do not affect holders already built.
         */
        public ConfigHolder build() {
            long TRA$$startTime = System.currentTimeMillis();
            ConfigHolder config = new ConfigHolder();
            ConfigHolder.setHandler(config, handler);
            setLabel(config, label);
            ConfigHolder.setContent(config, content);
            setEnabled(config, enabled);
            ConfigHolder result = config;
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467468090L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

    }
}
