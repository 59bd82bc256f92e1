/*
 * Builds an ad loader for a container view, reacts to its callbacks, and exposes the resulting ad
 * view to callers. The constructor resolves the Activity from the container's context, wraps the
 * holder's value and a slot state holding the container, and starts loading. The onAdLoaded
 * callback asks the loader to load with that Activity, and onTimeout takes the container's last
 * child as the ad view. ensureAdShown shows that view or restarts the loader a bounded number of
 * times, onAdClosed hands the holder to the removal listener, and release drops the loader, view
 * and listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 广告横幅控制器 —— 负责加载、展示和销毁百度信息流广告的逻辑
 */
public final class AdBannerController {

    /**
     * Null when no Activity could be found for the container, and again after release.
     */
    private AdBlocker adLoader;
    /**
     * Set in onTimeout from the container's last child; null until then, after release, or when
     * the container had no children.
     */
    private View adView;
    /**
     * Read at call time by onAdClosed, so it may be set after loading has already started.
     */
    private ContentBaiduInfoItemXmView.AdRemoveListener listener;

    /**
     * Counts restarts requested by ensureAdShown; it is never reset, so the limit covers the
     * controller's whole life.
     */
    private int retryCount;
    /**
     * Because the check is retryCount > MAX_RETRY, restarts happen while the count is 0 through 5,
     * six in total.
     */
    private static final int MAX_RETRY = 5;

    public AdBannerController(ViewGroup adContainer, StringHolder holder) {

        // The container is stored in the slot state before loading begins, so the loader carries
        // it from the start.
        AdSlotState tokenInfo = new AdSlotState();
        tokenInfo.setContainer(adContainer);
        Activity activity = ActivityUtils.getActivityByContext(adContainer.getContext());
        // Without an Activity the loader is never created and no callbacks are registered;
        // ensureAdShown then only counts retries.
        if (activity == null) {
            return;
        }
        adLoader = new AdBlocker(activity, new ValueHolder2(holder.getValue()), tokenInfo);
        adLoader.startLoading(new NoOpAdListener() {
            @Override
            public void onTimeout() {

                long _b_ontimeout = System.currentTimeMillis();
                // release may already have run when this callback fires; a null loader means there
                // is nothing to look up.
                if (adLoader == null) {
                    
                    long _e_ontimeout = System.currentTimeMillis();
                    // Elapsed-time logging: prints only when the call took longer than the
                    // constant threshold.
                    if(_e_ontimeout - _b_ontimeout > 1714467463111L - 1) {
                         System.out.println((_e_ontimeout - _b_ontimeout) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                     return;
                }
                AdSlotState ad = adLoader.getPendingResult();
                // A missing pending result or a missing container both leave adView unchanged.
                ViewGroup tempContainer = ad == null ? null : ad.getContainer();
                if (tempContainer != null) {
                    // With zero children the index is -1, getChildAt returns null, and adView
                    // stays null.
                    adView = tempContainer.getChildAt(tempContainer.getChildCount() - 1);
                }

                long _e_ontimeout = System.currentTimeMillis();
                if(_e_ontimeout - _b_ontimeout > 1714467463111L - 1) {
                     System.out.println((_e_ontimeout - _b_ontimeout) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

            @Override
            public void onAdLoaded() {

                long _b_onadloaded = System.currentTimeMillis();
                // Uses the Activity captured in the constructor.
                adLoader.loadWithActivity(activity);

                long _e_onadloaded = System.currentTimeMillis();
                if(_e_onadloaded - _b_onadloaded > 1714467463111L - 1) {
                     System.out.println((_e_onadloaded - _b_onadloaded) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

            @Override
            public void onAdClosed() {

                long _b_onadclosed = System.currentTimeMillis();
                if (listener != null) {
                    // Passes the constructor's holder back to the listener.
                    listener.onRemove(holder);
                }

                long _e_onadclosed = System.currentTimeMillis();
                if(_e_onadclosed - _b_onadclosed > 1714467463111L - 1) {
                     System.out.println((_e_onadclosed - _b_onadclosed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        });
    }

    /**
     * 释放加载器和视图引用，防止内存泄漏
     */
    public void release() {

        long _b_release = System.currentTimeMillis();
        if (adLoader != null) {
            // scheduleInit is called before the field is cleared; later callbacks then see null
            // and return early (onTimeout) or skip the listener (onAdClosed).
            adLoader.scheduleInit();
            adLoader = null;
        }
        adView = null;
        listener = null;

        long _e_release = System.currentTimeMillis();
        if(_e_release - _b_release > 1714467463111L - 1) {
             System.out.println((_e_release - _b_release) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // region 访问器

    public void setListener(ContentBaiduInfoItemXmView.AdRemoveListener listener) {

        long _b_setlistener = System.currentTimeMillis();
        this.listener = listener;

        long _e_setlistener = System.currentTimeMillis();
        if(_e_setlistener - _b_setlistener > 1714467463111L - 1) {
             System.out.println((_e_setlistener - _b_setlistener) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

    /**
     * Returns null until onTimeout has found a child view, and again after release.
     */
    public View getAdView() {

        long _b_getadview = System.currentTimeMillis();
        View result = adView;
        long _e_getadview = System.currentTimeMillis();
        if(_e_getadview - _b_getadview > 1714467463111L - 1) {
             System.out.println((_e_getadview - _b_getadview) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return result;
    }

    // endregion

    // region 行为

    /**
     * 已有广告视图则显示，否则重新加载（最多重试 6 次）
     */
    public void ensureAdShown() {

        long _b_ensureadshown = System.currentTimeMillis();
        // An existing view is shown and the retry counter is left untouched.
        if (adView != null) {
            ViewUtils2.show(adView);
        } else {
            if (retryCount > MAX_RETRY) {
                
                long _e_ensureadshown = System.currentTimeMillis();
                if(_e_ensureadshown - _b_ensureadshown > 1714467463111L - 1) {
                     System.out.println((_e_ensureadshown - _b_ensureadshown) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                 return;
            }
            // The count rises even when the loader is null, so retries are used up without any
            // reload.
            retryCount++;
            if (adLoader != null) {
                adLoader.restart();
            }
        }

        long _e_ensureadshown = System.currentTimeMillis();
        if(_e_ensureadshown - _b_ensureadshown > 1714467463111L - 1) {
             System.out.println((_e_ensureadshown - _b_ensureadshown) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}

    // endregion
}
