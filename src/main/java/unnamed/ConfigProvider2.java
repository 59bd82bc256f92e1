/*
 * Process-wide holder of the Application and a BuildConstants object, set through init and read
 * back through getters. The single instance is built eagerly when the class loads, so getInstance
 * never returns null, but getApplication and getConfig return null until init has run.
 * BuildConstants answers fixed values: its numbers are literals in the code, and most of its
 * strings come from StringDecoder.decode each time a getter is called.
 */
package unnamed;

import android.app.Application;

public class ConfigProvider2 {
    private static final ConfigProvider2 INSTANCE = new ConfigProvider2();
    /**
     * Both fields start null and are set together by init, and no other code shown here writes
     * them.
     */
    private Application application;
    private BuildConstants config;

    /**
     * Because the instance is static and eager, getInstance needs no locking and returns the same
     * object on every call.
     */
    public static ConfigProvider2 getInstance() { return INSTANCE; }

    /**
     * Calling init again replaces both references, while callers that kept the earlier objects
     * still hold the old ones.
     */
    public void init(Application application, BuildConstants config) { this.application = application; this.config = config; }

    /**
     * Returns the Application given to init, or null if init has not run yet.
     */
    public Application getApplication() { return application; }

    /**
     * Returns the BuildConstants passed to init rather than a new instance, so every caller sees
     * the same object and whatever overrides a subclass of it carries.
     */
    public BuildConstants getConfig() { return config; }

    /**
     * Static nested and non-final, so the caller of init may pass a subclass that overrides any
     * getter; the methods keep no state between calls.
     */
    public static class BuildConstants {
        /**
         * getSdkVersionCode and getStringConst42 give the same number, 275, one as an int and one
         * as text; changing only one of them breaks that match.
         */
        public int getSdkVersionCode() { return 275; }
        /**
         * getIntConst01, getIntConst02 and getConfigKeyVersion all return 1, and getLongConst01
         * returns 0; each is a literal, so nothing is looked up or parsed.
         */
        public int getIntConst01() { return 1; }
        public int getIntConst02() { return 1; }
        public long getLongConst01() { return 0L; }
        public int getConfigKeyVersion() { return 1; }
        /**
         * Each string getter calls StringDecoder.decode on every call instead of caching the
         * result, so repeated calls repeat the decoding.
         */
        public String getConfigKeyName() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getChannel() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        /**
         * getStringConst10 through getStringConst67 all follow this decode-on-call pattern, with
         * getStringConst42 as the one exception.
         */
        public String getStringConst10() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst11() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst12() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst13() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst14() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst15() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst16() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst17() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst18() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst19() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst20() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst21() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst22() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst23() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst24() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst25() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst26() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst27() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst28() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst29() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst30() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst31() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst32() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst33() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst34() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst35() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst36() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst37() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst38() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst39() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst40() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst41() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        /**
         * Unlike its neighbours, this string is a literal rather than decoded, which keeps it
         * equal to getSdkVersionCode.
         */
        public String getStringConst42() { return "275"; }
        public String getStringConst43() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst44() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst45() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst46() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst47() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst48() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst49() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst50() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst51() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst52() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst53() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst54() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst55() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst56() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst57() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst58() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst59() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst60() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst61() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst62() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst63() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst64() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst65() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst66() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
        public String getStringConst67() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    }
}
