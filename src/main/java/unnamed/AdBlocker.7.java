package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdBlocker {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private StringBuilder logBuffer;
    private String logTag;
    private final String positionKey;
    private final String positionId;
    private String slotId;
    private long bidTime;
    private int adPositionType;


    public String sourceName;
    private static final int MAX_QUEUE_SIZE = 256;
    private static final int FLAG_ENABLED = 1 << 0;
    private static final int FLAG_BIDDING = 1 << 1;
    private static final int FLAG_BIT4 = 1 << 2;     // 待定义
    private static final int FLAG_BID_RETRY = 1 << 3;
    private static final int FLAG_CLICKED = 1 << 5;

    private final AdLoadController4 adStateManager;
    private final AtomicBoolean isRequesting;

    private AdSlotState adConfig;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    private CompositeAdListener listener;
    private ValueHolder2 adConfig2;

    public volatile boolean bidCompleted;
    private Context context;

    private final Handler mainHandler;


    public String getLoadCountString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionName() {
        long startTime = System.currentTimeMillis();
        String result = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIDDING);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (logBuffer == null) {
                logBuffer = new StringBuilder("");
            }
            logBuffer.append(log).append("\n");
            String result = logBuffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_CLICKED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public AdBlocker(Context context, @NonNull ValueHolder2 element, AdSlotState config) {

        this(context, element, config, null);
    }

    public AdBlocker(Context context, @NonNull ValueHolder2 element, AdSlotState config, AdListener2 listener) {

        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager.getInstance().hasProductMapping(element.getValue())) {
            this.positionKey = element.getValue();
            this.positionId = AdConfigManager.getInstance().getPositionId(positionKey);

        } else {
            // 无产品映射
            this.positionKey = null;
            this.positionId = element.getValue();
        }
        this.adConfig = config;

        startLoading(listener);
        this.adConfig2 = element;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.positionId;

        this.isRequesting = new AtomicBoolean(false);
        this.adStateManager = new AdLoadController4(positionId);
        this.bidCompleted = false;
    }


    /**
     * 内部类，用于连接 AdBlock 和 AdLoadController4
     */
    public static final class ControllerBridge {

        /**
         * 广告调度管理器
         */
        private final AdBlocker controller;

        public ControllerBridge(AdBlocker controller) {

            this.controller = controller;
        }

        /**
         * 将竞价价格和来源写入对应广告位的配置
         */
        public void recordMetrics(double winPrice, String sourceDn, String canonicalName) {
            long startTime = System.currentTimeMillis();
            Snapshot allowanceSnapshot = controller.getPositionState(canonicalName);
            AdPositionConfig allowance = allowanceSnapshot.getOwner();
            if (null != allowance) {
                allowance.setRatio(winPrice);
                allowance.setWeight(winPrice);
                allowance.setComment(sourceDn);
                allowance.setVersion(sourceDn);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 将区域匹配结果交给广告调度管理器
         */
        public void dispatchEvent(RegionFinder.RegionMatch regionMatch) {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.onRegionMatched(regionMatch);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.flush();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void releaseObservers() {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            boolean active = AdBlocker.isControllerActive(controller);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return active;
        }
    }


    public static class AdFailureHandler implements ConfigCallback {

        private final String adTag;
        /**
         * 广告块所属的广告调度管理器
         */
        private final AdBlocker owner;

        public AdFailureHandler(AdBlocker controller, String adTag) {

            this.adTag = adTag;
            this.owner = controller;
        }

        /**
         * 处理广告加载失败回调
         */
        private void handleFailure(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(config.getAdPosName());
            if (null != AdBlocker.getListener2(owner)) {

                AdBlocker.getListener2(owner).onAdFailed(
                        config.getAdPosName() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailure(String message) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(message);
            if (null != AdBlocker.getListener2(owner)) {

                AdBlocker.getListener2(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理广告加载失败后的操作
         */
        private void failLoad() {
            long startTime = System.currentTimeMillis();
            if (owner.hasLoadMode4()) {
                LogUtils.info(AdBlocker.getAdTag(owner),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                owner.loadAd(this.adTag);
            }
            if (null != AdBlocker.getListener2(owner)) {
                AdBlocker.getListener2(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdBlocker.getPositionId(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdBlocker.getPositionKey(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
