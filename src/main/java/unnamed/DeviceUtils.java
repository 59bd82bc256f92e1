/*
 * Static helpers that fetch the application Context from a service registry and produce a
 * per-install identifier that is generated once and then read back from preferences. getUniqueId
 * builds its preference store from getContext, and both methods time themselves, printing the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
        // Throwing here stops instantiation even through reflection, since the class offers only
        // static methods.
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getContext() {
        long st = System.currentTimeMillis();
        Context applicationContent = ServiceLocator.getService(ContentLoaderFactory.class).getApplicationContent();
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467468109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }

    /**
     * 获取唯一的设备编号
     *
     * @return 根据UUID的生成UniqueId 生成之后做了持久化，读取的时候是读取本地的
     */
    public static String getUniqueId() {
        long st = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(DeviceUtils.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or absent stored value triggers generation: a random UUID string with each
        // occurrence of the decoded string removed, cut to its first 16 characters, then saved so
        // later calls return the same id.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467468109L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
