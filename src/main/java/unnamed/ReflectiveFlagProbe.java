/*
 * Loads a class by a decoded name and calls a decoded no-argument static method on it to get an
 * instance. It then calls a second decoded method on that instance and returns the result if it is
 * a Boolean. Below Lollipop, on a null or non-Boolean result, or on any Throwable, the answer is
 * false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagProbe {
    public static boolean probeReflectiveFlag() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m1 = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (m1 == null) {
                return false;
            }
            // Invoking with a null receiver only works if m1 is static; otherwise the exception
            // lands in the catch below.
            Object o1 = m1.invoke(null);
            if (o1 == null) {
                return false;
            }
            Method m2 = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (m2 == null) {
                return false;
            }
            Object o2 = m2.invoke(o1);
            if (o2 instanceof Boolean) {
                return (Boolean) o2;
            }
            return false;
        } catch (Throwable e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
