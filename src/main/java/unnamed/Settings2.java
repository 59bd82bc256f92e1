/*
 * Holds a RequestParams listener and an enabled flag, and is assembled through SettingsBuilder.
 * newBuilder hands out an empty builder, and withListener and withEnabled record values on it.
 * build then creates a Settings2 and copies those values in through the static setters. The same
 * static setters can change an existing instance later, because they take the target object as an
 * explicit argument. Every method times itself and prints only above a fixed threshold.
 */
package unnamed;

public final class Settings2 {

    private RequestParams listener;
    private boolean enabled;

    /**
     * The private constructor means instances come only from SettingsBuilder.build.
     */
    private Settings2() {
    }

    public static SettingsBuilder newBuilder() {
        long enterTime = System.currentTimeMillis();
        SettingsBuilder builder = new SettingsBuilder();
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468074L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public RequestParams getListener() {
        long enterTime = System.currentTimeMillis();
        RequestParams method = this.listener;
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468074L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return method;
    }

    /**
     * Returns the value it was just given, not the previous listener; instance must be non-null or
     * the assignment throws.
     */
    public static RequestParams setListener(Settings2 instance, RequestParams listener) {
        long enterTime = System.currentTimeMillis();
        instance.listener = listener;
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468074L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isEnabled() {
        long enterTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468074L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Like setListener, it echoes the new value back rather than the old one.
     */
    public static boolean setEnabled(Settings2 instance, boolean enabled) {
        long enterTime = System.currentTimeMillis();
        instance.enabled = enabled;
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467468074L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static class SettingsBuilder {
        private RequestParams listener;
        /**
         * Until withListener or withEnabled is called, build copies the field defaults: a null
         * listener and false.
         */
        private boolean enabled;

        private SettingsBuilder() {
        }

        /**
         * Returns the same builder so calls can be chained; a later call overwrites the value an
         * earlier one set.
         */
        public SettingsBuilder withListener(RequestParams val) {
            long enterTime = System.currentTimeMillis();
            listener = val;
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467468073L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return SettingsBuilder.this;
        }

        public SettingsBuilder withEnabled(boolean val) {
            long enterTime = System.currentTimeMillis();
            enabled = val;
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467468073L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return SettingsBuilder.this;
        }

        public Settings2 build() {
            long enterTime = System.currentTimeMillis();
            // Each build call creates a new Settings2, so one builder can produce several
            // independent instances, each holding the builder's values at the moment it was built.
            Settings2 t = new Settings2();
            Settings2.setListener(t, listener);
            Settings2.setEnabled(t, enabled);
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467468073L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        }
    }

}
