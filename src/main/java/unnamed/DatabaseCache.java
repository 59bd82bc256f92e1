package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class DatabaseCache {
    private final static String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static DatabaseCache instance;
    private Context appContext;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();

    private DatabaseCache(Context context) {
        Context ctx = context.getApplicationContext();
        this.appContext = ctx != null ? ctx : context;
    }

    /**
     * Get the shared instance, creating it on first use.
     *
     * @param context the context
     * @return the shared instance
     */
    public static DatabaseCache getInstance(Context context) {
        long enterTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new DatabaseCache(context);
        }
        DatabaseCache result = instance;
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462973L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get the cached entry for a key.
     * If no entry exists yet, a new one is created and cached.
     *
     * @param key the key; empty keys yield null
     * @return the cached entry
     */
    public AlarmScheduler get(String key) {
        long enterTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467462973L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler result;
        try {
            synchronized (this.cache) {
                AlarmScheduler pref = this.cache.get(key);
                if (pref == null) {
                    pref = new AlarmScheduler(appContext, appContext.getPackageName() + separator + key);
                    this.cache.put(key, pref);
                }
                result = pref;
            }
        } catch (Throwable t) {
            // report timing before passing the failure on
            long executeTime = System.currentTimeMillis() - enterTime;
            if (executeTime > 1714467462973L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462973L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
