/*
 * Drives one bidding round for an ad loader. initBid stores the request id, the price and two
 * notify URLs, resets state, starts the report clock and starts loading. The result handlers then
 * run: onUpperResult or onLowerResult acts only when isCheckPassed holds. Each handler records the
 * competing loader, derives an integer price from it, calls a subclass hook, and reports when the
 * matching URL is set. Prices are doubles that become integers by multiplying by 100, and
 * subclasses supply the three hooks and may override both price formulas.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBidLoader extends AdLoader {
    /**
     * Raw price passed to initBid, which also hands it to the base loader through setPrice.
     */
    public Double bidPrice;

    /**
     * 首价
     */
    public int firstPrice;

    /**
     * 二价
     */
    public int secondPrice;

    public String requestId;

    /**
     * When non-empty, onUpperResult reports the first price after finishUpper.
     */
    public String upperNotifyUrl;
    /**
     * When non-empty, onLowerResult reports the second price at the end of its work.
     */
    public String lowerNotifyUrl;

    /**
     * Set by onUpperResult before computeFirstPrice runs, which reads it; while null, the cap
     * falls back to this loader's own price.
     */
    public AdLoader upperLoader;
    /**
     * Set by onLowerResult to the loader whose price feeds computeSecondPrice.
     */
    public AdLoader lowerLoader;

    public AdLoader pendingLoader;

    /**
     * Set true on an upper result and false on a lower one.
     */
    @Deprecated
    public boolean isUpper;

    public AbstractBidLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener2, AdSlotState slotState, String bizExtraInfo) {
        super(context, controller, configItem, listener2, slotState, bizExtraInfo);
    }

    /**
     * clearState runs first, so the subclass's prepareReport always follows a cleared state.
     */
    public void runPipeline() {
        long start = System.currentTimeMillis();
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearState();
        prepareReport();

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 计算首价 该方法可重写
     */
    public int computeFirstPrice() {
        long start = System.currentTimeMillis();
        BigDecimal thresholdRatio = AdConfigManager.getInstance().getThresholdRatio();

        // 1 ~ 5 分 随机浮动
        double randomDouble = Math.random();
        // Math.random is in [0,1), so after the floor below this is a whole number from 1 to 5.
        double floorPrice = 1 + randomDouble * 5;
        floorPrice = Math.floor(floorPrice);

        // With no upper loader, the cap is built from this loader's own price.
        double upperPrice = upperLoader != null ? upperLoader.getPrice() : this.getPrice();

        // Takes the lower of own price minus 1 to 5 hundredths and the upper price plus the
        // configured ratio, then scales by 100 and truncates; e.g. price 2.50, floor 3, upper 2.30
        // and ratio 0.10 give min(2.47, 2.40), so 240.
        int firstPrice = BigDecimal.valueOf(Math.min(this.getPrice() - floorPrice * 0.01, upperPrice + thresholdRatio.doubleValue()))
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        // Keeps the result at zero or above when the own price is below the random floor.
        firstPrice = Math.max(0, firstPrice);

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstPrice;
    }


    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, with no check of load state.
        return true;
    }

    @Override
    public void onUpperResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Base handling runs before the check below.
        super.onUpperResult(loader);
        // When the check fails, nothing is recorded or reported.
        if (isCheckPassed()) {
            isUpper = true;
            // These status and phase codes are the swapped pair of those set in onLowerResult.
            setStatus(4);
            setPhase(8);
            // Must come before computeFirstPrice, which reads upperLoader.
            upperLoader = loader;
            firstPrice = computeFirstPrice();
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subclass hook runs after firstPrice is stored, so it can use it.
            finishUpper();
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice);
            if (!TextUtils.isEmpty(upperNotifyUrl)) {
                ReportBuilder.reportPlaybackState(reportSession, true, firstPrice);
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, like isAvailable.
        return true;
    }


    /**
     * Stores the fields that the result handlers read, then starts loading.
     */
    public void initBid(String requestId, Double price, String upperNotifyUrl, String lowerNotifyUrl) {
        long start = System.currentTimeMillis();
        this.requestId = requestId;
        this.bidPrice = price;
        this.upperNotifyUrl = upperNotifyUrl;
        this.lowerNotifyUrl = lowerNotifyUrl;
        this.setPrice(price);

        // State is reset and the report start time is taken before startLoad, so the timing covers
        // the whole load.
        resetState();
        reportSession.setStartTime(SystemClock.uptimeMillis());

        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPrice);

        startLoad();

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 二价获取逻辑
     * 更改价格获取逻辑只需重写此方法
     */
    public int computeSecondPrice(double winnerPrice) {
        long start = System.currentTimeMillis();
        BigDecimal scaleFactor = AdConfigManager.getInstance().getScaleFactor();
        // Adds the configured scale factor to the winner's price, scales by 100 and drops any
        // fraction; e.g. winner 1.80 and factor 0.05 give 1.85, so 185.
        int res = BigDecimal.valueOf(winnerPrice).add(scaleFactor).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    @Override
    public void onLowerResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.onLowerResult(loader);
        if (isCheckPassed()) {
            isUpper = false;
            setStatus(8);
            setPhase(4);
            this.lowerLoader = loader;
            // Derived from the lower loader's price, not from this loader's own price.
            this.secondPrice = computeSecondPrice(loader.getPrice());

            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The subclass hook runs after secondPrice is stored.
            notifyLowerWin();
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            // A failure is signalled unless the config manager reports blocked.
            if (!AdConfigManager.getInstance().isBlocked()) {
                notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(lowerNotifyUrl)) {
                ReportBuilder.reportPlaybackState(reportSession, false, secondPrice);
            }
        }


        long end = System.currentTimeMillis();
        if (end - start > 1714467462849L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLowerResult after lowerLoader and secondPrice are set.
     */
    public abstract void notifyLowerWin();

    /**
     * Called from runPipeline right after clearState.
     */
    public abstract void prepareReport();

    /**
     * Called from onUpperResult after upperLoader and firstPrice are set.
     */
    public abstract void finishUpper();
}
