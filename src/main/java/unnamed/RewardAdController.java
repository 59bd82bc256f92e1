/*
 * Decides whether a reward ad may be requested, matches that decision with a floor price that can
 * arrive before or after startLoad, loads a reward ad at that floor, and reports the loaded ad's
 * price to a server. A price that arrives early through onPriceReceived is stored in pendingPrice.
 * A price that arrives while waitingForPrice is set is used at once and cancels the 5-second timer
 * that startLoad started. Each path ends in notifyResult or, on timeout, resetAndRefresh, and both
 * post a sticky ShowStatusEvent.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * RewardAdController 类用于管理激励广告（RewardAd）的请求和管理。
 */
public class RewardAdController {

    private static volatile RewardAdController instance;
    /**
     * Replaced on each requestPrice; releaseRequest destroys the previous loader first so only one
     * stays alive.
     */
    public AdHandler2 currentRequest;

    // 记录广告最新获取到的价格
    private final AtomicLong pendingPrice = new AtomicLong(0);
    // 等待价格的倒计时订阅
    private Disposable timerSubscription;
    // 是否正在等待价格下发
    private AtomicBoolean waitingForPrice = new AtomicBoolean(false);
    /**
     * Sentinel price meaning no ad should be requested.
     */
    public static final long NONE = -1L;
    // 缓存的资格判断结果
    private Boolean cachedEligible;

    /**
     * 私有构造函数，用于防止外部实例化RewardAdController。
     */
    private RewardAdController() {
    }

    /**
     * 重置展示状态并刷新配置。
     */
    private void resetAndRefresh() {
        // Posts a hidden status before asking the reward service to reload its configuration.
        postShowStatus(false);
        ComponentManager.Companion.getInstance().getRewardService().reloadConfig();
    }

    /**
     * 获取单例实例。
     * @return RewardAdController的单例实例。
     */
    public static RewardAdController getInstance() {
        if (instance == null) {
            synchronized (RewardAdController.class) {
                if (instance == null) {
                    instance = new RewardAdController();
                }
            }
        }
        return instance;
    }

    /**
     * 上报广告价格。
     * @param adInfo 广告信息，包括广告价格等。
     */
    private void reportPrice(AdInfo2 adInfo) {
        // Any exception while building or sending the report is treated like a network error:
        // notifyResult(true, false).
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();

            // On success the ecpm is stored and the result is claimed; on error onRequestError
            // reports it as unclaimed.
            ApiClient2.getInstance().postWithRetry(
                    jsonObject,
                    response -> onReportSuccess(adInfo, response),
                    error -> onRequestError(error)
            );

        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * 等待价格的超时定时器
     */
    private void startTimer() {
        // Fires once after 5000 ms on an io thread. The Disposable is kept so cancelTimer can stop
        // it when a price arrives in time.
        timerSubscription = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::onTimerTick);
    }

