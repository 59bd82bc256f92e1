/*
 * Fills a caller-supplied TrackEvent with key/value pairs taken from content and scene
 * configuration objects and from the running device, and builds a hashed identifier string. Each
 * reporting method writes straight into the builder it is given and returns nothing, so callers
 * pick which groups of fields an event carries by calling several of these methods on the same
 * builder. Every key comes from StringDecoder.decode at the point of use. Each method also
 * measures its own run time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

import unnamed.EventTracker.TrackEvent;

public final class ReportUtils {

    /**
     * Throwing here means even a reflective call to the constructor fails, so the class serves
     * only as a holder for its static methods.
     */
    private ReportUtils() {
        throw new RuntimeException(ReportUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chains nine put calls on the builder, so it depends on put returning the same builder; the
     * channel id is converted to a String, and a null contentConfig fails with a
     * NullPointerException on the first field read.
     */
    public static void reportContentConfig(TrackEvent eventBuilder, ContentConfig contentConfig) {
        long c = System.currentTimeMillis();
        eventBuilder
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());

        // Prints the elapsed time if it exceeds the threshold
        long d = System.currentTimeMillis() - c;
        if (d > 1714467468089L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds app key, device id from the AppConfig2 module in ModuleRegistry, fixed values, OS
     * release, model, network type, package version, screen size and Android id, in that order;
     * the context comes from AppBootstrap, so that must be ready before this runs.
     */
    public static void reportDeviceInfo(TrackEvent eventBuilder) {
        long c = System.currentTimeMillis();
        Context context = AppBootstrap.getAppContext();

        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ModuleRegistry.get(AppConfig2.class).getDeviceId());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or null release string is replaced by a decoded default rather than omitted;
        // otherwise surrounding whitespace is trimmed. The model on the next line follows the same
        // rule.
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(Build.VERSION.RELEASE) ? Build.VERSION.RELEASE.trim() : StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL.trim() : StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkHelper.getNetworkTypeName(context));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getExtraInfo());

        // If the package lookup throws, the error is only logged and the event continues without
        // the two version fields.
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionCode);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionName);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Width and height start from the display metrics so the catch block below always has
        // values to report.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17; on older devices the metrics size is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // Which of width and height goes under each key is decided by the JsonUtils2 helpers
            // from the current rotation; this code passes all three values unchanged.
            eventBuilder.put(StringDecoder.decode(new byte[]{85, 89, 111, 64, 87, 71, 92, 92, 92, 111, 90, 93, 84, 71, 92}, new byte[]{}), JsonUtils2.pickValueIfNotMatch(rotation, width, height));
            eventBuilder.put(StringDecoder.decode(new byte[]{85, 89, 111, 64, 87, 71, 92, 92, 92, 111, 69, 81, 89, 84, 92, 65}, new byte[]{}), JsonUtils2.pickValueIfMatch(rotation, width, height));
        } catch (Exception e) {
            // Falls back to the display metrics size
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            // Reached on any exception in the window manager path, such as a failed service
            // lookup, and reports the metrics size taken earlier.
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        // The Android id field is added only when the lookup returns a non-empty value.
        String androidId = DeviceInfo2.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        long d = System.currentTimeMillis() - c;
        if (d > 1714467468089L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies six SceneConfig getter values onto the builder with chained put calls, so a null
     * sceneConfig throws before any field is written.
     */
    public static void reportSceneConfig(TrackEvent eventBuilder, SceneConfig sceneConfig) {

        long c = System.currentTimeMillis();
        eventBuilder
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long d = System.currentTimeMillis() - c;
        if (d > 1714467468089L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an MD5 digest from the Android id, a random UUID, the wall-clock time and the
     * elapsed-realtime nanos, so two calls differ even within the same millisecond.
     */
    public static String generateUniqueId() {

        long c = System.currentTimeMillis();
        String androidId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
        // String concatenation turns a null Android id into the text null instead of throwing,
        // e.g. null + uuid + 1700 + 52 yields null followed by those values, and the random UUID
        // still keeps the input distinct.
        String text = androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String md5 = Md5Utils.md5(text);

        long d = System.currentTimeMillis() - c;
        if (d > 1714467468089L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned string is whatever Md5Utils.md5 produces for the concatenated text.
        return md5;
    }

}
