/*
 * Binds the inherited load controller to one ad slot: the constructor passes both configs up, sets
 * the position key, points the cache at it and builds the loader. Later position configs are kept
 * here and forwarded to that loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotHandler extends AdLoadController2 {

    // 广告配置内容
    public PositionConfigBean positionConfig;
    /**
     * 日志tag
     */
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
    public ItemConfig adContext;

    public AdSlotHandler(ItemConfig adConfig, PositionConfigBean config) {
        super(adConfig, config);
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adContext = adConfig;

        adCache.setAdUnitId(positionKey);

        requestor = new AdPositionLoader(this, config, adConfig, canLoad());// 广告请求的入口
    }

    public void sleepFor(long timeoutMillis) {
        // The stamp becomes the timeout minus the given span, e.g. a timeout of 3000 and a span of
        // 1000 give 2000.
        selector.setStamp(selector.getTimeoutMs() - timeoutMillis);
    }

    /**
     * 设置广告配置
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        requestor.setPositionConfig(positionConfig);
    }

    @Override
    public boolean getSourceName() {
        // True until setPositionConfig supplies a non-empty config, since this constructor never
        // assigns the field.
        return positionConfig == null || positionConfig.isEmpty();
    }

    @Override
    public String getLogTag() {
        return tag;
    }
}
