/*
 * Kotlin function adapter that forwards a loaded drama list, with the callback it was built with,
 * to DramaNotificationRemoteViews.onDramaList and returns that method's Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DramaLoadCallback implements Function1<List<DramaItem>, Unit> {
    private final DramaNotificationRemoteViews views;
    private final ResultCallback2<Boolean> callback;

    public DramaLoadCallback(DramaNotificationRemoteViews views, ResultCallback2<Boolean> callback) {
        this.views = views;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<DramaItem> records) { return views.onDramaList(callback, records); }
}
