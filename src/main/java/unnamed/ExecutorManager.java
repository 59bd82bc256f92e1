/*
 * Supplies one process-wide, lazily built task executor backed by a ThreadPoolExecutor.
 * getInstance creates the singleton with double-checked locking on the class. getExecutor creates
 * the TaskExecutor the same way on a private lock, sized from the CPU count, and the TaskExecutor
 * builds its pool only on the first execute. Pool threads come from one shared factory that
 * numbers them from 1. Each method prints its elapsed milliseconds only above a fixed constant,
 * including on failure paths before the exception is rethrown.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {

    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile ExecutorManager instance;

    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // One counter shared by every thread this factory makes; getAndIncrement gives each thread
        // a distinct suffix after a fixed decoded prefix: 1 for the first, then 2, and so on.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long mm = System.currentTimeMillis();
            Thread thread = new Thread(r, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.threadNumber.getAndIncrement()).toString());
            long currentTimeMillis = System.currentTimeMillis() - mm;
            if (currentTimeMillis > 1714467463199L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return thread;
        }
    };

    /**
     * A zero-length array used only as the monitor for creating the executor, separate from the
     * class lock used by getInstance.
     */
    private final Byte[] lock = new Byte[0];

    private volatile TaskExecutor executor;

    private ExecutorManager() {
    }

    public static ThreadFactory getThreadFactory() {
        long mm = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463200L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return factory;
    }

    public static ExecutorManager getInstance() {
        long mm = System.currentTimeMillis();
        // The first check skips locking once the instance exists; the second check inside the
        // block stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                try {
                    if (instance == null) {
                        instance = new ExecutorManager();
                    }
                } catch (Throwable e) {
                    // the elapsed time is also reported when creation fails
                    long currentTimeMillis = System.currentTimeMillis() - mm;
                    if (currentTimeMillis > 1714467463200L) {
                        System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                    throw e;
                }
            }
        }
        ExecutorManager executorManager = instance;
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463200L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return executorManager;
    }

    public TaskExecutor getExecutor() {
        long mm = System.currentTimeMillis();
        if (this.executor == null) {
            synchronized (this.lock) {
                try {
                    if (this.executor == null) {
                        // Example: with 4 CPUs the executor gets 5 core threads, up to 9 threads,
                        // and a 30000 keep-alive, which execute passes to the pool as
                        // milliseconds.
                        int h = DeviceInfo2.getCpuCount();
                        this.executor = new TaskExecutor(h + 1, (h * 2) + 1, 30000);
                    }
                } catch (Throwable e) {
                    // the elapsed time is also reported when creation fails
                    long currentTimeMillis = System.currentTimeMillis() - mm;
                    if (currentTimeMillis > 1714467463200L) {
                        System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                    throw e;
                }
            }
        }
        TaskExecutor taskExecutor = this.executor;
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463200L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return taskExecutor;
    }

    public static class TaskExecutor {
        /**
         * Built on the first execute; it is read and written only inside synchronized methods of
         * this object.
         */
        private volatile ThreadPoolExecutor threadPool;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized so that concurrent first calls create only one pool for this TaskExecutor.
         */
        public synchronized void execute(Runnable runnable) {
            long mm = System.currentTimeMillis();
            if (this.threadPool == null) {
                // The queue holds at most 128 waiting tasks. Once the pool is at its maximum and
                // the queue is full, DiscardOldestPolicy drops the oldest queued task to admit the
                // new one.
                this.threadPool = new ThreadPoolExecutor(this.corePoolSize, this.maximumPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ExecutorManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.threadPool.execute(runnable);
            long currentTimeMillis = System.currentTimeMillis() - mm;
            if (currentTimeMillis > 1714467463199L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }

        public synchronized void remove(Runnable runnable) {
            long mm = System.currentTimeMillis();
            // Removal is skipped for a null runnable, before the first execute, or once the pool
            // is shut down or terminated. ThreadPoolExecutor.remove only takes tasks still waiting
            // in the queue, not ones already running.
            if (!(runnable == null || this.threadPool == null || this.threadPool.isShutdown() || this.threadPool.isTerminated())) {
                this.threadPool.remove(runnable);
            }
            long currentTimeMillis = System.currentTimeMillis() - mm;
            if (currentTimeMillis > 1714467463199L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
    }
}
