/*
 * Kotlin function adapter that passes a ready fragment and its refresh action to
 * TabBaiduNewsItemFragment.onDpFragmentReady and returns that method's result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DpFragmentCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public DpFragmentCallback(TabBaiduNewsItemFragment fragment) { this.fragment = fragment; }

    @Override
    public Unit invoke(Fragment dpFragment, Runnable refresh) { return fragment.onDpFragmentReady(dpFragment, refresh); }
}
