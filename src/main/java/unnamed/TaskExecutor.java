/*
 * Process-wide singleton that runs each submitted Runnable on a cached thread pool, which creates
 * threads as needed and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() { return INSTANCE; }
    public void execute(Runnable r) { executor.execute(r); }
}
