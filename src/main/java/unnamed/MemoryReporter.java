/*
 * Collects memory figures for the current process and formats them into one text report. It also
 * offers a static helper that detaches an activity's window from the InputMethodManager. The
 * constructor looks up a system service, the current pid and a reflected method that takes an
 * int[], all once. getMemoryInfo invokes that method, and describeMemory combines its result with
 * Runtime and Debug native heap figures. If setup fails, the method field stays null and
 * describeMemory returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {
    private Method getMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public MemoryReporter(Context context) {
        try {
            // Every exception in this block is swallowed, leaving the later fields null; the pid
            // array has a single entry, which is why getMemoryInfo reads index 0.
            this.activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.pids = new int[]{android.os.Process.myPid()};
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.getMemoryInfoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception e) {}

    }

    // Detaches the activity's window from the InputMethodManager by reflection, retrying a few times.
    public static void clearInputMethodLeak(Activity activity) {
        if(activity == null) {
            return;
        }
        int attempts = 0;

        // Pre-increment with != 5 runs the body for attempts 1 to 4, so there are at most four
        // tries; any exception goes to the empty catch and the loop tries again.
        while(++attempts != 5) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(inputMethodManager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if(method != null) {
                        // The decor view's window token is passed as the one IBinder argument.
                        method.invoke(inputMethodManager, new Object[]{activity.getWindow().getDecorView().getWindowToken()});
                    }

                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(field != null) {
                        field.setAccessible(true);
                        // Reaching this return is the only success exit, after both the invoke and
                        // this field write have gone through.
                        field.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception e) {
                ;
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if(this.getMemoryInfoMethod != null) {
            try {
                // The int[] is wrapped in an Object[] so reflection passes it as one argument; any
                // failure, including an empty result array, falls through to null.
                Debug.MemoryInfo[] infos = (Debug.MemoryInfo[])this.getMemoryInfoMethod.invoke(this.activityManager, new Object[]{this.pids});
                return infos[0];
            } catch (Exception e) {
                ;
            }
        }

        return null;
    }

    public String describeMemory() {
        String report = null;
        Debug.MemoryInfo memoryInfo = this.getMemoryInfo();
        if(memoryInfo != null) {
            report = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Total and used heap are divided by 1024 twice, so 8388608 bytes prints 8.0, while
            // free memory is divided once, so 2097152 bytes prints 2048.0.
            report = report + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)totalMemory / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)(totalMemory - freeMemory) / 1024.0F / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)freeMemory / 1024.0F + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting right by 10 divides by 1024, turning bytes into whole kilobytes, e.g.
            // 1048576 becomes 1024.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            report = report + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Stays null when memory info could not be read.
        return report;
    }
}
