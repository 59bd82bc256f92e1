/*
 * Kotlin function object that passes a loaded channel list to the TabBaiduNewsFragment given at
 * construction and returns that fragment's Unit result.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewsChannelsCallback implements Function1<List, Unit> {
    private final TabBaiduNewsFragment fragment;

    public NewsChannelsCallback(TabBaiduNewsFragment fragment) { this.fragment = fragment; }

    @Override
    public Unit invoke(List channels) { return fragment.onChannelsLoaded(channels); }
}
