package unnamed;

import android.app.Application;
import android.content.Context;

public class AppUtils {
    public static Application getApplication() { return AppUtils2.getApplication(); }

    // Whether the sign-in app the login provider uses is installed.
    public static boolean isPermissionGrantedInContext(Context context) {
        return AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
