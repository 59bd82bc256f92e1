/*
 * Wraps an ad component from the component manager's ad provider, passing lifecycle calls to it
 * and routing its callbacks through an inner bridge to the caller's listener. Each load arms a
 * Handler timeout. If the timeout fires first, the caller gets a failure, and the timedOut flag
 * makes the bridge drop the component's next close or failure once. The show methods store a tip
 * text and a dialog config in fields that the bridge reads and clears on the next show callback.
 * When debug switches are on, load and show skip the component and call bridge callbacks after a
 * short delay through MainThread2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告加载器工具类
 * 用于管理和控制广告的加载、展示和生命周期
 */
public class AdLoader4 {
    // 广告管理器
    private final AdComponent adManager;
    // 监听器包装类
    private ListenerBridge listenerBridge;
    // 用于超时回调的Handler
    private Handler handler = new Handler();
    // 是否已超时
    private boolean timedOut = false;
    // 提示文本
    private String tipText;
    // 弹窗配置信息
    private Dialog2.Config dialogConfig = null;

    // 根据广告参数加载广告
    public AdLoader4(ActivityInfo2 adParam) {
        // This constructor sets no listener, so listenerBridge stays null and the timeout and
        // debug paths deliver nothing until setAdListener creates a bridge.
        adManager = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam);
    }

    /**
     * 构造函数
     *
     * @param adParam         广告参数
     * @param adListenerAdapter 广告监听器
     */
    public AdLoader4(ActivityInfo2 adParam, AdListener3 adListenerAdapter) {
        adManager = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam);
        // The bridge wraps the caller's listener so that timeout state, tip and dialog handling
        // run before each callback is passed on.
        this.listenerBridge = new ListenerBridge(adManager, adListenerAdapter);
        // 设置广告监听器
        adManager.setListener(listenerBridge);
    }

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param positionId      广告位ID
     * @param adListenerAdapter 广告监听器
     */
    public AdLoader4(Context context, String positionId, AdListener3 adListenerAdapter) {
        // The parameters are built from context and position id alone, with no banner container,
        // unlike the four-argument constructor.
        ActivityInfo2 adParam = new ActivityInfo2();
        adParam.setContext(context);
        adParam.setPositionId(positionId);
        adManager = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam);
        this.listenerBridge = new ListenerBridge(adManager, adListenerAdapter);
        // 设置广告监听器
        adManager.setListener(listenerBridge);
    }

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param positionId      广告位ID
     * @param adContainer     广告容器
     * @param adListenerAdapter 广告监听器
     */
    public AdLoader4(Context context, String positionId, ViewGroup adContainer, AdListener3 adListenerAdapter) {
        ActivityInfo2 adParam = new ActivityInfo2();
        adParam.setContext(context);
        adParam.setPositionId(positionId);
        adParam.setBannerContainer(adContainer);
        adManager = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam);
        this.listenerBridge = new ListenerBridge(adManager, adListenerAdapter);
        // 设置广告监听器
        adManager.setListener(listenerBridge);
    }

    /**
     * 预加载广告
     * 如果广告开关开启，则预加载广告
     */
    public void preloadIfEnabled() {
        // When the settings store reports the feature off, the method returns without touching the
        // component.
        if (!SettingsStore.getInstance().isFeatureEnabled()) {
            return;
        }
        adManager.preload();
    }

    /**
     * 预加载广告
     *
     * @param adParam   广告参数
     * @param delayMillis 延迟时间（毫秒）
     */
    public static void preloadAd(ActivityInfo2 adParam, int delayMillis) {
        // A zero or negative delay preloads at once on the calling thread, while a positive delay
        // defers both component creation and preload through MainThread2. Each call creates its
        // own component, separate from any instance's adManager.
        if (delayMillis > 0) {
            MainThread2.runDelayed(
                    () -> ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam).preload(),
                    delayMillis);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParam).preload();
        }
    }

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    public AdInfo getAdData() {
        return adManager.getAdInfo();
    }

    /**
     * 加载广告并设置超时时间
     *
     * @param timeOutMiss 超时时间（毫秒）
     */
    public void loadWithTimeout(long timeOutMiss) {
        // Clears any timeout or message left by an earlier load or show, so an older timer cannot
        // fire against this request.
        handler.removeCallbacksAndMessages(null);
        // When the stored debug property matches, the real load is skipped and the bridge reports
        // a close after 2000 ms, as if the ad had finished.
        boolean debugEnabled3 = DebugConfig.isEnabled() && MediaStoreKeyValueStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled3) {
            MainThread2.runDelayed(() -> {
                showAd();
            }, 2000L);
            return;
        }
        // This branch is checked only if the first debug branch did not match, and it reports a
        // failure after 2000 ms instead of loading.
        boolean debugEnabled4 = DebugConfig.isEnabled() && DramaDebug.isDebugSwitchOn();
        if (debugEnabled4) {
            MainThread2.runDelayed(() -> {
                failWithDebugError();
            }, 2000L);
            return;
        }
        // timedOut is cleared and the timer armed after load() returns. With loadWithTimeout(3000)
        // and no close or failure within 3000 ms, onTimeout reports a failure and sets timedOut,
        // so the component's later close or failure is dropped once.
        adManager.load();
        timedOut = false;
        handler.postDelayed(() -> {
            onTimeout();
        }, timeOutMiss);
    }

    /**
     * 加载广告并设置默认超时时间5秒
     */
    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000);
    }

    /**
     * 调试模式下模拟广告关闭回调
     */
    private void showAd() {
        // The null check covers the single-argument constructor, which creates no bridge.
        if (listenerBridge != null) {
            listenerBridge.onAdClosed();
        }
    }

    /**
     * 获取广告参数
     *
     * @return 广告参数
     */
    public ActivityInfo2 getAdParam() {
        return adManager.getParams();
    }

    /**
     * 刷新广告
     */
    public void refreshAd() {
        adManager.refresh();
    }

    /**
     * 检查广告是否准备好
     *
     * @return 如果广告准备好则返回true，否则返回false
     */
    public boolean isAdReady() {
        return adManager.isReady();
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {
        adManager.pause();
    }

    /**
     * 释放广告资源
     */
    public void releaseAd() {
        adManager.release();
    }

    /**
     * 恢复广告
     */
    public void resumeAd() {
        adManager.resume();
    }

    /**
     * 设置广告监听器
     *
     * @param adListenerAdapter 广告监听器
     */
    public void setAdListener(AdListener3 adListenerAdapter) {
        this.listenerBridge = new ListenerBridge(adManager, adListenerAdapter);
        // The new bridge is put on the component's parameters rather than passed to
        // adManager.setListener as in the constructors. Replacing the field means local timeout
        // and debug callbacks go to the new listener.
        adManager.getParams().setListener(listenerBridge);
    }

    /**
     * 广告加载超时处理
     */
    private void onTimeout() {
        if (listenerBridge != null) {
            // The failure goes through the bridge, which cancels handler callbacks. timedOut is
            // still false at this point, so the failure reaches the caller. The flag is set only
            // afterwards, so that the component's own later close or failure is the one dropped.
            listenerBridge.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * 调试模式下模拟广告加载失败
     */
    private void failWithDebugError() {
        if (listenerBridge != null) {
            listenerBridge.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告和弹窗
     *
     * @param activity       上下文
     * @param tipText        弹窗文本
     * @param dialogConfig2  弹窗配置
     */
    public void showWithDialog(Activity activity, String tipText, Dialog2.Config dialogConfig2) {
        // Showing cancels any pending load timeout, so an ad shown after a slow load does not then
        // report a timeout.
        handler.removeCallbacksAndMessages(null);
        boolean debugEnabled3 = DebugConfig.isEnabled() && MediaStoreKeyValueStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In the debug case nothing is shown and the tip and dialog arguments are not stored.
        // After 1 ms the bridge reports a show and a click.
        if (debugEnabled3) {
            MainThread2.runDelayed(() -> {
                destroyAdNow();
            }, 1L);
            return;
        }
        // ListenerBridge.onAdShow reads these fields, shows the tip view and dialog over the top
        // activity, and then clears them.
        this.tipText = tipText;
        this.dialogConfig = dialogConfig2;
        adManager.show(activity);
    }

    /**
     * 显示广告和Tip
     *
     * @param activity 上下文
     * @param tipText  Tip文本
     */
    public void showTipDialog(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        boolean debugEnabled3 = DebugConfig.isEnabled() && MediaStoreKeyValueStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled3) {
            MainThread2.runDelayed(() -> {
                destroyAdAfterDelay();
            }, 1L);
            return;
        }
        // A fresh config is built with duration -1 and the tip as its content. This method leaves
        // the tipText field unchanged, so the text goes into the dialog.
        Dialog2.Config config = new Dialog2.Config();
        this.dialogConfig = config;
        config.duration = -1L;
        dialogConfig.content = tipText;
        adManager.show(activity);
    }

    /**
     * 直接显示广告
     *
     * @param activity 上下文
     */
    public void showAdInActivity(Activity activity) {
        // Passing null leaves tipText empty, so onAdShow shows no tip view.
        showAdWithTip(activity, null);
    }

    /**
     * 显示广告和 Tip
     *
     * @param activity 上下文
     * @param tipText  Tip文本
     */
    public void showAdWithTip(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        boolean debugEnabled3 = DebugConfig.isEnabled() && MediaStoreKeyValueStore.getInstance()
                .getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled3) {
            MainThread2.runDelayed(() -> {
                destroyAdOnTip();
            }, 1L);
            return;
        }
        // dialogConfig is left as it is, so a config stored by an earlier show that never reached
        // onAdShow is still displayed.
        this.tipText = tipText;
        adManager.show(activity);
    }

    /**
     * 调试模式下模拟广告展示和点击回调
     */
    private void destroyAdNow() {
        // Only the debug branch of showWithDialog calls this method, and it fires a show and then
        // a click.
        if (listenerBridge != null) {
            listenerBridge.onAdShow();
            listenerBridge.onAdClick();
        }
    }

    /**
     * 调试模式下模拟广告展示和点击回调
     */
    private void destroyAdAfterDelay() {
        if (listenerBridge != null) {
            listenerBridge.onAdShow();
            listenerBridge.onAdClick();
        }
    }

    /**
     * 调试模式下模拟广告展示和点击回调
     */
    private void destroyAdOnTip() {
        if (listenerBridge != null) {
            listenerBridge.onAdShow();
            listenerBridge.onAdClick();
        }
    }

    /**
     * 监听器包装类
     */
    public class ListenerBridge extends AdListener3 {
        private final AdComponent adComponent;
        private final AdListener3 listener;

        public ListenerBridge(AdComponent adManager, AdListener3 adListenerAdapter) {
            this.adComponent = adManager;
            this.listener = adListenerAdapter;
        }

        @Override
        public void onAdLoad() {
            super.onAdLoad();
            listener.onAdLoad();
        }

        @Override
        public void onAdRequest() {
            super.onAdRequest();
            listener.onAdRequest();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Close and failure both cancel the pending timeout. If the timeout has already fired,
            // the caller has been told of a failure, so this callback is dropped and the flag is
            // reset for the next load.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onAdClosed();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            listener.onAdClick();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            listener.onAdExposed();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            // This uses the same drop-once rule as onAdClosed, so a caller never sees a second
            // failure after the timeout's failure.
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onAdFailed(msg);
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            listener.onAdSkipped();
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            listener.onAdReward();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            listener.onAdComplete();
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            // Usage is counted per ad position only when the parameters and their context both
            // exist.
            if (adComponent.getParams() != null && adComponent.getParams().getContext() != null) {
                LocalStatsStore.instance.incrementUsageFor(adComponent.getParams().getAdPosition());
            }
            // The tip is cleared even when there is no top activity, so it is dropped rather than
            // kept for a later show.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.setData(AdLoader4.this.getAdParam().getContext(), tipText, null);
                    adTipView.show(AdLoader4.this.getAdParam().getContext());
                }
                tipText = null;
            }
            // The dialog config is used at most once in the same way, whether or not an activity
            // was found to show it.
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                dialogConfig = null;
            }
            listener.onAdShow();
        }

        @Override
        public void onAdDismiss() {
            super.onAdDismiss();
            listener.onAdDismiss();
        }

        @Override
        public void onAdError(CountedValue errorReport) {
            super.onAdError(errorReport);
            listener.onAdError(errorReport);
        }
    }
}
