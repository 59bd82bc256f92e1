/*
 * Holds app-wide values as static final fields that are filled when the class is first
 * initialised. A few come from StringDecoder.decode. Most are read through
 * ConfigProvider2.getInstance().getConfig() and its getters. Because every initialiser is a method
 * call, none is a compile-time constant, so callers read the field at run time rather than having
 * a literal inlined. Initialisers run once, in textual order, so the config must be ready before
 * any field of this class is first touched.
 */
package unnamed;

public class AppConstants3 {

    /**
     * Each decoded constant is computed during class initialisation; an exception thrown by
     * StringDecoder.decode would fail initialisation of the whole class.
     */
    public static final String stringConst01 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst02 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst03 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst04 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst05 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst06 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst07 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst08 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String stringConst09 = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String countryValue = StringDecoder.decode( new byte[] {}, new byte[] {});
    public static final String APP_FOLDER_NAME = StringDecoder.decode( new byte[] {}, new byte[] {});

    /**
     * Each config-backed field repeats the full getInstance().getConfig() chain and stores the
     * getter's result once. Changing the config afterwards does not update these fields. If
     * getConfig() returned null, each of these reads would throw a NullPointerException during
     * class initialisation.
     */
    public static final int sdkVersionCode = ConfigProvider2.getInstance().getConfig().getSdkVersionCode();
    public static final String stringConst10 = ConfigProvider2.getInstance().getConfig().getStringConst10();
    public static final String stringConst11 = ConfigProvider2.getInstance().getConfig().getStringConst11();
    public static final String stringConst12 = ConfigProvider2.getInstance().getConfig().getStringConst12();
    public static final String stringConst13 = ConfigProvider2.getInstance().getConfig().getStringConst13();
    public static final String stringConst14 = ConfigProvider2.getInstance().getConfig().getStringConst14();
    public static final String stringConst15 = ConfigProvider2.getInstance().getConfig().getStringConst15();
    public static final String stringConst16 = ConfigProvider2.getInstance().getConfig().getStringConst16();
    public static final String stringConst17 = ConfigProvider2.getInstance().getConfig().getStringConst17();
    public static final String stringConst18 = ConfigProvider2.getInstance().getConfig().getStringConst18();
    public static final String stringConst19 = ConfigProvider2.getInstance().getConfig().getStringConst19();
    public static final String stringConst20 = ConfigProvider2.getInstance().getConfig().getStringConst20();
    public static final String stringConst21 = ConfigProvider2.getInstance().getConfig().getStringConst21();
    public static final String stringConst22 = ConfigProvider2.getInstance().getConfig().getStringConst22();
    public static final String stringConst23 = ConfigProvider2.getInstance().getConfig().getStringConst23();
    public static final String stringConst24 = ConfigProvider2.getInstance().getConfig().getStringConst24();
    public static final String stringConst25 = ConfigProvider2.getInstance().getConfig().getStringConst25();
    public static final String stringConst26 = ConfigProvider2.getInstance().getConfig().getStringConst26();
    public static final String stringConst27 = ConfigProvider2.getInstance().getConfig().getStringConst27();
    public static final String stringConst28 = ConfigProvider2.getInstance().getConfig().getStringConst28();
    public static final String stringConst29 = ConfigProvider2.getInstance().getConfig().getStringConst29();
    public static final String stringConst30 = ConfigProvider2.getInstance().getConfig().getStringConst30();
    public static final String stringConst31 = ConfigProvider2.getInstance().getConfig().getStringConst31();
    public static final String stringConst32 = ConfigProvider2.getInstance().getConfig().getStringConst32();
    public static final String stringConst33 = ConfigProvider2.getInstance().getConfig().getStringConst33();
    public static final String stringConst34 = ConfigProvider2.getInstance().getConfig().getStringConst34();
    public static final String stringConst35 = ConfigProvider2.getInstance().getConfig().getStringConst35();
    /**
     * This field is a long, unlike the string fields around it, so its getter must return a value
     * assignable to long.
     */
    public static final long longConst01 = ConfigProvider2.getInstance().getConfig().getLongConst01();
    public static final String stringConst36 = ConfigProvider2.getInstance().getConfig().getStringConst36();
    public static final String stringConst37 = ConfigProvider2.getInstance().getConfig().getStringConst37();
    public static final String stringConst38 = ConfigProvider2.getInstance().getConfig().getStringConst38();
    public static final String stringConst39 = ConfigProvider2.getInstance().getConfig().getStringConst39();
    public static final String stringConst40 = ConfigProvider2.getInstance().getConfig().getStringConst40();
    public static final String stringConst41 = ConfigProvider2.getInstance().getConfig().getStringConst41();
    public static final String stringConst42 = ConfigProvider2.getInstance().getConfig().getStringConst42();
    /**
     * intConst01 must stay declared above DEFAULT_CHANNEL. Java rejects a simple-name read of a
     * static field declared later in the same class.
     */
    public static final int intConst01 = ConfigProvider2.getInstance().getConfig().getIntConst01();
    public static final String stringConst43 = ConfigProvider2.getInstance().getConfig().getStringConst43();
    public static final String stringConst44 = ConfigProvider2.getInstance().getConfig().getStringConst44();
    public static final String stringConst45 = ConfigProvider2.getInstance().getConfig().getStringConst45();
    public static final String stringConst46 = ConfigProvider2.getInstance().getConfig().getStringConst46();
    public static final String stringConst47 = ConfigProvider2.getInstance().getConfig().getStringConst47();
    public static final String stringConst48 = ConfigProvider2.getInstance().getConfig().getStringConst48();
    public static final String stringConst49 = ConfigProvider2.getInstance().getConfig().getStringConst49();

