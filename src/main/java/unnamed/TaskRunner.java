/*
 * Supplies shared execution facilities: a bounded thread pool sized from the CPU count, a serial
 * executor that feeds tasks one at a time into that pool, Volley request queues backed by a disk
 * cache, and thin wrappers that forward work to HandlerUtils. Queues built by createQueue deliver
 * responses through the serial executor, so callbacks run in posting order on pool threads. Most
 * methods measure their own duration and print it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步任务执行
 */
public class TaskRunner {

    //CPU 核心数
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    //线程核心数
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    //线程最大数
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Each thread is named with a decoded prefix plus a counter starting at 1, so the first thread
     * gets suffix 1, the next 2; the AtomicInteger keeps the numbers unique when the pool creates
     * threads concurrently.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        public Thread newThread(Runnable runnable) {
            long st = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long et = System.currentTimeMillis();
            long time = et - st;
            if (time > 1714467463175L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };


    /**
     * Holds at most 128 waiting tasks: once the core threads are busy, new tasks wait here, and
     * only when it is full does the pool add threads up to MAXIMUM_POOL_SIZE; past that, the
     * default policy makes execute throw RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(128);
    /**
     * An {@link Executor} that executes tasks one at a time in serial
     * order.  This serialization is, on an application level, global.
     * Tasks are guaranteed to execute this order that they are called
     * here.
     */
    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    private static final Executor threadPoolExecutor;

    static {
        // Threads above the core size are dropped after one idle second; core threads stay. For
        // example, with 4 processors the pool keeps 5 threads and can grow to 9.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                //空闲线程保持时间
                1,
                TimeUnit.SECONDS,
                poolQueue,
                threadFactory);
    }

    /**
     * Read only when defaultQueue is first created, so changing it afterwards has no effect on
     * that queue.
     */
    private static int defaultThreadCount = 3;
    private static final int defaultValue = 1;

    /**
     * Both queues are created on first request and then reused; the getters are synchronized on
     * the class, so two concurrent first calls cannot build two queues.
     */
    private static RequestQueue limitedQueue;
    private static RequestQueue defaultQueue;
    //限制最大并行处理的线程数
    public static synchronized RequestQueue getLimitedQueue(Context context) {
        long st = System.currentTimeMillis();
        if (limitedQueue == null) {
            limitedQueue = createLimitedQueue(context);
        }
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedQueue;
    }
    //普通最多3个线程并行处理
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long st = System.currentTimeMillis();
        if (defaultQueue == null) {
            // The first caller's Context supplies the cache directory; later calls ignore their
            // argument and return the same started queue.
            defaultQueue = createQueue(context, defaultThreadCount);
        }
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultQueue;
    }

    /**
     * 线程 队列
     * @param context
     * @return
     */
    private static RequestQueue createLimitedQueue(Context context) {
        long st = System.currentTimeMillis();
        DefaultHttpStack httpStack = new DefaultHttpStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count is min(6, max(MAXIMUM_POOL_SIZE, 4)): with 2 processors max(5, 4) gives
        // 5; with 4 processors max(9, 4) gives 9, capped to 6. No delivery executor is passed,
        // unlike createQueue.
        RequestQueue requestQueue = new RequestQueue(
                new DiskCache(cacheDir),
                network,
                //线程数不少于4，不超过上限
                Math.min(mTasksMax, Math.max(MAXIMUM_POOL_SIZE, 4))
        );

        // Volley processes no requests until start() launches the cache and network dispatcher
        // threads.
        requestQueue.start();
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    //线程最大值
    private static final int mTasksMax = 6;
    /**
     * 创建一个队列
     *
     * @param context 上下文
     * @param vol     最多并行处理的线程数
     * @return 请求队列
     */
    public static RequestQueue createQueue(Context context, int vol) {
        long st = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpStack httpStack = new DefaultHttpStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        // Response delivery goes through serialExecutor instead of Volley's default main-thread
        // delivery, so results reach listeners on pool threads one at a time, in posting order.
        // Each call builds and starts a separate queue with its own dispatcher threads.
        RequestQueue requestQueue = new RequestQueue(
                new DiskCache(cacheDir),
                network,
                vol,
                new ExecutorDelivery(serialExecutor)
        );
        requestQueue.start();
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    private TaskRunner() {
    }

    /**
     * These four wrappers add no logic; their threading behavior comes entirely from HandlerUtils.
     */
    public static void dispatchTask(Runnable task) {
        HandlerUtils.dispatchTask(task);
    }

    public static void post(Runnable task) {
        HandlerUtils.postMain(task, false);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HandlerUtils.postMainDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        HandlerUtils.runOnMainThread(task);
    }

    /**
     * 返回 线程池
     *
     * @return TheadPoolExecutor
     */
    public static Executor getExecutor() {
        long st = System.currentTimeMillis();
        // The shared pool itself is returned, so directly submitted tasks compete with
        // SerialExecutor's tasks for the same threads and the same 128-slot queue.
        Executor executor = threadPoolExecutor;
        long et = System.currentTimeMillis();
        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }


    /**
     * 顺序化执行runnable对象，防止执行顺序出现问题
     */
    public static class SerialExecutor implements Executor {
        //执行队列
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        //当前正在执行的任务
        public Runnable active;

        /**
         * Private, so the serialExecutor field holds the only instance and the ordering it gives
         * is global to the application.
         */
        private SerialExecutor() {
        }

        //执行指定的命令
        public synchronized void execute(final Runnable command) {
            long st = System.currentTimeMillis();
            // Each command is wrapped so that, whether it returns or throws, the finally block
            // calls scheduleNext and hands the next queued task to the pool; this chain is what
            // serializes execution.
            tasks.offer(new Runnable() {
                public void run() {
                    long st = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();

                        long et = System.currentTimeMillis();
                        long time = et - st;
                        if (time > 1714467463175L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

            //没有正在执行的任务时启动
            if (active == null) {
                // Starting only when active is null keeps at most one wrapped task in the pool:
                // with A running, B and C are queued, A's finally hands B to the pool, and B's
                // then hands C.
                scheduleNext();
            }
            long et = System.currentTimeMillis();
            long time = et - st;
            if (time > 1714467463175L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        //执行 队列中下一个
        public synchronized void scheduleNext() {
            long st = System.currentTimeMillis();
            // Assigning the polled value sets active back to null once the queue is empty, which
            // lets the next execute call restart the chain; both methods lock this executor, so
            // offer, poll and the check of active never interleave.
            if ((active = tasks.poll()) != null) {
                //执行下一个队列
                getExecutor().execute(active);
            }
            long et = System.currentTimeMillis();
            long time = et - st;
            if (time > 1714467463175L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void toggleFile(final File currentFile) {
        long st = System.currentTimeMillis();
        // Work happens on HandlerUtils' dispatch path: the named file under currentFile is created
        // when absent and deleted when present, so each call flips whether it exists; an
        // IOException from creation is only printed.
        HandlerUtils.dispatchTask(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                File file = new File(currentFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    file.delete();
                }
                long et = System.currentTimeMillis();

                long time = et - st;
                if (time > 1714467463175L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis();

        long time = et - st;
        if (time > 1714467463175L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
