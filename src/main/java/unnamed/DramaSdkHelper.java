package unnamed;

import com.bytedance.sdk.dp.DPSdk;

// The drama content SDK's side of the app: started once, then the SDK is told who the signed-in user is.
public class DramaSdkHelper {
    private static boolean started;

    public static void init() { started = true; }

    public static void updateUser(String id, String tag) {
        if (!started || id == null) return;
        DPSdk.updateUser(id, tag);
    }
}
