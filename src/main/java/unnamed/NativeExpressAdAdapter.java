/*
 * Wraps the com.qq.e native express ad SDK as a bid source. prepareReport sizes an ad to the slot
 * container and requests one; the listener then keeps the first returned view in adView, passes
 * its price to onPriceReceived, sets loaded and forwards click, close and exposure to listener.
 * startBidding and sendReport send the SDK a win or loss notification for that view. showAd
 * renders it into the container and destroys it on removal. getExtraInfo reads the SDK's internal
 * JSON for it by reflection. Every method that uses adView does nothing until a load has
 * succeeded, except the reflection path, which needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdAdapter extends RewardVideoBidSource {

    /**
     * The one ad view from the latest successful load. It stays null until onADLoaded gets a
     * non-empty list and is never cleared, even after destroyAdView.
     */
    private NativeExpressADView adView;

    public NativeExpressAdAdapter(
            Context context,
            BaseAdController controller,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 listener,
            AdSlotState slotState,
            String requestId) {
        super(context, controller, positionConfigItem, listener, slotState, requestId);
    }

    /**
     * Runs only from the remove hook set up in showAd. It leaves adView pointing at the destroyed
     * view.
     */
    private void destroyAdView() {
        long methodStartTime = System.currentTimeMillis();
        NativeExpressADView view = adView;
        if (view != null) {
            view.destroy();
        }

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to extractExtraInfo. A call made before an ad has loaded, or any broken reflection
     * step, propagates as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        JSONObject json = extractExtraInfo();

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Reports a lost auction with the winning network id and price, passing 1 as the SDK's second
     * argument. Nothing is sent while no ad has loaded.
     */
    @Override
    public void sendReport(String adNetworkId, int ecpm) {
        long methodStartTime = System.currentTimeMillis();
        if (adView != null) {
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetworkId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            adView.sendLossNotification(ecpm, 1, adNetworkId);
        }

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK this ad won, at the price held in the inherited firstPrice field.
     */
    @Override
    public void startBidding() {
        long methodStartTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(firstPrice);
        }

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only starts the request. Results arrive later in the listener below, so adView and loaded
     * change only when onADLoaded runs.
     */
    @Override
    public void prepareReport() {
        long methodStartTime = System.currentTimeMillis();

        final NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADClicked(NativeExpressADView adView) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposed();
                }

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                // Leaving the application is only logged and is not forwarded to listener.
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failed load: state is reset and listener never
                // hears of a load.
                if (adList == null || adList.isEmpty()) {
                    // 重置状态
                    resetState();
                } else {
                    // Only the first view is kept, matching the count of one passed to loadAD.
                    adView = adList.get(0);
                    final AdData adData = adView.getBoundData();
                    // The price is reported only when the view has bound data; otherwise the bid
                    // keeps whatever price it held before.
                    if (adData != null) {
                        onPriceReceived(adData.getECPM(), adData.getECPMLevel());
                    }
                    // Extras are applied before loaded is set and the listener is told, so code
                    // reacting to onAdLoaded already sees them.
                    applyExtras(adView.getExtraInfo());
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Sends a notice with an empty id, price 0 and code 3 before the reset, then
                // records the SDK's code and message together.
                sendNotice("", 0, 3);
                // 重置
                resetState();
                recordError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - methodStartTime;
                if (elapsed > 1714467462660L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        // Prefers the activity from getActivity and falls back to the stored contextWrapper, so a
        // request can still be made without an activity.
        ContextWrapper activity = getActivity();
        ContextWrapper context = activity != null ? activity : contextWrapper;
        // The width in dp defaults to 320 and is replaced by the container's inner width once that
        // is positive. For example, a 1080 px container with 24 px padding on each side gives 1032
        // px, which px2dp turns into 344 dp at density 3. A container not yet laid out has width
        // 0, so 320 stays.
        int postWidth = 320;
        if (slotState != null
                && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int maxWidth = container.getWidth()
                    - container.getPaddingLeft()
                    - container.getPaddingRight();
            if (maxWidth > 0) {
                postWidth = SizeUtils.px2dp(maxWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // The constructor taking requestId is used only for a non-empty id; a null or empty id
        // picks the four-argument form.
        if (TextUtils.isEmpty(requestId)) {
            nativeExpressAD = new NativeExpressAD(
                    context,
                    new ADSize(postWidth, ADSize.AUTO_HEIGHT),
                    placementId,
                    adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(
                    context,
                    new ADSize(postWidth, ADSize.AUTO_HEIGHT),
                    placementId,
                    adListener,
                    requestId);
        }
        // 设置静音
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
        // 加载广告
        nativeExpressAD.loadAD(1);

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, even before any load or after the view has been destroyed.
     */
    @Override
    public boolean isAvailable() {
        long methodStartTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        // 添加到界面上
        if (adView != null && adView.getParent() == null) {
            // With no slot state or no container, the call does nothing and the ad stays unshown.
            if (slotState != null) {
                ViewGroup container = slotState.getContainer();
                if (container != null) {
                    // 去渲染
                    adView.render();
                    // The wrapper spans the container's width and is centred in it. The ad sits
                    // centred inside the wrapper at its own size.
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    final FrameLayout frameLayout = new FrameLayout(activity);
                    layoutParams.gravity = Gravity.CENTER;
                    container.addView(frameLayout, layoutParams);
                    final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    adLayoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, adLayoutParams);
                    // This hook is the only path that calls destroyAdView, tying the SDK view's
                    // lifetime to its wrapper being removed.
                    ViewRemoveHelper.attachRemoveListener(frameLayout, adView, () -> destroyAdView());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs adView to be non-null, since its class is read directly. Each step passes an explicit
     * class for the field lookup: the first two use the object's own class and the last two use
     * its superclass. A change in the SDK's internal class layout therefore makes this throw.
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long methodStartTime = System.currentTimeMillis();

        // Walks the SDK's internal objects by reflection down to its JSON data
        final Object delegate = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object innerDelegate = ReflectionUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The superclass is searched here because the field is declared there rather than on the
        // runtime class.
        final Object dataHolder = ReflectionUtils.getFieldValue(innerDelegate, innerDelegate.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the field holds something other than a JSONObject, the cast throws
        // ClassCastException; a null value is returned as null.
        final JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1714467462661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
