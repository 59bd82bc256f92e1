/*
 * Builds the ad items for one position from its config entries, pairing each entry with the price
 * region that adManager.priceMap holds for its platform and with the shape that
 * RegionMatcher.findShape picks for its eCPM price. An entry is dropped, with a warning, when no
 * region is found, no shape fits its price, or its price is below a positive region start.
 * bindAdLoader later hands each kept item's region and shape to its AdLoader. The other overrides
 * pass straight through to AdPositionLoader. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 广告预处理
 */
public class AdSelector extends AdPositionLoader {

    /**
     * 广告管理器
     */
    public PositionAdLoader adManager;

    public AdSelector(PositionAdLoader adManager, PositionConfigBean positionConfig, ItemConfig itemsLoader, boolean diskLoader) {
        super(adManager, positionConfig, itemsLoader, diskLoader);
        // The same manager also goes to the superclass; this typed copy gives findRegionMatch
        // access to priceMap.
        this.adManager = adManager;
    }

    @Override
    public void logAdList(List<AdItem> adList) {
        long startTime = System.currentTimeMillis();
        super.logAdList(adList);
        // After the superclass has logged the list, its size is stored in the CacheKey singleton
        // under KEY_AD_COUNT, so adList must not be null.
        CacheKey.getInstance().put(CacheKey.KEY_AD_COUNT, adList.size());
        // Every method here uses this timing pattern: it measures the wall-clock time around the
        // work and prints only past the fixed limit, so the return value is never affected.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List assignRanks(List adList) {
        long startTime = System.currentTimeMillis();
        List<AdItem> result = super.assignRanks(adList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过广告平台找到其广告区间信息
     *
     * @param platform 广告平台
     * @return 区间匹配信息
     */
    public RegionMatcher.RegionMatch findRegionMatch(String platform) {
        long startTime = System.currentTimeMillis();
        // A platform with no entry in priceMap falls back to one fixed key from StringDecoder, so
        // all unknown platforms share that entry; if it is also missing, get returns null.
        if (!adManager.priceMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RegionMatcher.RegionMatch regionMatch = adManager.priceMap.get(platform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return regionMatch;
    }

    @Override
    public List<AdItem> buildAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> adItems = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config list yields an empty item list, not null.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : adConfig) {
                double ecpmPrice = config.getEcpmPrice();
                RegionMatcher.RegionMatch regionMatch = findRegionMatch(config.getAdPlatform());
                // findShape runs only when a region exists; a null result means no shape fits this
                // price within the region.
                AdShape.DimensionAttr dimensionAttr = (regionMatch != null) ? RegionMatcher.findShape(ecpmPrice, regionMatch) : null;
                // A region start of 0.0 or below disables the lower bound: with start 5.0, an ecpm
                // of 3.0 is rejected and warned about, while with start 0.0 the same price is
                // kept.
                if (dimensionAttr != null) {
                    // 价格低于区间下限的配置不参与加载
                    if (!(regionMatch.start > 0.0 && ecpmPrice < regionMatch.start)) {
                        AdItem adItem = new AdItem();
                        adItem.regionMatch = regionMatch;
                        adItem.configItem = config;
                        adItem.dimensionAttr = dimensionAttr;
                        adItems.add(adItem);
                        // The debug string is built only when logging is enabled; the below-start
                        // warning in the else branch is logged without this check.
                        if (LogUtils.isEnabled()) {
                            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionMatch.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + dimensionAttr.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dimensionAttr.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionMatch.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionMatch.start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (regionMatch == null) {
                    // Neither the platform key nor the fallback key had a region.
                    if (LogUtils.isEnabled()) {
                        LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A region exists, but findShape returned no shape for this price.
                    if (LogUtils.isEnabled()) {
                        LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionMatch.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public void setPositionConfig(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAdLoader(AdItem adItem, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.bindAdLoader(adItem, adLoader);
        // After the superclass binding, the loader gets the item's price region and shape. Items
        // from buildAdItems always carry a non-null region and shape.
        adLoader.setPriceRegion(adItem.regionMatch, adItem.dimensionAttr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTags(String tagKey, String tagValue) {
        long startTime = System.currentTimeMillis();
        super.setTags(tagKey, tagValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAsync(@MainThread AdCallback2 callback) {
        long startTime = System.currentTimeMillis();
        super.loadAsync(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterValidAds(List adList) {
        long startTime = System.currentTimeMillis();
        List<AdItem> result = super.filterValidAds(adList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortAds(List adList, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdItem> result = super.sortAds(adList, comparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
