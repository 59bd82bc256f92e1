/*
 * Runs one tier of an ad waterfall: a doubly linked chain of AdLoader objects from firstLoader to
 * lastLoader, with next pointing to the following tier. Loaders join at the tail through
 * appendLoader or at the head through pushLoader, and leave through removeLoader or dropLoader,
 * both of which go through detachLoader on the slot that owns the loader. Subclasses supply
 * loading, selection, display and no-fill handling through the abstract hooks, and startAsync and
 * loadAsync post a loader's first start to the main thread, guarded by the loader's shared started
 * flag. applyBidPrices turns network prices into region matches shared with later tiers and the ad
 * source, and tryFill can replace the whole chain with one loader taken from shared caches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

// One tier of a waterfall: a doubly linked chain of ad loaders from firstLoader to lastLoader.
public abstract class WaterfallSlot {
    /**
     * Passed as the first argument to RegionFinder.findMatch when applyBidPrices looks up a price
     * region.
     */
    public final int index;
    /**
     * Head of the chain; the walking methods (getFirstAvailable, isIdle, canPreempt, countLoaders,
     * indexOf, isChainValid) all start here and follow getNext.
     */
    public AdLoader firstLoader;
    /**
     * Tail of the chain; appendLoader links new loaders after it, and detachLoader moves it back
     * when the tail is removed.
     */
    public AdLoader lastLoader;
    /**
     * Controller this slot hands loader lookups, caching, show counts and price config to; the
     * constructor reads it at once for channel and logPrefix, so it must be non-null there.
     */
    public final AdBlocker adSource;
    public final String sourcePlacementId;
    public final AdSlotState requester;
    /**
     * Position name taken from the ad source; tryFill uses it as the cache key when it hands a
     * displaced loader back through putLoader.
     */
    public final String channel;
    public boolean waterfallEnabled;
    /**
     * Fed to RegionFinder.findMatch together with index and placementGroup, and returned by
     * getLevel.
     */
    private final int level;
    public boolean parallel;
    public ItemConfig.Slot selector;
    /**
     * Receives every ResultEntry sent through sendMessage; destroy sets it to null, after which
     * messages are silently dropped.
     */
    @Nullable
    public AdListener listener;
    /**
     * Starts false in the constructor and is only read back through isSkipped in this class.
     */
    public boolean skipped;
    /**
     * Set to true by tryFill when a fallback or stats loader becomes the whole chain; the branch
     * that displaces an existing loader returns true without setting it.
     */
    public boolean filled;
    public final Context context;
    /**
     * Key this slot is known by in the ad source: used for findLoader, isReadyFor, applyAdConfig
     * and incrementShowCount, and returned by getSlotId, getSessionId and getInsId.
     */
    public String slotId;
    /**
     * Only used as leading text in log lines; the constructor does not set it, so it stays null
     * until a subclass or caller assigns it.
     */
    public String slotName;

    public abstract void onReset();

    public abstract void onPause();

    /**
     * Negated by isDisabled.
     */
    public abstract boolean isSupported();

    /**
     * Called by startLoader after prepareLoad and after the loader's started flag is set.
     */
    public abstract void onLoaderStart(AdLoader adLoader);

    /**
     * Called by loadLoader after prepareLoad and after the started flag is set; this is the path
     * taken by loadAsync.
     */
    public abstract void doLoad(AdLoader adLoader);

    /**
     * isTopLoader calls this with false and findBestLoader with true.
     */
    public abstract AdLoader selectLoader(boolean z);

    public abstract void show(Activity activity, int i);

    /**
     * Called by checkAndRefill only for the last tier and only when the chain passes isChainValid.
     */
    public abstract void onNoFill();

    /**
     * Read from config.getCount(); when it is 0, applyBidPrices also pushes a price region onto
     * every loader in the chain.
     */
    public final int type;
    /**
     * Running trace of chain edits (pushes, removals, takeovers); isChainValid sends its entire
     * content with a loop report, so it keeps growing for the life of the slot.
     */
    public StringBuffer log;
    /**
     * When true, startLoader writes a RecordStore record for each loader it starts.
     */
    public boolean reportEnabled;
    public boolean cacheEnabled;
    public int maxCount;
    public List<AdLoader> loaderList;
    /**
     * Tag passed to every AdLog call; built from the ad source's own log tag.
     */
    public String logPrefix;
    public String logTag;
    public boolean preloadEnabled;
    public boolean ready;
    /**
     * Ad unit passed to AdLoaderSelector lookups; applyBidPrices reads the next slot's value to
     * ask AdConfigManager for a config when no price region matches.
     */
    public final String adUnitId;
    @Nullable
    public final String placementGroup;
    /**
     * Network name to price region, as built by applyBidPrices; null when no prices were given,
     * and the same map instance is shared with every later tier.
     */
    public Map<String, RegionFinder.RegionMatch> priceMap;
    public boolean destroyed;
    /**
     * Following tier in the waterfall; setNext only accepts a slot of the same runtime class, and
     * destroy recurses along this link.
     */
    public WaterfallSlot next;
    public boolean loading;
    /**
     * Plain value set and read through setExpireTime and getExpireTime; getSlot also returns it.
     */
    public long expireTime;

    /**
     * Copies the config into final fields; config.getAdSource() must return non-null because
     * channel and logPrefix are read from it before any other use.
     */
    public WaterfallSlot(ItemConfig config) {
        this.adSource = config.getAdSource();
        this.slotId = config.getLabel();
        this.type = config.getCount();
        this.adUnitId = config.getName();
        this.sourcePlacementId = config.getTitle();
        this.channel = this.adSource.getPositionName();
        this.listener = config.getSettings();
        this.requester = config.getListener();
        this.context = config.getContext();
        this.level = config.getSize();
        this.selector = config.getEntry();
        this.maxCount = config.getPriority();
        this.loading = false;
        // logTag starts out equal to logPrefix; both are built from the ad source's log tag.
        this.logPrefix = this.adSource.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.logTag = this.logPrefix;
        this.loaderList = new ArrayList<>();
        this.preloadEnabled = AdConfigManager.getInstance().isBlocked();
        this.log = new StringBuffer();
        this.waterfallEnabled = config.isLocked();
        this.parallel = config.isEnabled();
        this.placementGroup = config.getTag();
        this.index = config.getLevel();
        this.skipped = false;
    }

    /**
     * Returns the first loader from the head whose loadFinished flag is false, meaning it has not
     * finished loading; with loaders A (finished) then B (not finished) it returns B, and it
     * returns null for an empty chain or when every loader has finished.
     */
    public AdLoader getFirstAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (true) {
            if (current == null) {
                current = null;
                break;
            } else if (!current.loadFinished) {
                break;
            } else {
                current = current.getNext();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * A code-515 ResultEntry always goes to the listener first, and is dropped there if no
     * listener is set; the 515 event report follows only for a non-null loader, using its position
     * config and a stats snapshot from the ad source, or null when there is no ad source.
     */
    public void reportExpose(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ResultEntry message = new ResultEntry();
        message.setCode(515);
        message.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendMessage(message);
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdPositionConfig positionConfig = loader.getPositionConfig();
        AdBlocker sourceToReport = this.adSource;
        ReportBuilder.reportEvent(positionConfig, sourceToReport != null ? sourceToReport.getStatsSnapshot() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the ad source with this slot's slotId added as the middle key.
     */
    public AdLoader findLoader(String placementId, int featureCode) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.adSource.findLoader(placementId, this.slotId, featureCode);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Two passes over prices. The first finds the highest non-negative price and its network, plus
     * their average. The second turns each entry into a RegionFinder match, shares the results
     * with later tiers and gives the ad source one target match. For {a: 2.0, b: 4.0, c: -1.0}:
     * max 4.0 from b, average 6.0 / 2 = 3.0, and c is later matched at 4.0 as a bid entry. The
     * caller's map is changed, because an average entry is added to it.
     */
    public void applyBidPrices(Map<String, Double> prices, WaterfallSlot nextSlot) {
        long startTime = System.currentTimeMillis();
        // If no price is strictly above 0, highestNetworkId keeps this starting value and maxPrice
        // stays 0.
        String highestNetworkId = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdBlocker.ControllerBridge bridge = new AdBlocker.ControllerBridge(this.adSource);
        double maxPrice = 0.0d;
        double avgPrice = 0.0d;
        RegionFinder.RegionMatch defaultResult = null;
        Map<String, RegionFinder.RegionMatch> resultMap = null;
        // With an empty map resultMap stays null, so priceMap becomes null on this slot and on
        // every later one, and the target match is built from zero max and average.
        if (prices.size() > 0) {
            resultMap = new HashMap<>();
            double sum = 0.0d;
            int count = 0;
            for (Map.Entry<String, Double> priceEntry : prices.entrySet()) {
                double price = priceEntry.getValue().doubleValue();
                String networkId = priceEntry.getKey();
                // Negative prices are left out of the maximum and the average
                if (!(price < 0.0d)) {
                    count++;
                    // A strict comparison, so on a tie the first network met in map iteration
                    // order keeps the highest spot.
                    if (maxPrice < price) {
                        highestNetworkId = networkId;
                        maxPrice = price;
                    }
                    sum += price;
                }
            }
            // The average is only computed when the sum is positive, which also ensures count is
            // above zero; prices that are all zero leave avgPrice at 0 and avoid a division by
            // zero.
            if (sum > 0.0d) {
                avgPrice = sum / count;
            }
            // Adds the average under a fixed key before the second loop, so that key also gets a
            // region match and an entry in resultMap.
            prices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(avgPrice));
            for (Map.Entry<String, Double> priceEntry2 : prices.entrySet()) {
                String networkId2 = priceEntry2.getKey();
                String formattedId = networkId2;
                // formattedId only changes the log text; resultMap and findMatch still use the
                // original networkId2.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkId2)) {
                    formattedId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                double minPrice = priceEntry2.getValue().doubleValue();
                RegionFinder.RegionMatch matchResult = null;
                // Without a nextSlot no region lookup happens, and every key maps to null in
                // resultMap.
                if (nextSlot != null) {
                    boolean isBidded = false;
                    // Negative prices were left out of max and average; here they are matched at
                    // the tier's maximum and marked as bid entries, so for c at -1.0 with max 4.0
                    // the lookup uses 4.0.
                    if (minPrice < 0.0d) {
                        isBidded = true;
                        minPrice = maxPrice;
                    }
                    AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementGroup + StringDecoder.decode(new byte[]{}, new byte[]{}) + formattedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    matchResult = RegionFinder.findMatch(this.index, this.placementGroup, this.level, minPrice, networkId2);
                    // defaultResult takes the first entry's match and is replaced by the highest
                    // network's match when that entry comes up; if that match is null, the next
                    // entry's match can take its place.
                    if (defaultResult == null || networkId2.equals(highestNetworkId)) {
                        defaultResult = matchResult;
                    }
                    if (matchResult == null) {
                        AdLog.error(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementGroup + StringDecoder.decode(new byte[]{}, new byte[]{}) + formattedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When no region fits, a config request is made for the next tier's ad
                        // unit rather than this one's.
                        AdConfigManager.getInstance().requestAd(nextSlot.getAdUnitId());
                    } else {
                        // Every matched region records the tier's max as start, its average as end
                        // and the top network as displayName; label is overwritten only for bid
                        // entries.
                        matchResult.start = maxPrice;
                        matchResult.end = avgPrice;
                        matchResult.displayName = highestNetworkId;
                        if (isBidded) {
                            matchResult.label = highestNetworkId;
                        }
                        AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementGroup + StringDecoder.decode(new byte[]{}, new byte[]{}) + formattedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchResult.getSummary());
                        // Each match is dispatched through a bridge built once from this slot's ad
                        // source.
                        bridge.dispatchEvent(matchResult);
                    }
                }
                resultMap.put(networkId2, matchResult);
            }
            // Every loader gets the region keyed by its source name, or a fresh region built from
            // max, average and top network when the key is missing or maps to null.
            if (this.type == 0) {
                for (AdLoader current = this.firstLoader; current != null; current = current.getNext()) {
                    String networkName = current.getSourceConfig().getSourceName();
                    RegionFinder.RegionMatch region2 = resultMap.get(networkName);
                    if (region2 == null) {
                        region2 = RegionFinder.RegionMatch.create(this.placementGroup, maxPrice, avgPrice, highestNetworkId);
                    }
                    current.setPriceRegion(region2, null);
                }
            }
        }
        // Replaced even when resultMap is null, which clears any earlier prices.
        this.priceMap = resultMap;
        // Falls back to a region built from the computed max and average when no match was found,
        // including the case of an empty price map.
        RegionFinder.RegionMatch targetMatch = defaultResult;
        if (targetMatch == null) {
            targetMatch = RegionFinder.RegionMatch.create(this.placementGroup, maxPrice, avgPrice, highestNetworkId);
        }
        if (getAdSource() != null) {
            getAdSource().applyAdConfig(this.slotId, targetMatch);
        }
        // Every slot from nextSlot onward gets the same resultMap instance, so a change to the map
        // is seen by all of them. loadResult is set after moving to the successor, so nextSlot
        // itself never receives targetMatch; only later slots that are PositionAdLoader instances
        // do.
        WaterfallSlot chainNode = nextSlot;
        while (chainNode != null) {
            chainNode.priceMap = resultMap;
            chainNode = chainNode.next;
            if (chainNode instanceof PositionAdLoader) {
                ((PositionAdLoader) chainNode).loadResult = targetMatch;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderSelector keyed by this slot's ad unit and ad source.
     */
    public AdLoader findSlotLoader(AdLoader targetLoader, boolean allowCached) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.selectLoader(this.adUnitId, this.adSource, targetLoader, allowCached);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves a loader to the head. It is a no-op apart from the log entry when the loader is
     * already first. Otherwise it is unlinked through removeLoader with allowDrop false, so it is
     * not released, and then linked in front of the current head.
     */
    public void pushLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == this.firstLoader) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader may belong to this slot or another; detachLoader routes the unlink to its
        // owner before the loader is relinked here.
        removeLoader(loader, false);
        // If removing the loader emptied the chain, it becomes the only element and so also the
        // tail.
        if (this.firstLoader == null) {
            loader.setPrevious(null);
            loader.setNext(null);
            this.lastLoader = loader;
        } else {
            loader.setNext(this.firstLoader);
            this.firstLoader.setPrevious(loader);
            // When the old head had no successor it becomes the tail, behind the new head.
            if (this.firstLoader.getNext() == null) {
                this.lastLoader = this.firstLoader;
            }
        }
        this.firstLoader = loader;
        loader.setOwnerSlot(this);
        // At the head indexOf gives 0.
        loader.setIndex(indexOf(loader));
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once per loader: the started flag, which loadLoader also checks and sets, turns every
     * later start or load request for the same loader into a no-op. The order is prepareLoad, then
     * the flag, then the subclass hook, then an optional RecordStore record stamped with the
     * current time.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loader.prepareLoad();
        loader.started = true;
        onLoaderStart(loader);
        if (this.reportEnabled) {
            RecordStore.getInstance().putRecord(false, loader.getPositionConfig().getSlotName(), loader.getLoadKey(), loader.getPositionConfig().getAdPositionKey(), loader.getAdName(), loader.getAdType(), loader.getPositionConfig().getRatioOrDefault(), loader.getPositionConfig().getHeader(), false, System.currentTimeMillis());
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the loader's own isValid; isChainValid stops at the first loader for which this
     * is false.
     */
    public boolean isAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isValid();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False when there is no ad source; otherwise the ad source decides for this slotId.
     */
    public boolean hasPriceInfo() {
        long startTime = System.currentTimeMillis();
        boolean result = getAdSource() != null && getAdSource().isReadyFor(this.slotId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the last tier, the one with no next, reports no-fill, and only when the chain passes
     * isChainValid; an empty chain passes, so an empty last tier calls onNoFill.
     */
    public void checkAndRefill() {
        long startTime = System.currentTimeMillis();
        if (this.next == null && isChainValid()) {
            AdLog.warn(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onNoFill();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        boolean result = this.skipped;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identity comparison with the subclass's selectLoader(false); a null selection never matches,
     * so a null argument gives false.
     */
    public boolean isTopLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = selectLoader(false);
        boolean result = bestLoader != null && bestLoader == loader;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when every loader has finished and none succeeded. One unfinished loader or one
     * success returns false at once, and an empty chain counts as idle.
     */
    public boolean isIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (current != null) {
            if (!current.loadFinished) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (current.loadSucceeded) {
                long cost2 = System.currentTimeMillis() - startTime;
                if (cost2 > 1714467462853L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                current = current.getNext();
            }
        }
        long cost3 = System.currentTimeMillis() - startTime;
        if (cost3 > 1714467462853L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setExpireTime(long value) {
        long startTime = System.currentTimeMillis();
        this.expireTime = value;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader[] findLoaders(AdLoader targetLoader, boolean allowCached) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectLoaders(this.adUnitId, this.adSource, targetLoader, allowCached, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.filled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFirstLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstLoader = loader;
        this.lastLoader = loader;
        if (loader.getOwnerSlot() != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dropLoader(loader);
        this.firstLoader = loader;
        this.lastLoader = loader;
        this.firstLoader.setOwnerSlot(this);
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public WaterfallSlot getNext() {
        long startTime = System.currentTimeMillis();
        WaterfallSlot result = this.next;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long result = this.expireTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from the head and returns false if an earlier loader is still loading or holds a
     * successful, unconsumed ad. The walk stops at the loader itself or when the next loader's
     * order is above the loader's, so it also works for a loader that is not in the chain. Chain A
     * (order 1, failed), B (order 2, loading) with loader C (order 3): A is passed, B has order 2
     * ≤ 3, and B is unfinished, so the result is false. The chain must not be empty.
     */
    public boolean canPreempt(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (true) {
            if (current == loader) {
                break;
            } else if (!current.loadFinished) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (current.loadSucceeded && !current.consumed) {
                long cost2 = System.currentTimeMillis() - startTime;
                if (cost2 > 1714467462853L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                current = current.getNext();
                if (current == null || current.getOrder() > loader.getOrder()) {
                    break;
                }
            }
        }
        long cost3 = System.currentTimeMillis() - startTime;
        if (cost3 > 1714467462853L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = this.adUnitId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts by following next links only; on a looped chain this would not end, and isChainValid
     * is the method that detects and cuts loops.
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        int result = 0;
        while (current != null) {
            current = current.getNext();
            result++;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends names from start through end inclusive; if end is never reached it stops at the end
     * of the chain.
     */
    public void logChain(AdLoader start, AdLoader end) {
        long startTime = System.currentTimeMillis();
        AdLoader current = start;
        while (current != null) {
            this.log.append(current.getAdName());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same subclass selection as isTopLoader but with true.
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = selectLoader(true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loading;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlinks the loader from its owner and releases it, because removeLoader passes true down to
     * detachLoader.
     */
    public void dropLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(loader, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the ad source's show count for this slotId changes; the ad source must be non-null
     * here.
     */
    public void clearPrice(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdSource().incrementShowCount(this.slotId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at the first loader that fails isAvailable. A loader met a second time is a
     * loop: the trace is logged, the previous loader's next link is cut, the log is reported, and
     * the walk ends with true. An empty chain returns true.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        Set<AdLoader> visitedSet = new HashSet<>();
        while (current != null) {
            if (!isAvailable(current)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (visitedSet.contains(current)) {
                // A loader seen twice means the chain loops: report it and cut the link back to it
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(this.firstLoader, current);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cutting at the repeated loader's previous link removes the back edge, so later
                // walks over the chain end.
                AdLoader prev = current.getPrevious();
                if (prev != null) {
                    prev.setNext(null);
                }
                ReportBuilder.reportIntEvent(1, this.log.toString());
                current = null;
            } else {
                visitedSet.add(current);
                current = current.getNext();
            }
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * An empty chain returns at once. Otherwise only the head gets destroy, and only when destroy
     * is true; the head reference is then cleared so isEmpty reports true.
     */
    public void clearLoaders(boolean destroy) {
        long startTime = System.currentTimeMillis();
        if (this.firstLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (destroy) {
            this.firstLoader.destroy();
        }
        this.firstLoader = null;
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts loadLoader to the main thread, so the load runs later and not inside this call;
     * startAsync uses the same pattern with startLoader.
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postMain(() -> {
            loadLoader(loader);
        }, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares the started guard with startLoader, so a loader that has been started either way is
     * never loaded again here.
     */
    private void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        loader.prepareLoad();
        loader.started = true;
        doLoad(loader);
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getType() {
        long startTime = System.currentTimeMillis();
        int result = this.type;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ascending order by priority, then weight, then order, for use as a comparator. Two non-null
     * loaders never compare as 0: when all three are equal the first still gets -1. A non-null
     * before a null gives 1, two nulls give 0, and a null before a non-null gives -1. Priorities 3
     * and 5 give -1.
     */
    public int compare(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        if (a != null && b != null) {
            if (a.getPriority() == b.getPriority()) {
                if (a.getWeight() == b.getWeight()) {
                    int result = a.getOrder() <= b.getOrder() ? -1 : 1;
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1714467462853L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                int result2 = a.getWeight() <= b.getWeight() ? -1 : 1;
                long cost2 = System.currentTimeMillis() - startTime;
                if (cost2 > 1714467462853L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result2;
            }
            int result3 = a.getPriority() <= b.getPriority() ? -1 : 1;
            long cost3 = System.currentTimeMillis() - startTime;
            if (cost3 > 1714467462853L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result3;
        } else if (a != null && b == null) {
            long cost4 = System.currentTimeMillis() - startTime;
            if (cost4 > 1714467462853L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (a != null || b == null) {
            long cost5 = System.currentTimeMillis() - startTime;
            if (cost5 > 1714467462853L) {
                System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long cost6 = System.currentTimeMillis() - startTime;
            if (cost6 > 1714467462853L) {
                System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = this.slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Position counted from the head: -1 for an empty chain, and the chain length when the loader
     * is absent, so a missing loader in a three-loader chain gives 3.
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.firstLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int result = 0;
        AdLoader current = this.firstLoader;
        while (current != null && current != loader) {
            current = current.getNext();
            result++;
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries to take the chain over with a loader from shared caches; it returns false without an
     * ad source or while the source is inactive. A polled cached loader from another controller
     * leads to a lookup of a fallback loader, which becomes the whole chain when there is no
     * current loader, or when the current loader has lower priority than the cached one. With no
     * cached loader at all, a stats-provider loader is taken if there is no current loader and the
     * bottom pool allows the position.
     */
    public boolean tryFill(AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        AdBlocker source = this.adSource;
        if (source != null) {
            if (!source.isActive()) {
                AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The poll uses the ad source's request, position and slot ids, so every lookup in
            // this method refers to the same placement.
            AdLoader cacheLoader = AdLoaderCache3.getStrategyProvider().pollAdLoader(this.adSource.getRequestId(), this.adSource.getPositionId(), this.adSource.getSlotId(), false);
            if (cacheLoader != null) {
                // A cached loader owned by another controller may take this slot over
                if (cacheLoader.getLoadController() != this.adSource) {
                    AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With nothing loaded yet, a found fallback simply becomes the chain and marks
                    // the slot filled.
                    if (currentLoader == null) {
                        AdLoader fallbackLoader = AdLoaderCache3.getStrategyProvider().findAdLoader(this.adSource.getRequestId(), this.adSource.getPositionId(), this.adSource.getSlotId());
                        if (fallbackLoader != null) {
                            AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setFirstLoader(fallbackLoader);
                            this.filled = true;
                            long cost2 = System.currentTimeMillis() - startTime;
                            if (cost2 > 1714467462853L) {
                                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (currentLoader.getPriority() < cacheLoader.getPriority()) {
                        AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader fallbackLoader = AdLoaderCache3.getStrategyProvider().findAdLoader(this.adSource.getRequestId(), this.adSource.getPositionId(), this.adSource.getSlotId());
                        if (fallbackLoader != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The displaced loader is unlinked and released, handed to the ad
                            // source's cache under channel, and then synced with its own
                            // controller when it has one, all before the fallback takes over.
                            dropLoader(currentLoader);
                            putLoader(this.channel, currentLoader);
                            if (currentLoader.getLoadController() != null) {
                                currentLoader.getLoadController().syncLoaderInfo(currentLoader.getCacheKey(), currentLoader);
                            }
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setFirstLoader(fallbackLoader);
                            long cost3 = System.currentTimeMillis() - startTime;
                            if (cost3 > 1714467462853L) {
                                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only checked when no cached loader was polled, using the position config stored
                // for the ad source's position.
                boolean positionAllowed = BottomAdPoolCache.getInstance().isPositionAllowed(this.adSource.getPositionId(), AdCacheStore.getPositionConfig(this.adSource.getPositionId()));
                if (currentLoader == null && positionAllowed) {
                    AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader bLoader = AdLoaderCache3.getStatsProvider().getLoader(this.adSource.getLoadState());
                    if (bLoader != null) {
                        AdLog.info(this.logPrefix, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bLoader.getAdInfo());
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setFirstLoader(bLoader);
                        this.filled = true;
                        long cost4 = System.currentTimeMillis() - startTime;
                        if (cost4 > 1714467462853L) {
                            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!positionAllowed) {
                    AdLog.warn(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSource.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long cost5 = System.currentTimeMillis() - startTime;
        if (cost5 > 1714467462853L) {
            System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null for a null or empty list, or when no candidate has loadSucceeded. Unlike
     * compare, a higher value wins here, and among ties on priority and weight the larger order
     * wins; with priorities equal and orders 1 and 4, the order-4 loader is returned. A full tie
     * keeps the earlier candidate.
     */
    public AdLoader findBestLoaded(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if (loaders != null && loaders.size() != 0) {
            // Highest priority wins, then weight, then order
            for (AdLoader candidate : loaders) {
                if (candidate.loadSucceeded && (best == null || best.getPriority() < candidate.getPriority() || best.getPriority()
                        == candidate.getPriority() && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight() && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to the ad source, which must be non-null.
     */
    public AdLoader getBestLoader(boolean waitIfTimeout, boolean allowFallbackScan) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.adSource.selectBestLoader(waitIfTimeout, allowFallbackScan);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ready;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = this.firstLoader == null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the loader to the ad source's cache under the given network name.
     */
    public void putLoader(String networkName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.adSource.cacheLoader(networkName, loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the removal, then unlinks; allowDrop decides whether the loader is also released.
     */
    public void removeLoader(AdLoader loader, boolean allowDrop) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, allowDrop);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing for null. A loader owned by this slot is searched for and unlinked here; one
     * owned by another slot is passed on to that slot. A loader with no owner but with neighbour
     * links is only logged, and its links are left as they are.
     */
    private void detachLoader(AdLoader loader, boolean dropCache) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        WaterfallSlot parentSlot = loader.getOwnerSlot();
        if (parentSlot == this) {
            // Find the loader in this chain and unlink it from its neighbours
            AdLoader current = loader;
            // The search only runs when the loader is not already the head; it ends at the loader
            // or at the end of the chain.
            if (current != this.firstLoader) {
                current = this.firstLoader;
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == this.firstLoader) {
                    current = null;
                }
            }
            // If the loader is not found in the chain nothing is unlinked, but a release can still
            // follow below.
            if (current != null) {
                if (current == this.firstLoader) {
                    // Removing the head just advances firstLoader to its successor.
                    this.firstLoader = current.getNext();
                } else if (current == this.lastLoader) {
                    this.lastLoader = current.getPrevious();
                    if (current.getPrevious() != null) {
                        current.getPrevious().setNext(null);
                    }
                } else {
                    if (current.getPrevious() != null) {
                        current.getPrevious().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrevious(current.getPrevious());
                    }
                }
                // The removed loader's own links are cleared so it cannot reach its former
                // neighbours.
                current.setPrevious(null);
                current.setNext(null);
            }
            // Release happens for a loader owned by this slot whether or not it was found in the
            // chain.
            if (dropCache) {
                loader.release();
            }
        } else if (parentSlot != null) {
            parentSlot.detachLoader(loader, dropCache);
        } else if (loader.getPrevious() != null || loader.getNext() != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the loader after the current tail, or makes it the head of an empty chain, then claims
     * ownership and records its position, so a third loader appended gets index 2. It does not
     * unlink the loader from another slot first; pushLoader is the method that does that.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.log.append(loader.getAdName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.firstLoader == null) {
            this.firstLoader = loader;
        } else {
            this.lastLoader.setNext(loader);
            loader.setPrevious(this.lastLoader);
        }
        this.lastLoader = loader;
        loader.setOwnerSlot(this);
        loader.setIndex(indexOf(loader));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tiers in one waterfall must share a runtime class; a different subclass throws
     * IllegalArgumentException, and a null slot throws NullPointerException from getClass.
     */
    public void setNext(WaterfallSlot slot) {
        long startTime = System.currentTimeMillis();
        if (slot.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.next = slot;
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoader to the main thread; the started guard makes repeated posts for one loader
     * harmless.
     */
    public void startAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postMain(() -> {
            startLoader(loader);
        }, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.reportEnabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this slot and, by recursion along next, every later tier as destroyed and drops their
     * listeners; the loaders in the chains are not touched here.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.destroyed = true;
        this.listener = null;
        if (this.next != null) {
            this.next.destroy();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Messages are dropped without error when no listener is set, for example after destroy.
     */
    public void sendMessage(ResultEntry message) {
        long startTime = System.currentTimeMillis();
        if (this.listener == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.listener.onResult(message);
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1714467462853L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdBlocker getAdSource() {
        long startTime = System.currentTimeMillis();
        AdBlocker result = this.adSource;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * allowFallback is passed as the first argument, waitIfTimeout, while the fallback scan flag
     * is always false.
     */
    public AdLoader pollLoader(boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader result = getBestLoader(allowFallback, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public SlotTracker getTracker() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    public AdBlocker getController() { return adSource; }
    /**
     * Removes the loader from loaderList only; the linked chain and the loader's ownership stay
     * unchanged.
     */
    public void detach(AdLoader loader) { loaderList.remove(loader); }
    public long getSlot() { return getExpireTime(); }
    public String getSessionId() { return getSlotId(); }
    public String getInsId() { return getSlotId(); }
    /**
     * The inverse of the subclass's isSupported.
     */
    public boolean isDisabled() { return !isSupported(); }
    /**
     * Same result as isIdle: true for an empty chain or when every loader has finished without
     * success.
     */
    public boolean isCompleted() { return isIdle(); }
}
