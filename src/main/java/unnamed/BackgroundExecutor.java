/*
 * Runs background tasks one at a time on a single worker thread, in the order they were submitted.
 * The static execute method goes through getInstance to Holder.getInstance, reaches the one shared
 * instance, and passes the task to post, which hands it to the executor. Every caller that uses
 * execute or getInstance shares that single queue, so a slow task delays all later ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了一层 SingleThreadExecutor 的单例，提交的任务按提交顺序在后台线程中执行。
 */
public class BackgroundExecutor {
    /**
     * 懒加载，Holder 会在我们首次引用时才进行加载。
     */
    public static class Holder {
        /**
         * The JVM runs a class's static initialization only once, even when several threads touch
         * Holder for the first time together, so this creates a single instance without explicit
         * locking.
         */
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private Holder() {}

        public static BackgroundExecutor getInstance() {
            long mills = System.currentTimeMillis();
            BackgroundExecutor rValue = INSTANCE;
            long costMills = System.currentTimeMillis() - mills;
            if (costMills > 1714467463199L) {
                System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rValue;
        }
    }
    /**
     * A task that throws does not stop the queue: the single-thread executor replaces its worker
     * thread for the tasks that follow.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static BackgroundExecutor getInstance() {
        long mills = System.currentTimeMillis();
        BackgroundExecutor rValue = Holder.getInstance();
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463199L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }
    /**
     * This static shortcut lets callers submit work without holding the instance themselves.
     */
    public static void execute(Runnable command) {
        long mills = System.currentTimeMillis();
        getInstance().post(command);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463199L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 将任务提交到单线程执行器。
     */
    public void post(Runnable runnable) {
        long mills = System.currentTimeMillis();
        executor.execute(runnable);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463199L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
