/*
 * Drama-feed widget wrapping a Fragment, with refresh, scrolling, back handling and seeking to an
 * index and a position.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface DPWidget {
    void backRefresh();

    boolean canBackPress();

    void destroy();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    Fragment getFragment();

    void refresh();

    void scrollToTop();

    void seekTo(int index, long position);
}
