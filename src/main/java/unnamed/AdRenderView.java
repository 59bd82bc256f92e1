/*
 * Ad render view that reports page changes and finds its countdown text view.
 */
package unnamed;

import android.widget.TextView;

public interface AdRenderView extends AdConfig3 {
    void onPageChanged(int position);
    /**
     * Returns the first non-null of four countdown getters, checked in order, or null when all
     * four are null.
     */
    default TextView findIndicatorView() { TextView v = getCountdownView(); if (v == null) v = getCountdownTextView(); if (v == null) v = getCountdownText(); return v != null ? v : getCountDownView(); }
}
