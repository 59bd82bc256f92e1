/*
 * Static entry point that hands a task unchanged to ThreadPool.post.
 */
package unnamed;

public class AdThreadPool {
    public static void post(Runnable task) {
        ThreadPool.post(task);
    }
}
