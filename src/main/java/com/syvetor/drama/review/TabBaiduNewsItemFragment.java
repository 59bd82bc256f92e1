/*
 * Shows one news channel by embedding a fragment obtained from the news provider. newInstance
 * packs the channel, a refresh flag and content-position name and id into arguments; onViewCreated
 * reads them back and calls refreshData. refreshData either reruns a stored refresh action or asks
 * the provider for a fragment through a DpFragmentCallback built with this fragment.
 * onDpFragmentReady then swaps that fragment into id_dp_content and keeps its refresh runnable for
 * later calls.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.DpFragmentCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * Tab-nest item fragment: show single channel with baidu news.
 */
public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated; both sides must use these same
     * constants for values to round-trip.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private String contentPosName;
    private String contentPosId;
    private boolean needRefresh;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh,
                                                       String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields stay unset and nothing is requested.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    /**
     * Both are filled by applyDpFragment; refreshData reuses them instead of requesting a new
     * fragment.
     */
    private Runnable refreshFragmentRunnable;
    private Fragment dpFragment;

    private void showDpFragment(Fragment dpFragment) {
        // Stored before the isAdded check, so the reference is kept even when it cannot be
        // attached yet.
        this.dpFragment = dpFragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.id_dp_content, dpFragment);
                // Commits synchronously, and still proceeds after this fragment's state has been
                // saved.
                transaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }

    public void refreshData() {
        // Fast path: only when the embedded fragment is attached and a refresh action exists does
        // it rerun that action instead of asking the provider again.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }
        // An empty or missing channel means no request at all.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider()
                    .requestNewsFragment(getContext(), contentPosId, channel, needRefresh, 2,
                            new DpFragmentCallback(this));
        }
    }

    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refresh) {
        applyDpFragment(dpFragment, refresh);
        return null;
    }

    /**
     * The fragment is shown before the runnable is stored, so the runnable only serves later
     * refreshData calls.
     */
    private Unit applyDpFragment(Fragment dpFragment, Runnable refresh) {
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refresh;
        return null;
    }

    /**
     * FragmentStatePagerAdapter passes a page's saved state through this method when re-adding it;
     * without super, each page rebuilds from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        // Saved state is deliberately ignored.
    }
}
