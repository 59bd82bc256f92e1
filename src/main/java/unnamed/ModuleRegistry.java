/*
 * Keeps a registry of module classes keyed by string and creates them once. Callers first call
 * register for each key and class, then call init, which creates each class through its
 * no-argument constructor, calls init(app) on the instance and stores it under the same key. get
 * later looks an instance up by the canonical name of the class it is given. For get to find an
 * instance, the key must equal that canonical name. Classes registered after a successful init are
 * never created, because init returns early once any instance exists.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 功能模块注册管理类
 */
public class ModuleRegistry {
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();

    private static final Map<String, AppInfoProvider2> instances = new HashMap<>();

    /**
     * 初始化所有初始化类
     */
    public static void init(Application app) {
        long mills = System.currentTimeMillis();
        // A non-empty instance map means an earlier init stored at least one module. If every
        // class failed to instantiate, the map stays empty and the next init tries them all again.
        if (!instances.isEmpty()) {
            long costMills = System.currentTimeMillis() - mills;
            if (costMills > 1714467463186L) {
                System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<Map.Entry<String, Class<?>>> set = classRegistry.entrySet();
        for (Object o : set) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Class<?>> entry = (Map.Entry<String, Class<?>>) o;
            String key = entry.getKey();
            Class<?> value = entry.getValue();
            AppInfoProvider2 initCase = null;
            try {
                // Each class needs an accessible no-argument constructor. A failure here is only
                // logged and skipped, so the other classes are still created. An exception thrown
                // by initCase.init is not caught, though: it ends the loop and leaves the modules
                // stored so far in place.
                initCase = (AppInfoProvider2) value.newInstance();
            } catch (Exception ep) {
                LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (null != initCase) {
                initCase.init(app);
                // An instance is stored only after its init(app) has returned.
                instances.put(key, initCase);
            }
        }
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463186L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册初始化类
     */
    public static void register(String key, Class<?> cls) {
        long mills = System.currentTimeMillis();
        // A duplicate key replaces the class registered earlier.
        classRegistry.put(key, cls);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463186L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取初始化实例，如果未初始化则返回null
     *
     * @param cls 初始化类
     * @param <T> 获取的实例类型
     * @return 初始化实例，或者null
     */
    @Nullable
    public static <T extends AppInfoProvider2> T get(Class<T> cls) {
        long mills = System.currentTimeMillis();
        // Worked case: register(Foo.class.getCanonicalName(), Foo.class) followed by init lets
        // get(Foo.class) return the Foo instance, while registering Foo under "foo" makes
        // get(Foo.class) return null. The cast below is unchecked, so a key that holds an instance
        // of another type only fails with ClassCastException where the caller uses the result.
        AppInfoProvider2 obj = instances.get(cls.getCanonicalName());
        T rValue = null;
        if (obj != null) {
            rValue = (T) obj;
        }
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463187L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }
}
