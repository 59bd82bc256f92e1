/*
 * Shows the content of a single channel by embedding a fragment supplied by the component
 * manager's Dp service. The newInstance factory stores the channel and a refresh flag in
 * arguments, and onViewCreated reads them back. It then asks the service to build a widget for
 * that channel, and the callback passes the result to showDpFragment. That method hands the
 * fragment and flag to the drama provider, then swaps it into the id_dp_content container through
 * the child fragment manager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Callback;
import unnamed.ContentRequest;
import unnamed.NoResult;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * These are the argument keys that newInstance writes and onViewCreated reads.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean needRefresh;
    private int retryCount;
    private boolean hasDoneReplaceDpRefresh;

    /**
     * Use this factory. Without arguments, onViewCreated returns early and the page stays empty.
     */
    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment tabNewsItemFragment = new TabNewsItemFragment();
        tabNewsItemFragment.setArguments(bundle);
        return tabNewsItemFragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null)
            return;
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();
        // The built fragment arrives through invoke rather than as a return value, and invoke
        // forwards it to showDpFragment. Returning null satisfies the Unit return type.
        ComponentManager.Companion.getInstance().getDpService().buildNewsOneTabWidget(getContext(), channel, new ContentRequest("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }


    /**
     * Left empty so that any saved state handed in before the fragment is added, as a state pager
     * adapter does, is dropped and the page starts fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    /**
     * Returns without doing anything whenever the fragment is not yet added, whether or not a view
     * exists. The child fragment manager cannot be used before attachment.
     */
    private void showDpFragment(Fragment fragment) {
        if (!isAdded()) {
            //fragment还没有add
            if (getView() != null) {
                return;
            }
            //view还没有创建
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            // The provider gets the needRefresh value read from arguments before the fragment is
            // committed.
            ComponentManager.Companion.getInstance().getDramaProvider().launchFragment(fragment, needRefresh, 1);
            // The commit runs the replace synchronously and does not throw if state was already
            // saved. The replace also removes any fragment already in the container.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.id_dp_content, fragment)
                    .commitNowAllowingStateLoss();

            StringDecoder.decode(new byte[]{-56, -81, -118, -44, -88, -86}, new byte[]{45, 52, 48, 51, 52, 53, 57, 57, 50, 48});
            StringBuilder builder = new StringBuilder().append(this);
            builder.append(StringDecoder.decode(new byte[]{121, 85, 82, 125, 81, 66, 74, 112, 70, 85, 64, 114, 66, 82, 83, 88, 92, 87, 70, 16, 76, 80, 84, 19, 71, 93, 86, 78, 118, 64, 107, 70, 81, 84, 89, 80, 87, 77, 18, 84, 66, 90, 85, 29}, new byte[]{45, 52, 48, 51, 52, 53, 57, 57, 50, 48})).toString();
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
