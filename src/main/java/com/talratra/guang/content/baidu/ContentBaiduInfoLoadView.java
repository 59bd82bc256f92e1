/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer to the list that holds a spinner row
 * and a tappable retry row stacked in the same spot, so that paging can be driven through an
 * OnLoadListener. A pull gesture calls onRefresh. Reaching the end of the list while scrolling is
 * idle calls loadMore once and sets the loading flag, so later scroll events do not repeat it. The
 * caller ends each load with onLoadComplete on success, which hides the footer, or with
 * updateFooter, which shows the retry row if the flag is still set. Tapping the retry row runs the
 * end-of-list check again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DisplayUtils2;
import unnamed.StringDecoder;

/**
 * List with pull-to-refresh and a footer that loads more items when scrolled to the end.
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the fields below are set before any public method can run.
     */
    private void initView(Context context) {
        long start = System.currentTimeMillis();
        LinearLayout loading = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView tip = new TextView(context);
        TextView retryTip = new TextView(context);
        LinearLayout error = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);

        loadingView = loading;
        retryView = error;

        // One parsed color is shared by both labels, so a change here affects the spinner text and
        // the retry text alike.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tip.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tip.setTextColor(textColor);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryTip.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryTip.setTextColor(textColor);
        retryTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loading.setOrientation(HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        // Both footer rows start hidden, and onScrollStateChanged or updateFooter later shows
        // exactly one of them.
        loading.setVisibility(View.GONE);
        error.setOrientation(HORIZONTAL);
        error.setGravity(Gravity.CENTER);
        error.setVisibility(View.GONE);

        LayoutParams pbp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams rtp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams rp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams tlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 6dp margin is applied on all four sides of the retry label only, which gives the tap
        // target some padding.
        int margin = DisplayUtils2.dp2px(6.0F);
        rtp.setMargins(margin, margin, margin, margin);

        loading.addView(progressBar, pbp);
        loading.addView(tip, tp);
        error.addView(retryTip, rtp);
        // The FrameLayout stacks the retry row and the spinner row in the same spot, so the code
        // always hides one when it shows the other.
        footerLayout.addView(error, flp);
        footerLayout.addView(loading, lp);

        // The footer is added before any adapter is set, so an adapter set later through
        // getListView is wrapped to include it, and the footer counts toward totalItemCount.
        listView.addFooterView(footerLayout);
        refreshLayout.addView(listView, tlp);
        addView(refreshLayout, rp);
        // The pull gesture only forwards to the listener and never stops the spinner itself, so
        // the listener must later call setRefreshing(false), onLoadComplete or updateFooter.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long start = System.currentTimeMillis();
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463113L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        listView.setOnScrollListener(this);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long start = System.currentTimeMillis();
                // Tapping the retry footer triggers another load attempt
                ContentBaiduInfoLoadView.this.onScrollStateChanged(ContentBaiduInfoLoadView.this.listView, SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463113L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This only changes the spinner state and never calls the listener, unlike a user pull.
     */
    public void setRefreshing(boolean refreshing) {
        long start = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long start = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * This is the success path: it clears the flag first, so a later updateFooter takes its hide
     * branch instead of showing retry.
     */
    public void onLoadComplete() {
        long start = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerLayout.setVisibility(View.GONE);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When disabled, the pull gesture no longer fires onRefresh, but end-of-list paging still
     * works because it depends on scroll events only.
     */
    public void setRefreshEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        refreshLayout.setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long start = System.currentTimeMillis();
        ListView listView = this.listView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Passing null turns off both callbacks, since the refresh listener and onScrollStateChanged
     * both check for null before calling.
     */
    public void setLoadListener(OnLoadListener listener) {
        long start = System.currentTimeMillis();
        this.loadListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the failure path: if loading is still set because onLoadComplete was not called, the
     * retry row replaces the spinner; otherwise the footer hides and refreshing stops. In both
     * cases the flag is cleared, so a retry tap can start a new load.
     */
    public void updateFooter() {
        long start = System.currentTimeMillis();
        if (loading) {
            footerLayout.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
            setRefreshing(false);
        }
        loading = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long start = System.currentTimeMillis();
        // This gives one past the last visible adapter position, with the footer included; for
        // example, first 10 plus 5 visible gives 15.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long start = System.currentTimeMillis();
        // With lastVisibleIndex 15 and totalItemCount 15, the footer is on screen, so an idle
        // state starts a load; a retry tap reaches this point with SCROLL_STATE_IDLE and still
        // needs the list to be at its end.
        if (totalItemCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE && loadListener != null && !loading) {
            loading = true;
            footerLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            // The footer is switched to the spinner before the callback runs, so a listener that
            // finishes at once and calls onLoadComplete leaves the footer hidden.
            loadListener.loadMore();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * This is attached as the list footer, which is why it is counted in totalItemCount.
     */
    private ViewGroup footerLayout;
    private OnLoadListener loadListener;
    /**
     * This is true from the loadMore trigger until onLoadComplete or updateFooter runs, and it
     * blocks duplicate loadMore calls.
     */
    private boolean loading = false;
    private int lastVisibleIndex;
    private int totalItemCount;
    /**
     * The spinner row, shown while a load is pending.
     */
    private View loadingView;
    /**
     * The retry row, shown by updateFooter after a load that did not complete; its click handler
     * re-runs the end-of-list check.
     */
    private View retryView;

    public interface OnLoadListener {
        void loadMore();

        void onRefresh();
    }

}
