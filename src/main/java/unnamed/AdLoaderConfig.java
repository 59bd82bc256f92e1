/*
 * Holds the settings for one ad loader: the loader object, a cache key, a path prefix, a tag, and
 * preload, reload and enabled flags. The constructor is private, so configs are made through the
 * nested Builder, which starts from create(pathPrefix) and chains its setters. Builder.build makes
 * a new config and copies every builder field into it through the static setter of the same name.
 * Once built, fields can be read through getters, and the only instance method that changes a
 * config is prependPathPrefix.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderConfig {

    /**
     * build stores the builder's reference here, so the config and the builder point at the same
     * loader object; it stays null if the builder's setAdLoader was never called.
     */
    private AdLoader adLoader;

    /**
     * The three boolean flags take the builder's values at build time, which are false unless the
     * matching Builder setter was called.
     */
    private boolean preload;

    private boolean needsReload;

    private String cacheKey;

    /**
     * The only value a Builder receives when it is created; after build it can change only through
     * prependPathPrefix.
     */
    private String pathPrefix;

    private String tag;

    private boolean enabled;

    /**
     * Writes the field on the given config and returns the value passed in, not the config, so
     * these static setters cannot be chained; a null config throws NullPointerException on the
     * assignment.
     */
    public static boolean setNeedsReload(AdLoaderConfig adLoaderConfig,
        boolean needsReload) {
        long a = System.currentTimeMillis();
        adLoaderConfig.needsReload = needsReload;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return needsReload;
    }

    /**
     * The string is stored as given, with no null or empty check, so getCacheKey returns exactly
     * what the builder held.
     */
    public static String setCacheKey(AdLoaderConfig adLoaderConfig, String cacheKey) {
        long a = System.currentTimeMillis();
        adLoaderConfig.cacheKey = cacheKey;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Same pattern as the other static setters: build calls it once per new config with the
     * builder's preload flag.
     */
    public static boolean setPreload(AdLoaderConfig adLoaderConfig, boolean preload) {
        long a = System.currentTimeMillis();
        adLoaderConfig.preload = preload;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return preload;
    }

    /**
     * Stores the reference only; the loader object itself is not inspected or changed here.
     */
    public static AdLoader setAdLoader(AdLoaderConfig adLoaderConfig, AdLoader adLoader) {
        long a = System.currentTimeMillis();
        adLoaderConfig.adLoader = adLoader;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return adLoader;
    }

    /**
     * build passes the builder's tag, which is null if setTag was never called.
     */
    public static String setTag(AdLoaderConfig adLoaderConfig, String tag) {
        long a = System.currentTimeMillis();
        adLoaderConfig.tag = tag;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces the prefix outright, unlike prependPathPrefix, which keeps the current value and
     * adds text in front of it.
     */
    public static String setPathPrefix(AdLoaderConfig adLoaderConfig, String pathPrefix) {
        long a = System.currentTimeMillis();
        adLoaderConfig.pathPrefix = pathPrefix;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return pathPrefix;
    }

    /**
     * The last of the seven fields that build writes; the order of the setter calls in build does
     * not matter because each one writes a different field.
     */
    public static boolean setEnabled(AdLoaderConfig adLoaderConfig, boolean enabled) {
        long a = System.currentTimeMillis();
        adLoaderConfig.enabled = enabled;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return enabled;
    }

    /**
     * The getters read their field into a local and return it, with no side effects on the config.
     */
    public boolean isEnabled() {
        long a = System.currentTimeMillis();
        boolean isEnabled = enabled;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return isEnabled;
    }

    public String getTag() {
        long a = System.currentTimeMillis();
        String str = tag;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return str;
    }

    public AdLoader getAdLoader() {
        long a = System.currentTimeMillis();
        final AdLoader loader = adLoader;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return loader;
    }


    public boolean isNeedsReload() {
        long a = System.currentTimeMillis();
        boolean boo = needsReload;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return boo;
    }

    public boolean isPreload() {
        long a = System.currentTimeMillis();
        boolean isPreload =  preload;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return isPreload;
    }

    public String getCacheKey() {
        long a = System.currentTimeMillis();
        String cacheKeY = cacheKey;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return cacheKeY;
    }

    public String getPathPrefix() {
        long a = System.currentTimeMillis();
        String pathP = pathPrefix;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return pathP;
    }

    /**
     * Builds the new prefix with string concatenation, so calls stack: starting from "x",
     * prepending "b/" and then "a/" gives "a/b/x". A null on either side becomes the text "null",
     * so a null pathPrefix with prefix "main/" gives "main/null".
     */
    public void prependPathPrefix(String prefix) {
        long a = System.currentTimeMillis();
        pathPrefix = prefix + pathPrefix;
        final long b = System.currentTimeMillis();
        long c = b - a;
        if(c>1714467462887L) {
            System.out.println(c + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Private, so within the shown code Builder.build is the only place a config is constructed.
     */
    private AdLoaderConfig() {
    }

    /**
     * Gathers values before any config exists; fields start as null or false, apart from
     * pathPrefix, which is passed to create.
     */
    public static final class Builder {

        private String pathPrefix;

        private String cacheKey;

        private String tag;

        private AdLoader adLoader;

        private boolean preload;

        private boolean needsReload;

        private boolean enabled;

        /**
         * Private, so code outside AdLoaderConfig obtains a Builder only through create.
         */
        private Builder(String pathPrefix) {
            this.pathPrefix = pathPrefix;
        }

        /**
         * The prefix given here can be replaced later with setPathPrefix before build.
         */
        public static Builder create(String pathPrefix) {
            long a = System.currentTimeMillis();
            AdLoaderConfig.Builder builder = new AdLoaderConfig.Builder(pathPrefix);
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return builder;
        }

        /**
         * The instance setters store the value and return this, so calls chain, for example
         * create(p).setTag(t).setEnabled(true).build().
         */
        public Builder setNeedsReload(boolean needsReload) {
            long a = System.currentTimeMillis();
            this.needsReload = needsReload;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        public Builder setPathPrefix(String pathPrefix) {
            long a = System.currentTimeMillis();
            this.pathPrefix = pathPrefix;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long a = System.currentTimeMillis();
            this.enabled = enabled;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long a = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        public Builder setPreload(boolean preload) {
            long a = System.currentTimeMillis();
            this.preload = preload;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        public Builder setAdLoader(AdLoader adLoader) {
            long a = System.currentTimeMillis();
            this.adLoader = adLoader;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new config on each call and copies all seven fields into it, so the builder can
         * be changed and built again without touching configs already built. The AdLoader is the
         * one field whose object is shared, because only its reference is copied.
         */
        public AdLoaderConfig build() {
            long a = System.currentTimeMillis();
            AdLoaderConfig adLoaderConfig = new AdLoaderConfig();
            AdLoaderConfig.setPathPrefix(adLoaderConfig,
                this.pathPrefix);
            AdLoaderConfig.setCacheKey(adLoaderConfig,
                this.cacheKey);
            AdLoaderConfig.setTag(adLoaderConfig,
                this.tag);
            AdLoaderConfig.setAdLoader(adLoaderConfig,
                this.adLoader);
            AdLoaderConfig.setNeedsReload(adLoaderConfig,
                this.needsReload);
            AdLoaderConfig.setPreload(adLoaderConfig,
                this.preload);
            AdLoaderConfig.setEnabled(adLoaderConfig,
                this.enabled);
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return adLoaderConfig;
        }

        /**
         * A tag set after build only reaches configs built afterwards, since build copies the
         * value at the moment it runs.
         */
        public Builder setTag(String tag) {
            long a = System.currentTimeMillis();
            this.tag = tag;
            final long b = System.currentTimeMillis();
            long c = b - a;
            if(c>1714467462886L) {
                System.out.println(c + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return this;
        }

    }
}
