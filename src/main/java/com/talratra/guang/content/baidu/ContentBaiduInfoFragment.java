/*
 * Shows a list of content items from a third-party content SDK and places an ad slot after every
 * few items. initData reads a position id from the fragment arguments, and loadData starts the SDK
 * with that id and this fragment as its callback. The SDK answers through onLoaded with a loader
 * and a channel list, and the fragment asks the loader for the first channel's content.
 * onLoadedContent wraps each item, inserts a StringHolder slot after every BAIDU_COUNT items, and
 * rebinds the adapter. Refresh and load-more both reuse the stored loader and channels, and
 * initSetup needs mLoadView and mRecyclerView from initView to be set already.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig2;
import unnamed.Callback2;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.ContentSource;
import unnamed.ForwardingContentItem;
import unnamed.Holdable;
import unnamed.LoadingStateListener;
import unnamed.SdkBootstrap2;
import unnamed.StringDecoder;
import unnamed.StringHolder;
import unnamed.ToastUtil;
import unnamed.ViewUtils2;
import unnamed.AdViewComponent;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdViewComponent, Callback2, ContentLoadListener {

    /**
     * Loader received in onLoaded and reused for refresh and load-more. It is null until the first
     * onLoaded, but then mChannels is also null, so onLoaded requests nothing.
     */
    private ContentSource mLoader;

    /**
     * Optional state view given through setLoading; it is null-checked on every use.
     */
    private LoadingStateListener mPluginViewState;

    /**
     * Position id taken from ContentConfig.contentPosId; if it is null or empty, loadData starts
     * nothing.
     */
    private String mContentId;

    private ListView mRecyclerView;

    private ContentBaiduInfoAdapter mAdapter;

    /**
     * Mixed rows: ForwardingContentItem for content and StringHolder for ad slots. Indexes match
     * list view positions, which the click handler relies on.
     */
    private List<Holdable> mInfoData;

    private ContentBaiduInfoLoadView mLoadView;

    private List<String> mChannels;

    // 计数器（最多为 BAIDU_COUNT）
    private static final int BAIDU_COUNT = 3;
    /**
     * Content items added since the last ad slot. It carries across pages, so spacing continues
     * through load-more, and it resets on refresh and after each slot.
     */
    private int mCount = 0;

    private static final String[] XM_AD_POSITION = {};
    /**
     * Index of the next XM_AD_POSITION entry for an ad slot; it advances once per slot and wraps
     * by modulo past the end.
     */
    private int mAdIdIndex;

    //初始化三方函数
    private void initSetup() {
        // 耗时检查
        long currentTimeMillis = System.currentTimeMillis();
        // Starts the SDK before the listeners are attached; results come back later through the
        // callbacks.
        loadData(); // 加载数据
        // 设置加载回调
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.OnLoadListener() {
            @Override
            public void loadMore() {
                long currentTimeMillis = System.currentTimeMillis();
                // Requests the first channel again with the same loader; onLoadedContent appends
                // the results unless the load view reports refreshing.
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467463110L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                mCount = 0; // 刷新时则需要重置计数器
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467463110L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // Positions past mInfoData's end are ignored, and ad slots get no forwarded click;
                // only ForwardingContentItem rows handle it.
                if (position < mInfoData.size()) {
                    Holdable data = mInfoData.get(position);
                    if (data instanceof ForwardingContentItem) {
                        ((ForwardingContentItem) data).onClick(view);
                    }
                }
                // Tracks every click, including ignored positions and ad slots.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467463110L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //开始加载数据
    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an id the SDK is never started, so no onLoaded arrives and the list stays
        // hidden.
        if (TextUtils.isEmpty(mContentId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714467463111L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ApiConfig2 apiConfig2 = ApiConfig2.newBuilder(mContentId).setCallback(this).build();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        SdkBootstrap2.getInstance().onLaunch(requireActivity(), apiConfig2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.content_sdk_fragment_content_baidu;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any value other than a ContentConfig leaves mContentId null, so loadData returns
            // early.
            Serializable serializable = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                mContentId = ((ContentConfig) serializable).contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Adapter and list must exist before initSetup, which attaches the adapter and reads
        // mInfoData in the click handler.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout must hold a ContentBaiduInfoLoadView with this id, or the cast throws
        // ClassCastException.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Hidden until content first arrives; onLoadedContent shows it.
        ViewUtils2.hide(mLoadView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // mRecyclerView is null if initView never ran.
        if (mRecyclerView != null) {
            // 释放广告
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                if (child instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) child).release();
                }
            }
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentSource loader,
                         List<String> channels) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the arguments so refresh and load-more can call this method again with them.
        if (channels != mChannels) {
            this.mChannels = channels;
        }
        if (loader != mLoader) {
            this.mLoader = loader;
        }
        // Only the first channel is requested, and a null or empty list requests nothing.
        if (channels != null && !channels.isEmpty()) {
            this.mLoader.loadContent(channels.get(0), this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String contentId, List<ContentItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        // mAdapter is null only before initData; then nothing is shown or bound, but the load view
        // is still told loading finished.
        if (mAdapter != null) {
            ViewUtils2.show(mLoadView);
            if (mLoadView.isRefreshing()) {
                // 刷新时需要清空原有数据
                mInfoData.clear();
            }
            if (items != null && !items.isEmpty()) {
                // 插入广告（每 BAIDU_COUNT 条内容插入一个广告）
                for (int i = 0; i < items.size(); i++) {
                    mInfoData.add(new ForwardingContentItem(items.get(i)));
                    // With BAIDU_COUNT 3 and mCount 0, items A B C D E become A B C slot D E and
                    // leave mCount at 2. The first item of the next page then completes the group
                    // and is followed by a slot.
                    if (++mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        StringHolder dataBaidu = new StringHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(dataBaidu);
                        mCount = 0;
                    }
                }
                // Replaced on every non-empty load, so only the latest listener handles removals.
                mAdapter.setListener(new ContentBaiduInfoItemXmView.AdRemoveListener() {
                    @Override
                    public void onRemove(Holdable item) {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            // 移除广告数据
                            synchronized (this) {
                                if (item instanceof StringHolder) {
                                    // remove deletes the first element equal to item, and the
                                    // adapter is rebound only if something was removed.
                                    if (mInfoData.remove(item)) {
                                        mAdapter.bindItem(mInfoData);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } finally {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1714467463111L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // Runs only when items were added; an empty page leaves the adapter unchanged,
                // even after a refresh cleared mInfoData.
                mAdapter.bindItem(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Called whether or not items arrived, so mLoadView must already be set.
        mLoadView.onLoadComplete(); // 加载完成
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only refresh failures show a toast; load-more failures just update the footer.
        if (mLoadView.isRefreshing()) {
            // 若是刷新模式就显示加载失败提示
            ToastUtil.showToast(requireContext(), msg);
        }
        mLoadView.updateFooter();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Reports the failure to the state view, if one was given, before updating the footer.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingStateListener stateView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only stores the view; it is used by the success and error callbacks.
        this.mPluginViewState = stateView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
