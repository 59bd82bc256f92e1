/*
 * Process-wide singleton that records a foreground flag and holds back tasks while "tags" are
 * held. While any tag is held, a task enqueued under a different tag is deferred, and deferred
 * tasks run in insertion order once the last tag is released. enqueueTask, acquireTag and
 * releaseTag post their work through MainThread2, so tag and queue changes happen only inside
 * those posted calls. setForeground updates the shared ForegroundState and then passes the new
 * value to each listener. Copy-on-write lists let listeners be added or removed while a
 * notification loop is running.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the foreground state and defers tasks while other tags are active.
 * Uses listener pattern for state change notifications.
 */
public class AppStateTracker {

    private final List<Runnable> pendingTasks;
    private final List<String> activeTags;
    private final List<ResultCallback2<Boolean>> listeners;
    private final ForegroundState state = new ForegroundState();

    private void onTagReleased(String tag) {
        // Releasing a tag that is not held changes nothing, but it can still flush the queue if no
        // tags remain.
        activeTags.remove(tag);
        if (activeTags.isEmpty()) {
            // Deferred tasks run only when this release leaves no tags, and the queue is cleared
            // after all of them have run.
            for (Runnable r : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                r.run();
            }
            pendingTasks.clear();
        }
    }

    public void setForeground(boolean fg) {
        ForegroundState state = this.state;
        state.foreground = fg;
        if (fg) {
            state.onForeground();
        } else {
            state.onBackground();
        }
        // Listeners are called after the state has been updated, on whatever thread called
        // setForeground.
        for (ResultCallback2<Boolean> listener : listeners) {
            listener.onResult(fg);
        }
    }

    private void runOrQueue(String tag, Runnable taskLogic) {
        // Example: with tags {"a"} held, a task under "a" runs at once and a task under "b" is
        // queued. With no tags held, every task runs at once.
        if (!activeTags.isEmpty() && !activeTags.contains(tag)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            pendingTasks.add(taskLogic);
        } else {
            taskLogic.run();
        }
    }

    private void addActiveTag(String tag) {
        // Null and duplicate tags are ignored, so one releaseTag call always frees a tag no matter
        // how often it was acquired.
        if (tag != null && !activeTags.contains(tag)) {
            activeTags.add(tag);
        }
    }

    public void enqueueTask(String tag, Runnable task) {
        MainThread2.post(() -> runOrQueue(tag, task), false);
    }

    public void releaseTag(String tag) {
        MainThread2.post(() -> onTagReleased(tag), false);
    }

    public boolean isForeground() {
        // This reads the state directly instead of posting a task, so callers get an answer on any
        // thread.
        state.validateState();
        return state.foreground;
    }

    public void acquireTag(String tag) {
        MainThread2.post(() -> addActiveTag(tag), false);
    }

    public void addListener(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public void removeListener(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    private AppStateTracker() {
        this.pendingTasks = new CopyOnWriteArrayList<>();
        this.activeTags = new CopyOnWriteArrayList<>();
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public static AppStateTracker getInstance() {
        // The holder class creates the instance when it is first used, and JVM class
        // initialization keeps that creation to a single instance.
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final AppStateTracker INSTANCE = new AppStateTracker();

        private SingletonHolder() {}

        public static AppStateTracker getInstance() {
            return INSTANCE;
        }
    }
}