    /**
     * The reads continue in declaration order. A failure in any one getter aborts initialisation,
     * and the fields below it are never assigned.
     */
    public static final String stringConst50 = ConfigProvider2.getInstance().getConfig().getStringConst50();
    public static final String stringConst51 = ConfigProvider2.getInstance().getConfig().getStringConst51();
    public static final String stringConst52 = ConfigProvider2.getInstance().getConfig().getStringConst52();
    public static final String stringConst53 = ConfigProvider2.getInstance().getConfig().getStringConst53();
    public static final String stringConst54 = ConfigProvider2.getInstance().getConfig().getStringConst54();
    public static final String stringConst55 = ConfigProvider2.getInstance().getConfig().getStringConst55();
    public static final String stringConst56 = ConfigProvider2.getInstance().getConfig().getStringConst56();
    public static final String stringConst57 = ConfigProvider2.getInstance().getConfig().getStringConst57();
    public static final String stringConst58 = ConfigProvider2.getInstance().getConfig().getStringConst58();
    public static final String stringConst59 = ConfigProvider2.getInstance().getConfig().getStringConst59();
    public static final String stringConst60 = ConfigProvider2.getInstance().getConfig().getStringConst60();
    public static final String stringConst61 = ConfigProvider2.getInstance().getConfig().getStringConst61();
    public static final String stringConst62 = ConfigProvider2.getInstance().getConfig().getStringConst62();
    public static final String stringConst63 = ConfigProvider2.getInstance().getConfig().getStringConst63();
    public static final String stringConst64 = ConfigProvider2.getInstance().getConfig().getStringConst64();
    public static final String stringConst65 = ConfigProvider2.getInstance().getConfig().getStringConst65();
    /**
     * A second int read from config, separate from intConst01.
     */
    public static final int intConst02 = ConfigProvider2.getInstance().getConfig().getIntConst02();
    public static final String stringConst66 = ConfigProvider2.getInstance().getConfig().getStringConst66();
    public static final String stringConst67 = ConfigProvider2.getInstance().getConfig().getStringConst67();
    /**
     * These two values come from StringDecoder.decode, not from config. They are still evaluated
     * in textual order, after all the config reads above them.
     */
    public static final String PRD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsTabKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The channel string is read from config, while DEFAULT_CHANNEL below is an int.
     */
    public static final String channel = ConfigProvider2.getInstance().getConfig().getChannel();
    /**
     * Copies the already-initialised intConst01, so both fields hold the same number for the life
     * of the class.
     */
    public static final int DEFAULT_CHANNEL = intConst01;


    /**
     * A nested static class is initialised on first access to one of its own fields, not when
     * AppConstants3 loads. Its two config reads are therefore deferred until ConfigKeys is used.
     */
    public static class ConfigKeys {

        /**
         * If class initialisation throws, the first access fails with ExceptionInInitializerError,
         * and later accesses to the class fail with NoClassDefFoundError.
         */
        public static final String configKeyName = ConfigProvider2.getInstance().getConfig().getConfigKeyName();
        public static final int configKeyVersion = ConfigProvider2.getInstance().getConfig().getConfigKeyVersion();
    }

}
