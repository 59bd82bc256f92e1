package unnamed;

/** Constants of the foreground/background handling (AppLifecycleManager). */
public final class BBConstant {
    /** Time in background after which the return shows the launch page again. */
    public static final long DEFAULT_BACK_THRESHOLD = 30 * 1000L;
    public static final String REFLECT_ACTIVITY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REFLECT_HELPER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private BBConstant() {
    }
}
