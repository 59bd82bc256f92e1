/*
 * Checks that SimpleLoadMoreView2, once convert binds a holder, shows the text given to
 * setNoMoreText in the tv_no_more_data view of its own layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second load-more row shows the no-more text its list sets. */
@RunWith(RobolectricTestRunner.class)
public class SimpleLoadMoreView2Test {

    @Test
    public void boundRowShowsTheNoMoreTextSet() {
        SimpleLoadMoreView2 loadMore = new SimpleLoadMoreView2();
        loadMore.setNoMoreText("No more episodes");
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Passing the parent with attach false gives the inflated row layout params without adding
        // it to the parent; the holder then looks up views in that row.
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(loadMore.getLayoutId(), parent, false));

        loadMore.convert(holder);

        assertEquals("No more episodes", ((TextView) holder.getView(R.id.tv_no_more_data)).getText().toString());
    }
}
