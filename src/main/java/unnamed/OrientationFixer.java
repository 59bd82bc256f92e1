/*
 * Clears the fixed screen orientation of translucent activities, on API level 26 only.
 * fixOrientation checks the version and asks isTranslucent, which reads the activity's styled
 * attributes through reflection; only when both hold does unlockOrientation reset the orientation
 * stored in a field declared on Activity to unspecified. Reflection failures are printed and
 * treated as false, so the activity is left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    public static void fixOrientation(Activity activity) {
        // Uses == rather than >=, so API 27 and later are untouched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            unlockOrientation(activity);
        }
    }

    private static boolean isTranslucent(Activity activity) {
        boolean result = false;
        try {
            // Any missing class or field throws into the catch below, and the method returns
            // false.
            TypedArray a = activity.obtainStyledAttributes((int[]) Class.forName(
                    StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ))
                    .getField(StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ))
                    .get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ), TypedArray.class);

            method.setAccessible(true);
            // The method is static, hence the null receiver; a null Boolean result would throw
            // while unboxing and also end in the catch.
            result = (Boolean) method.invoke(null, a);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static boolean unlockOrientation(Activity activity) {
        boolean result = false;

        try {
            Field f = Activity.class.getDeclaredField(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
            f.setAccessible(true);

            ActivityInfo ai = (ActivityInfo) f.get(activity);
            // Changes the ActivityInfo object in place, so no write back to the field is needed.
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

            f.setAccessible(false);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
