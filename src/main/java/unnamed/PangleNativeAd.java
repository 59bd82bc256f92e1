/*
 * Loads, renders and shows one express native ad through the ad SDK, and reports each stage to the
 * controller's listener. prepareReport builds an AdSlot sized to the slot container, asks for one
 * ad, keeps the first result and renders it. Only the render-success callback stores the rendered
 * view and its pixel size and reports onAdLoaded; load errors, empty results and render failures
 * instead end with finishLoad. showAd must come after that success: it sets the listeners again,
 * wraps the stored view in a centered FrameLayout inside the container, and adds nothing if no
 * view is stored or the view already has a parent. getBidToken builds its token from the same slot
 * setup that the load uses, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleNativeAd extends BaseAd {

    /**
     * The one ad kept from the load result; destroy sets it to null, and showAd and getExtraInfo
     * check it for null before use.
     */
    public TTNativeExpressAd nativeAd;
    /**
     * Kept in a field, not only handed to the SDK, because showAd sets it on the ad again so
     * clicks and shows still reach adListener.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set only by onRenderSuccess, so showAd treats null as "not ready" and a non-null parent as
     * "already shown".
     */
    public View adView;
    /**
     * Rendered size in pixels, zero until a render succeeds; showAd uses explicit size params only
     * when both values are positive.
     */
    public int adWidth;
    public int adHeight;

    /**
     * All state is held by BaseAd; a non-empty adMarkup later turns the request in buildAdSlot5
     * into a bid load.
     */
    public PangleNativeAd(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener,
            AdSlotState adContainer,
            String adMarkup
    ) {
        super(context, adController, positionConfigItem, adListener, adContainer, adMarkup);
    }

    /**
     * Starts an asynchronous load and returns before any callback runs, so success is never
     * signaled on return, only later through onAdLoaded once rendering is done.
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error is stored as the numeric code joined to the SDK message, then logged,
                // and the load is finished.
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoad();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1714467462503L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load, but here finishLoad runs without
                // recordError, so no error code is stored.
                if (list == null || list.isEmpty()) {
                    finishLoad();
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1714467462503L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot5.
                nativeAd = list.get(0);
                // Media extra info from the SDK ad is handed to handleTrackingParams before any
                // rendering starts.
                handleTrackingParams(nativeAd.getMediaExtraInfo());

                nativeAd.setDownloadListener(new AppDownloadReporter());

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // adListener is read once into a local, so the null check and the call use
                        // the same reference.
                        AdListener2 ctl1 = adListener;
                        if (ctl1 != null) {
                            ctl1.onAdClicked();
                        }
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1714467462554L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        AdListener2 ctl = adListener;
                        if (ctl != null) {
                            ctl.onAdShowed();
                        }
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1714467462554L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure is handled like a load failure: logged, recorded with
                        // code and message, and the load finished, so adView stays null and showAd
                        // will add nothing.
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        finishLoad();
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1714467462554L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // 渲染成功后才添加到容器中
                        adView = view;
                        // The SDK gives the rendered size as float dp values; they are turned into
                        // pixels here because showAd passes them straight to
                        // FrameLayout.LayoutParams.
                        adWidth = DisplayUtils2.dp2px(width);
                        adHeight = DisplayUtils2.dp2px(height);
                        LogUtils.info(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdListener2 ctl = adListener;
                        if (ctl != null) {
                            // onAdLoaded fires here and not in onNativeExpressAdLoad, so the
                            // listener hears of a load only once a view that can be shown exists.
                            ctl.onAdLoaded();
                        }
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1714467462554L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                nativeAd.setExpressInteractionListener(interactionListener);
                // Rendering reports back through the interaction listener, which is why that
                // listener has to be set on the line above before this call.
                nativeAd.render();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1714467462503L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The token is asked for with the same slot parameters the load uses, including any bid
        // markup already present in adMarkup.
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity is logged and the method returns before touching the ad, because the
        // dislike callback below needs an activity.
        if (activity == null) {
            LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462544L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (nativeAd != null) {
            // Download and interaction listeners are set again on each call, and the dislike
            // callback is bound to the activity passed in.
            nativeAd.setDownloadListener(new AppDownloadReporter());
            nativeAd.setExpressInteractionListener(interactionListener);
            nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long callbackStartTime = System.currentTimeMillis();
                    // When the user picks a dislike option, the SDK's express view is taken off
                    // its parent and the listener is told the ad closed.
                    if (nativeAd != null) {
                        ViewUtils2.removeFromParent(nativeAd.getExpressAdView());
                    }
                    AdListener2 ctl = adListener;
                    if (ctl != null) {
                        ctl.onAdClosed();
                    }
                    long callbackExecutionTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackExecutionTime > 1714467462532L) {
                        System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long callbackStartTime = System.currentTimeMillis();
                    long callbackExecutionTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackExecutionTime > 1714467462532L) {
                        System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long callbackStartTime = System.currentTimeMillis();
                    long callbackExecutionTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackExecutionTime > 1714467462532L) {
                        System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Without a rendered view the ad is not ready; a view that already has a parent is on
        // screen, so calling showAd a second time adds nothing.
        if (adView == null || adView.getParent() != null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462544L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no slot state or container there is nowhere to place the view, so the method
        // returns without logging.
        if (slotState == null || slotState.getContainer() == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714467462544L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ViewGroup container = slotState.getContainer();

        // 将adView包装到一个FrameLayout中，添加到container中，这样adView可以居中显示
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new wrapper is created on each call that reaches here; the parent check above keeps
        // the same ad view from being added twice.
        FrameLayout frameLayout = new FrameLayout(activity);
        containerParams.gravity = Gravity.CENTER;
        container.addView(frameLayout, containerParams);

        // 控制广告的尺寸，如果宽高都有的话，按宽高添加
        if (adWidth > 0 && adHeight > 0) {
            // Both pixel sizes come from onRenderSuccess; if either is zero the else branch adds
            // the view without explicit size params.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
            frameLayoutParams.gravity = Gravity.CENTER;
            frameLayout.addView(adView, frameLayoutParams);
        } else {
            frameLayout.addView(adView);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is cleaned up first, then the SDK ad is destroyed and the field cleared,
        // so later showAd or getExtraInfo calls find no ad.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取广告内部的媒体信息
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = null;
        // Follows two private fields of the SDK ad, then calls a no-argument method on the inner
        // object and casts its result to JSONObject; if a field or method is missing, ReflectUtils
        // throws, which the throws clause passes on. With no ad held, null is returned.
        if (nativeAd != null) {
            result = ReflectUtils.reflect(nativeAd)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            result = ReflectUtils.reflect(result)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            result = (JSONObject) ReflectUtils.reflect(result)
                    .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        // Width defaults to 320 dp and height is passed as 0; the default width stays when the
        // container is missing or has no usable width.
        int expressViewWidth = 320;
        float expressViewHeight = 0;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int containerWidth = container.getWidth();
            // Inner width in pixels, e.g. a 1080 px container with 24 px padding on each side
            // gives 1032 px, then converted to dp. A container not yet laid out has width 0, so
            // availableWidth is not positive and 320 stays.
            int availableWidth = containerWidth - container.getPaddingLeft() - container.getPaddingRight();
            if (availableWidth > 0) {
                expressViewWidth = DisplayUtils2.px2dp(availableWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty adMarkup makes this a bid load through withBid; otherwise the request uses
        // codeId alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applySlotParams gets the builder after all of the fixed settings above are applied and
        // before build is called.
        applySlotParams(builder);
        AdSlot adSlot = builder.build();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714467462544L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
}
