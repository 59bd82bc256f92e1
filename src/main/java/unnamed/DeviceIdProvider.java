/*
 * Reports two network facts: whether an interface with one of two decoded names exists, and
 * whether the active network is available. A single eager instance serves fetchId, which turns the
 * interface check into a string for a ResultCallback2, while both checks are static and can be
 * used without the instance. Each check prints its elapsed time only when it passes a fixed
 * threshold. Each answers false rather than throwing when a lookup fails or returns null.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceIdProvider {
    /**
     * The instance is created when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final DeviceIdProvider instance = new DeviceIdProvider();

    public static DeviceIdProvider getInstance() {
        return instance;
    }

    // Answers a mark when the special network interface is up, "" when not.
    public void fetchId(Context context, ResultCallback2<String> callback) {
        // The callback runs synchronously on the caller's thread, exactly once per call; context
        // is not used, and a null callback throws NullPointerException.
        callback.onResult(hasSpecialInterface() ? String.valueOf(true) : "");
    }

    /**
     * 检查设备是否具有特定的网络接口。
     * 
     * @return 如果设备具有特定的网络接口，则返回true；否则返回false。
     */
    public static boolean hasSpecialInterface() {
        // Interfaces are checked in enumeration order, and the first name that matches returns
        // true at once; the finally block still runs its timing check before that return.
        long startTime = System.currentTimeMillis(); // 开始时间
        try {
            // 遍历所有网络接口
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // 检查是否存在特定名称的接口
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true; // 发现特定接口
                }
                // This is the second accepted name, and matching either one is enough.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true; // 发现特定接口
                }
            }
        } catch (Throwable th) {
            // Any failure while listing the interfaces, including Collections.list throwing on a
            // null enumeration, is printed and then treated as no match.
            th.printStackTrace(); // 打印异常
        } finally {
            long endTime = System.currentTimeMillis(); // 结束时间
            long duration = endTime - startTime; // 计算耗时
            if (duration > 1714467463197L) { // 如果耗时超过阈值
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This is reached only when no interface matched or an exception was caught.
        return false; // 未发现特定接口，返回false
    }

    /**
     * 检查网络是否可用。
     * 
     * @param context 上下文对象
     * @return 如果网络可用，则返回true；否则返回false。
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis(); // 开始时间
        // Each early exit repeats the timing check before it returns false, so every path is
        // measured.
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467463197L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 上下文为空，返回false
        }
        // 获取ConnectivityManager实例
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getSystemService is called with a decoded service name; a null result, as Android gives
        // for an unknown name, counts as no network.
        if (connectivityManager == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467463197L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // ConnectivityManager为空，返回false
        }
        // 获取当前活跃的网络信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and the method answers false.
        if (activeNetworkInfo == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467463197L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false; // 无活跃网络信息，返回false
        }
        // 检查网络是否可用
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long endTime = System.currentTimeMillis(); // 结束时间
        long duration = endTime - startTime; // 计算耗时
        if (duration > 1714467463197L) { // 如果耗时超过阈值
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The value of isAvailable is read before the timing, so the interval covers the whole
        // check, and it is returned unchanged.
        return isAvailable; // 返回网络可用性
    }
}
