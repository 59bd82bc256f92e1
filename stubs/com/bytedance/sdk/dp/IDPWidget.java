// Stand-in for the CSJ content (short-drama) SDK (not served): a content widget on a plain fragment.
// A drama detail widget plays its episode when the fragment resumes and tells the drama listener as the SDK would.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

public class IDPWidget {
    private final Fragment fragment = new Fragment();
    private final Object listener;
    private final long id;
    private int dramaIndex;
    private long position;
    private boolean started;

    IDPWidget(Object listener, int index) { this(listener, index, 0); }

    IDPWidget(Object listener, int index, long id) {
        this.listener = listener; dramaIndex = index; this.id = id;
        if (listener instanceof IDPDramaListener) fragment.getLifecycle().addObserver((LifecycleEventObserver) (o, e) -> {
            IDPDramaListener l = (IDPDramaListener) listener;
            if (e == Lifecycle.Event.ON_RESUME) { if (started) l.onDPVideoContinue(map(dramaIndex)); else play(dramaIndex); }
            else if (e == Lifecycle.Event.ON_PAUSE && started) l.onDPVideoPause(map(dramaIndex));
        });
    }

    // the app reads the episode index from the map under its own (hidden) key
    private static Map<String, Object> map(int index) {
        Map<String, Object> m = new HashMap<>();
        m.put("index", index);
        m.put("", index);
        return m;
    }

    private void play(int index) {
        IDPDramaListener l = (IDPDramaListener) listener;
        DPDrama d = IDPWidgetFactory.drama(id);
        d.index = index;
        Runnable start = () -> { dramaIndex = index; started = true; l.onDPPageChange(index, map(index)); l.onDPVideoPlay(map(index)); };
        if (l.isNeedBlock(d, index, map(index))) l.showAdIfNeeded(d, start::run, map(index)); else start.run();
    }

    public Fragment getFragment() { return fragment; }
    public int getCurrentDramaIndex() { return dramaIndex; }
    public void setCurrentDramaIndex(int i) { if (listener instanceof IDPDramaListener) play(i); else dramaIndex = i; }
    public void seekTo(long ms) { position = ms; if (listener instanceof IDPDramaListener) ((IDPDramaListener) listener).onDPSeekTo(dramaIndex, ms); }
    public boolean canBackPress() { return true; }
    public void backRefresh() { }
    public void refresh() { }
    public void scrollToTop() { }
    public void destroy() { if (listener instanceof IDPDramaListener) ((IDPDramaListener) listener).onDPClose(); }

    public void setCurrentPage(int page) { if (listener instanceof IDPDrawListener) ((IDPDrawListener) listener).onDPPageChange(page); }
}
