/*
 * Calls into classes resolved at runtime by name, with every class and method name produced by the
 * lil11lll helper, so no target is linked at compile time. invokeBridge fetches a singleton
 * through a static no-argument getter and calls a (String, String) method on it. getVersionCode
 * and getChannel are thin wrappers that parse or pass on its String result. initActivity builds a
 * new target object around an Activity, initApplication hands the Application to a singleton, and
 * getLogConfigs calls a static method returning LogConfigE[]. Every reflective failure is caught,
 * printed, and turned into null, -1 or a plain return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 通过反射调用外部模块的桥接方法。
 */
public class ReflectBridge {

    /**
     * 通过反射获取单例对象，并调用其参数为 (String, String) 的方法。
     *
     * @param id      第一个参数
     * @param jsonDat 第二个参数（可为 null）
     * @return 调用返回的字符串；失败时返回 null
     */
    private static String invokeBridge(String id, String jsonDat) {
        // Any exception from the lookup, access check, call or String cast ends in the catch below
        // and yields null, so callers cannot tell a failure from a target that returned null.
        long startTime = System.currentTimeMillis();
        String result;
        try {
            String className = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            String instanceMethodName = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            // 1. 获取目标类
            Class<?> clazz = Class.forName(className);

            // 2. 获得单例对象
            Method instanceGetter = clazz.getDeclaredMethod(instanceMethodName);
            // Invoking with a null receiver requires the getter to be static; getDeclaredMethod
            // finds only methods declared directly on this class, not inherited ones.
            Object instance = instanceGetter.invoke(null);

            // 3. 获取桥接方法（参数类型：String, String）
            Method bridgeMethod = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), String.class, String.class);
            // Allows a non-public bridge method. The getter above gets no such call, so if it is
            // not accessible, invoke throws and the method returns null.
            bridgeMethod.setAccessible(true);

            // 4. 执行调用
            result = (String) bridgeMethod.invoke(instance, id, jsonDat);
        } catch (Exception exception) {
            exception.printStackTrace();
            // 性能监控
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            // Applies the same fixed-constant timing threshold on the failure path as on the
            // success path further down.
            if (consumeTime > 1714467462958L) {
                System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射获取整数值，失败时返回 -1。
     */
    public static int getVersionCode() {
        long startTime = System.currentTimeMillis();
        try {
            // invokeBridge already catches its own errors and returns null, so this catch mainly
            // handles a parseInt failure.
            String value = invokeBridge(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            if (value != null) {
                // A non-numeric string such as "1.2" throws NumberFormatException and ends at -1;
                // a parsed "-1" looks the same as a failure to the caller.
                int versionCode = Integer.parseInt(value);
                // 性能监控
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1714467462958L) {
                    System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Reached when the bridge returned null or parsing failed.
        return -1;
    }

    /**
     * 通过反射以 Activity 构造目标对象并调用其无参方法。
     *
     * @param activity Activity 实例
     */
    public static void initActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A fresh target object is built on every call and not kept; a failure at any step is
        // printed and otherwise ignored.
        try {
            // 1. 获取目标类
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // 2. 获取构造函数（参数类型：Activity）
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);

            // 3. 创建实例
            Object instance = constructor.newInstance(activity);

            // 4. 获取无参方法
            Method method = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Lets the no-argument method be called even when it is not public.
            method.setAccessible(true);

            // 5. 调用方法
            method.invoke(instance);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取字符串值。
     *
     * @return 字符串值，失败则返回 null
     */
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        // The target method receives null as its second argument; any failure also comes back as
        // null.
        String channel = invokeBridge(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), null);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 通过反射调用静态方法获取日志配置数组。
     *
     * @return LogConfigE 数组；失败时返回 null
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        // Stays null when any reflective step or the array cast fails.
        LogConfigE[] logConfigs = null;
        try {
            // 1. 获取目标类
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // 2. 获取静态方法
            Method method = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Invoked below with a null receiver, so the target method has to be static.
            method.setAccessible(true);

            // 3. 执行方法，得到配置数组
            logConfigs = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * 通过反射把 Application 传给目标单例做初始化
     *
     * @param application Application 实例
     */
    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            // 1. 获取目标类
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // 2. 获得单例对象
            Method instanceGetter = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Unlike in invokeBridge, the singleton getter is made accessible here, so a
            // non-public getter also works.
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);

            // 3. 获取参数为 Application 的方法
            Method method = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Application.class);
            // getDeclaredMethod matches the parameter type exactly, so only a method declared with
            // an Application parameter is found.
            method.setAccessible(true);

            // 4. 执行初始化
            method.invoke(instance, application);
        } catch (Exception e) {
            // Failures are only printed, so a caller cannot tell whether the initialisation ran.
            e.printStackTrace();
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1714467462958L) {
            System.out.println(consumeTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
