/*
 * Static app helpers: most pass straight through to AppUtils3, and canHandleUri checks whether any
 * activity can view a decoded URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtils4 {
    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils3.isPackageInstalled(context, packageName);
    }

    /**
     * Builds an ACTION_VIEW intent for the decoded string; the result is false when the package
     * manager resolves no activity, meaning nothing installed can open it.
     */
    public static boolean canHandleUri(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static String getProcessName(Context context) {
        return AppUtils3.getProcessName(context);
    }

    public static int getVersionCode(Context context, String packageName) {
        return AppUtils3.getVersionCode(context, packageName);
    }

    public static String getVersionName(Context context, String packageName) {
        return AppUtils3.getVersionName(context, packageName);
    }
}
