/*
 * Load-more footer for a list adapter whose no-more and failure texts subclasses must make
 * settable.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public abstract class CustomLoadMoreView extends LoadMoreView {
    public abstract void setNoMoreText(String noMoreText);

    public abstract void setFailText(String failText);
}
