/*
 * Loads, renders and shows a Pangle banner express ad inside the slot's container view.
 * prepareReport requests one ad with the slot from buildAdSlot7; on load it keeps the first ad,
 * attaches download and interaction listeners and calls render, whose success reports onAdLoaded
 * and whose failure, like a load error, goes to notifyLoadFailed. showAd only works after that
 * load: it re-attaches the listeners, adds a dislike callback that removes the view and reports a
 * close, then adds the view to the container. getBidToken builds its slot the same way, and
 * destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Banner 模板渲染广告
 *
 */
public class TtBannerExpressAd extends BaseAd {

    /**
     * 模板广告实例
     */
    public TTNativeExpressAd expressAd;

    /**
     * 广告视图高度（dp）
     */
    public int expressHeight = 0;
    /**
     * Created when the ad loads and kept so showAd can install the same callbacks again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public TtBannerExpressAd(Context context,
                             BaseAdController adConfig,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 adListener,
                             AdSlotState adSlotState,
                             String adSource) {
        super(context, adConfig, positionConfig, adListener, adSlotState, adSource);
    }

    /**
     * Reads two nested fields and then calls a method on the ad's internal objects by reflection,
     * all named by decoded strings; any reflection failure, or a result that is not a JSONObject,
     * is thrown to the caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        Object object = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        object = ReflectUtils.reflect(object)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        object = ReflectUtils.reflect(object)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return (JSONObject) object;
    }

    @Override
    public String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 1);
    }

    /**
     * Callers learn the outcome only through adListener: onAdLoaded after rendering, or
     * notifyLoadFailed.
     */
    @Override
    public void prepareReport() {
        AdSlot adSlot = buildAdSlot7();
        TTAdNative adNative = createAdNative2();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 广告加载成功回调
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list returns without reporting success or failure.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only one ad is requested, since the slot sets an ad count of 1.
                expressAd = list.get(0);
                handleTrackingParams(expressAd.getMediaExtraInfo());
                // 下载监听
                expressAd.setDownloadListener(new AppDownloadReporter());
                // 广告交互监听
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        shown = false;
                        pendingShow = false;
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure counts as a load failure, so onAdLoaded is never sent
                        // for this ad.
                        notifyLoadFailed();
                        LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render must follow setExpressInteractionListener, or its success or failure
                // callback would have no listener.
                expressAd.render();
            }

            /**
             * 广告加载失败回调
             */
            @Override
            public void onError(int code, String message) {
                // The error text is the numeric code, a decoded separator and the SDK message.
                setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd == null) {
            return;
        }
        // A view that already has a parent is attached, and adding it again would throw
        // IllegalStateException.
        if (expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (adSlotState == null || adSlotState.getContainer() == null) {
            return;
        }
        expressAd.setDownloadListener(new AppDownloadReporter());
        expressAd.setExpressInteractionListener(interactionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The ad may have been destroyed before the user picked a dislike reason, hence
                // the null check.
                if (expressAd != null) {
                    ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // Adding the view is the last step, so every callback is in place before the ad can show.
        adSlotState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run more than once; clearing the field makes a later showAd
        // return early.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Used for both loading and the bid token, so both describe the same size.
     */
    public final AdSlot buildAdSlot7() {
        // Fallback width in dp when there is no container or it has not been laid out yet.
        int expressWidth = 320;
        if (adSlotState != null
                && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            // Uses the inner width; for example 1080 px with 24 px padding on each side gives 1032
            // px, which pxToDp converts to dp.
            int width = container.getWidth()
                    - container.getPaddingStart()
                    - container.getPaddingEnd();
            // A container not yet measured reports width 0, which would give a zero or negative
            // size.
            if (width > 0) {
                expressWidth = DisplayUtils2.pxToDp(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // With bid markup present, the slot is tied to that bid through withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs last so the base class can add to or override the settings above before build.
        applySlotParams(builder);
        return builder.build();
    }
}
