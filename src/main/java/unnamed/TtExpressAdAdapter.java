/*
 * Adapts a Pangle SDK interstitial express (template) ad to the BaseAd contract. prepareReport
 * builds an AdSlot with buildAdSlot4, loads one ad through the TTAdNative from createAdNative2,
 * stores the first result in expressAd and renders it. Render success or failure is then reported
 * through adListener or notifyLoadFailed, and showAd displays the stored ad in an Activity.
 * getBidToken reuses the same slot settings to get a bidding token, getExtraInfo reads bid data
 * from the loaded ad by reflection, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲广告适配器（插屏模板样式）
 * <p>
 * 主要功能：
 * 1. 加载和展示穿山甲模板广告
 * 2. 处理广告交互事件（点击、关闭、展示等）
 * 3. 管理广告生命周期和资源释放
 * 4. 支持竞价Token和竞价信息获取
 * </p>
 *
 * <p>注意：此类已标记为废弃</p>
 */
@Deprecated
public class TtExpressAdAdapter extends BaseAd {

    /**
     * 穿山甲模板广告对象
     */
    public TTNativeExpressAd expressAd;

    /**
     * 模板广告交互监听器
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * 广告样式ID，决定广告的显示高度
     */
    public int adStyle;

    /**
     * 构造函数
     *
     * @param context     上下文对象
     * @param controller  广告控制器
     * @param configItem  广告位配置项
     * @param adListener  广告监听器，用于通知广告加载和展示结果
     */
    public TtExpressAdAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState externalAdSlotState, String codeId) {
        super(context, controller, configItem, adListener,externalAdSlotState,codeId);
        // adStyle is copied once at construction; buildAdSlot4 turns it into a requested height,
        // so later changes to the config item do not affect requests.
        this.adStyle = configItem.getAdStyle();
    }

    /**
     * 创建广告请求对象
     * <p>
     * 配置广告请求的各种参数，包括：
     * 1. 广告位ID
     * 2. 支持深度链接
     * 3. 根据广告样式设置期望的广告尺寸
     * 4. 设置广告数量为1
     * 5. 有竞价数据时附带竞价数据
     * </p>
     *
     * @return 广告请求对象
     */
    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        // 创建广告请求构建器
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(codeId)
                // 支持深度链接
                .setSupportDeepLink(true)
                // 设置广告数量为1
                .setAdCount(1);

        // 根据广告样式设置期望的广告尺寸
        int expressViewHeight = 0;
        // Styles 52, 53 and 54 map to heights 350, 525 and 232; for example, style 53 requests a
        // 350x525 view. Any other style leaves the height at 0.
        switch (adStyle) {
            case 52:
                expressViewHeight = 350;
                break;
            case 53:
                expressViewHeight = 525;
                break;
            case 54:
                expressViewHeight = 232;
                break;
            default:
                // 保持默认值
        }

        // The width is always 350 and the image size always 640x320; only the height depends on
        // the style.
        adSlotBuilder.setExpressViewAcceptedSize(350, expressViewHeight)
                .setImageAcceptedSize(640, 320);

        // adMarkup comes from BaseAd and is attached only when it is non-empty, so a request
        // without markup carries no bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }

        // applySlotParams receives the builder after the id, count, size and bid settings and
        // before build(), so its changes are part of the final slot.
        applySlotParams(adSlotBuilder);

        // 构建广告请求对象
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 获取竞价信息JSON
     * <p>
     * 通过反射从广告对象内部取得JSON数据
     * </p>
     *
     * @return 竞价信息JSON对象
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // getExtraInfo reads a declared field from the ad's runtime class, then calls a
        // no-argument declared method on that field's value and casts the result to JSONObject.
        long startTime = System.currentTimeMillis();
        // 反射获取广告对象内部字段
        Field innerField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置可访问
        innerField.setAccessible(true);
        // 获取内部对象
        Object innerObject = innerField.get(expressAd);
        // 获取内部对象上的无参方法
        Method extraDataMethod = innerObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField and getDeclaredMethod search only the exact runtime class, not its
        // superclasses. A missing member, a null expressAd or a result that is not a JSONObject
        // ends in a thrown exception, which the throws Throwable clause passes to the caller.
        JSONObject extraJson = (JSONObject) extraDataMethod.invoke(innerObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }


    /**
     * 销毁广告资源
     * <p>
     * 销毁穿山甲模板广告对象资源
     * </p>
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base-class cleanup runs first, then the SDK ad is released. Setting expressAd to null
        // afterwards makes a later showAd do nothing and stops a second destroy from touching the
        // released ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取穿山甲竞价Token
     *
     * @return 穿山甲竞价Token
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh AdSlot with the same settings prepareReport would use and passes it to
        // the SDK's getBiddingToken together with true and 2.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 加载广告
     * <p>
     * 加载穿山甲模板广告，包括：
     * 1. 创建广告请求对象
     * 2. 发起广告请求
     * 3. 处理广告加载回调
     * </p>
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        // 创建广告请求对象
        AdSlot adSlot = buildAdSlot4();
        // 加载模板广告
        TTAdNative ttAdNative = createAdNative2();
        // The load result is not returned here; it arrives only through the callbacks of the
        // listener passed in.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 广告加载错误回调
             *
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The code and message are logged and also stored with setLoadError before
                // notifyLoadFailed, so the failure reason is already recorded when the failure is
                // signalled.
                LogUtils.error(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462522L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功回调
             *
             * @param ads 广告对象列表
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a load failure, and in that case expressAd
                // keeps whatever value it had before.
                if (ads == null || ads.size() == 0) {
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462522L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, which matches the ad count of 1 set in buildAdSlot4.
                expressAd = ads.get(0);

                // The loaded ad's media extra info goes to handleTrackingParams before any
                // listener is attached or rendering starts.
                handleTrackingParams(expressAd.getMediaExtraInfo());

                // 设置广告下载监听
                expressAd.setDownloadListener(new AppDownloadReporter());

                // The listener is stored in a field so that showAd can register the same instance
                // again before displaying the ad.
                interactionListener = new ExpressInteractionListener();
                expressAd.setExpressInteractionListener(interactionListener);
                // 开始渲染广告
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462522L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 交互式模板广告交互监听器
             * <p>
             * 处理广告的各种交互事件，如点击、展示、关闭等
             * </p>
             */
            class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
                /**
                 * 广告点击回调
                 *
                 * @param view 广告视图
                 * @param type 广告类型
                 */
                @Override
                public void onAdClicked(View view, int type) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null, so each callback checks it before forwarding. Click,
                    // dismiss and show map to onAdClicked, onAdClosed and onAdShow.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462528L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告关闭回调
                 */
                @Override
                public void onAdDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtils.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462528L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告展示回调
                 *
                 * @param view 广告视图
                 * @param type 广告类型
                 */
                @Override
                public void onAdShow(View view, int type) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462528L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告渲染失败回调
                 *
                 * @param view 广告视图
                 * @param msg 失败信息
                 * @param code 错误码
                 */
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    long startTime = System.currentTimeMillis();
                    LogUtils.error(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    // A render failure is reported as a load failure, because onAdLoaded is sent
                    // only from onRenderSuccess.
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462528L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告渲染成功回调
                 *
                 * @param view 广告视图
                 * @param width 广告宽度
                 * @param height 广告高度
                 */
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    long startTime = System.currentTimeMillis();
                    // Readiness is signalled only after rendering succeeds, not when
                    // onNativeExpressAdLoad receives the ad, so listeners see the ad as loaded
                    // only once it has a rendered view.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462528L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     * <p>
     * 当广告加载成功后，调用此方法展示广告
     * </p>
     *
     * @param activity 展示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has been loaded, after destroy, or when the activity is null.
        if (expressAd != null && activity != null) {
            // 再次设置下载监听
            expressAd.setDownloadListener(new AppDownloadReporter());

            // 再次设置交互监听
            expressAd.setExpressInteractionListener(interactionListener);

            // 展示广告
            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
