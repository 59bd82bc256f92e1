/*
 * Resolves the Activity behind a Context by delegating to ActivityUtils.getActivityByContext,
 * timing the call and printing the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {

    /**
     * Retrieves an Activity from the given Context.
     * 从给定的 Context 中获取 Activity
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long start = System.currentTimeMillis();

        Activity activity = ActivityUtils.getActivityByContext(context);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        // The result is returned unchanged whether or not the timing line prints.
        if (durationMs > 1714467468092L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }
}
