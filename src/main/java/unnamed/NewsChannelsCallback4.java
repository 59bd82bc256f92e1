/*
 * Kotlin function object that passes a loaded channel list to the TabBaiduNewsFragment4 given at
 * construction and returns that fragment's Unit result.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewsChannelsCallback4 implements Function1<List, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public NewsChannelsCallback4(TabBaiduNewsFragment4 fragment) { this.fragment = fragment; }

    @Override
    public Unit invoke(List channels) { return fragment.onChannelsLoaded(channels); }
}
