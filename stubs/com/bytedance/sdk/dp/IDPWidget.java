// Stand-in for the CSJ content (short-drama) SDK (not served): a content widget on a plain fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public class IDPWidget {
    private final Fragment fragment = new Fragment();
    private final Object listener;
    private int dramaIndex;
    private long position;

    IDPWidget(Object listener, int index) { this.listener = listener; dramaIndex = index; }

    public Fragment getFragment() { return fragment; }
    public int getCurrentDramaIndex() { return dramaIndex; }
    public void setCurrentDramaIndex(int i) { dramaIndex = i; }
    public void seekTo(long ms) { position = ms; }
    public boolean canBackPress() { return true; }
    public void backRefresh() { }
    public void refresh() { }
    public void scrollToTop() { }
    public void destroy() { }

    public void setCurrentPage(int page) { if (listener instanceof IDPDrawListener) ((IDPDrawListener) listener).onDPPageChange(page); }
}