    private void onTimerTick(Long t) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Once the flag is cleared, a later onPriceReceived only stores the price instead of
        // starting a request.
        waitingForPrice.set(false);
        resetAndRefresh();
    }

    private void onReportSuccess(AdInfo2 adInfo, JSONObject json) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        SettingsStore.getInstance().setSwitch(true);
        // The ecpm is saved as its decimal string form, for example 12.5 becomes "12.5".
        SettingsStore.getInstance().setStringPref2(String.valueOf(adInfo.getEcpm()));
        notifyResult(true, true);
    }

    private void postShowStatus(boolean show) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        ComponentManager.Companion.getInstance().getPriceProvider().refresh();
        // Posted as sticky so that subscribers who register later still receive the latest status.
        EventBus.getDefault().postSticky(new ShowStatusEvent(show));
    }

    private boolean tryLoadFromInfo() {
        // Only debug builds can use a debug ecpm, which skips real ad loading and reports that
        // value directly.
        if (BuildConfig.isDebug()) {

            String s = InformationEdit.getDebugEcpm();
            if (!TextUtils.isEmpty(s) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                AdInfo2 adInfo = new AdInfo2();
                adInfo.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adInfo.setSourceName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A value such as "12.5" becomes ecpm 12.5. An unparsable value returns false, so
                // requestPrice goes on to load a real ad.
                try {
                    adInfo.setEcpm(Double.parseDouble(s));
                } catch (NumberFormatException ignored) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                reportPrice(adInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * 更新展示状态并将结果通知外部。
     * @param rewarded 第一个结果标记
     * @param claimed 是否展示，同时作为第二个结果标记
     */
    private void notifyResult(boolean rewarded, boolean claimed) {
        // claimed sets both the posted show status and the second flag given to the reward
        // service.
        postShowStatus(claimed);
        ComponentManager.Companion.getInstance().getRewardService().onRewardResult(rewarded, claimed);
    }

    /**
     * 释放广告请求，取消当前请求。
     */
    private void releaseRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The loader is destroyed and the reference is dropped, so a later onAdLoaded sees
            // null and reports a failure.
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * 检测资格，按已记录的价格决定请求、等待或直接结束
     */
    public void startLoad() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingPrice.get();

            final long price = pendingPrice.get();

            // Example: if no price has arrived (0), wait up to 5 s; if the price is NONE (-1),
            // finish unclaimed; if it is 1500, request an ad with floor "1500".
            if (price == 0) {
                // 还没拿到价格，启动定时器等待价格下发
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForPrice.set(true);
                startTimer();
            } else if (price == NONE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForPrice.set(false);
                notifyResult(false, false);
            } else {

                waitingForPrice.set(false);
                requestPrice(price);
            }
        } else {
            waitingForPrice.set(false);
            notifyResult(false, false);
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // The field is not cleared here; disposing an already disposed subscription has no effect.
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    private void requestPrice(final long price) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // When the debug shortcut has already reported a price, no loader is created.
        if (tryLoadFromInfo()) {
            return;
        }

        releaseRequest();

        ActivityInfo2 activityInfo2 = new ActivityInfo2();
        activityInfo2.setApplication(AppUtils2.getApplication());
        activityInfo2.setFloorPrice(String.valueOf(price));

        // The listener is attached before load is called, so the loader's callbacks reach this
        // controller.
        currentRequest = ComponentManager.Companion.getInstance().getAdProvider().createRewardLoader(activityInfo2);
        currentRequest.setAdListener(new AdListener3() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // currentRequest may have been released by a newer request before this callback
                // runs.
                if (currentRequest == null) {
                    notifyResult(true, false);
                    return;
                }
                AdInfo2 adInfo = currentRequest.getAdInfo();
                if (adInfo == null) {
                    notifyResult(true, false);
                    return;
                }
                reportPrice(adInfo);
            }

            @Override
            public void onAdFailed(String httpErrorCode) {
                super.onAdFailed(httpErrorCode);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });

        currentRequest.load();

    }

    /**
     * 判断用户是否有资格请求激励广告，结果只计算一次。
     * @return 是否有资格请求激励广告
     */
    public boolean isEligible() {
        // Checks run in order: a disabled feature gives false; an expired date gives true even
        // when a user tag is present; a non-empty user tag or the flag gives false; otherwise
        // true. The first result is reused for every later call.
        if (cachedEligible == null) {
            if (!SettingsStore.getInstance().isFeatureEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligible = false;
                return false;
            }

            if (SettingsStore.getInstance().isDateExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligible = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserTag()) || SettingsStore.getInstance().isEnabledByFlag()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEligible = false;
                return false;
            }
            cachedEligible = true;
        }
        return cachedEligible;
    }

    /**
     * 价格下发
     * 正在等待价格时直接处理，否则先记录下来
     *
     * @param price 广告价格
     */
    public void onPriceReceived(long price) {
        // While startLoad is waiting, the price is acted on at once and the timeout is cancelled.
        // Otherwise it is stored for the next startLoad, overwriting any earlier price.
        if (waitingForPrice.get()) {
            waitingForPrice.set(false);

            cancelTimer();

            if (price != NONE) {
                requestPrice(price);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingPrice.set(price);
        }
    }
}
