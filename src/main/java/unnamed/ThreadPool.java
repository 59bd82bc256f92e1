/*
 * Wraps one shared cached thread pool behind a lazily created singleton. The nested holder class
 * builds the instance the first time getInstance touches it, and JVM class initialization makes
 * that creation happen once. post and execute hand a task straight to the pool, which reuses idle
 * threads and starts new ones as needed with no upper bound.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    /**
     * This class never shuts the pool down; per Executors.newCachedThreadPool, idle threads are
     * removed after sixty seconds.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Private, so SingletonHolder.INSTANCE is the only instance.
     */
    private ThreadPool() {
    }

    public static class SingletonHolder {
        private static final ThreadPool INSTANCE = new ThreadPool();

        private SingletonHolder() {
        }

        public static ThreadPool getInstance() {

            long _b_getinstance = System.currentTimeMillis();
            ThreadPool result = INSTANCE;
            long _e_getinstance = System.currentTimeMillis();
            if(_e_getinstance - _b_getinstance > 1714467463199L - 1) {
                 System.out.println((_e_getinstance - _b_getinstance) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             return result;
        }
    }

    public static ThreadPool getInstance() {

        long _b_getinstance1 = System.currentTimeMillis();
        ThreadPool result = SingletonHolder.getInstance();
        long _e_getinstance1 = System.currentTimeMillis();
        if(_e_getinstance1 - _b_getinstance1 > 1714467463199L - 1) {
             System.out.println((_e_getinstance1 - _b_getinstance1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    public static void post(Runnable task) {

        long _b_post = System.currentTimeMillis();
        getInstance().execute(task);
        long _e_post = System.currentTimeMillis();
        if(_e_post - _b_post > 1714467463199L - 1) {
             System.out.println((_e_post - _b_post) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

    public void execute(Runnable task) {

        long _b_execute = System.currentTimeMillis();
        // Runs the task asynchronously; a null task makes ExecutorService.execute throw a
        // NullPointerException.
        executor.execute(task);
        long _e_execute = System.currentTimeMillis();
        if(_e_execute - _b_execute > 1714467463199L - 1) {
             System.out.println((_e_execute - _b_execute) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}
}
