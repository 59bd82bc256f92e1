/*
 * Wraps Activity launches so that a failure returns false instead of throwing. openUri and
 * openScheme build an intent whose action comes from StringDecoder, add FLAG_ACTIVITY_NEW_TASK,
 * and pass it to startActivitySafely. launchWithFallback tries a decoded link first and falls back
 * to openScheme. launchPackage and startActivityForResultSafely follow the same
 * catch-and-return-false pattern.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * 用解码得到的 Action 打开指定链接，启动失败时返回 false。
     *
     * @param context
     * @param uri
     */
    public static boolean openUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        if (parsed != null) {
            Intent it = new Intent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    parsed);
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity Context such as the
            // application.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, it);
        }
        return false;
    }


    public static void warmUpDefaults() {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }


    /**
     * 在解码得到的前缀后拼接参数，并用解码得到的 Action 打开。
     *
     * @param context
     * @param scheme
     * @return
     */
    public static boolean openScheme(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // The argument is appended to the decoded prefix as it stands, without any encoding.
        Uri uri = Uri.parse(prefix + scheme);
        Intent it = new Intent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, it);
    }


    /**
     * 按包名启动应用的启动界面。
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            // Any exception thrown while looking up the launch intent or starting it makes this
            // return false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void warmUpStrings() {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    public static void formatReport(String url, String title, boolean s, boolean w, boolean a, boolean sm, boolean sl) {
        String name = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        try {
            String str = String.format(name,
                    URLEncoder.encode(url,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})),
                    title, s, w, a, sm, sl);
        } catch (Exception ignore) {
        }
    }


    /**
     * Catches every Exception, including ActivityNotFoundException when nothing handles the
     * intent. It logs the exception and reports false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 打开解码得到的链接，启动失败时改用 openScheme 打开。
     *
     * @param context
     */
    public static void launchWithFallback(Context context) {
        String link = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        Uri linkUri = Uri.parse(link);
        Intent mainIntent = new Intent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                linkUri);
        // The first intent is started with no flags set. The fallback goes through openScheme,
        // which adds FLAG_ACTIVITY_NEW_TASK; its result is ignored here.
        if (!startActivitySafely(context, mainIntent)) {
            String fallback = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            openScheme(context, fallback);
        }
    }

    /**
     * Same contract as startActivitySafely. The result arrives in the Activity's onActivityResult
     * under requestCode.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
