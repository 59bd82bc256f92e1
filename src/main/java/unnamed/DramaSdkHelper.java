package unnamed;

// Holds the drama content SDK's state: started once, then told who the signed-in user is.
public class DramaSdkHelper {
    private static boolean started;
    private static String userId, userTag;

    public static void init() { started = true; }

    public static void updateUser(String id, String tag) {
        if (!started || id == null) return;
        userId = id;
        userTag = tag;
    }
}
