/*
 * Caches ad loaders per slot key in a concurrent map whose values are ConcurrentSkipListSet
 * collections of CachedLoader wrappers, kept in the order CachedLoader defines. Loaders enter
 * through registerLoader, or through storeLoaders and mergeLoaders, and each insert is followed by
 * trimExcessLoaders, which caps the candidate count at the configured limit. Read paths usually
 * call pruneSet first so that expired and invalid entries are removed and reported before any
 * choice is made. obtainLoader and obtainLoaders then hand out loaders, using selectBestLoader to
 * break ties among equal prices. The nested Providers holder and the static factories supply
 * shared and per-slot helper objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base for slot repositories. The map of slots and the closed flag are per instance, so
 * every subclass instance keeps its own cache. The String constructor adds a subclass name to the
 * log tag.
 */
public abstract class AdLoaderRepository {
    /**
     * Read only by trimExcessLoaders. When it is true, inserts still go into the sets but the size
     * cap is not applied.
     */
    public boolean closed;
    /**
     * Slot key to loader set. Both the map and the sets are concurrent, so code can iterate a set
     * while other threads add or remove entries. The Iterator.remove calls below therefore never
     * throw ConcurrentModificationException. A key can map to an empty set after clearSlot, so
     * callers test containsKey and emptiness separately.
     */
    public final Map<String, ConcurrentSkipListSet<CachedLoader>> slots;
    /**
     * Base log tag. The String constructor runs after this initializer and appends a separator and
     * the subclass name to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    {
        // The instance initializer runs before the body of either constructor. Both constructors
        // therefore start with an open repository and an empty map.
        closed = false;
        slots = new ConcurrentHashMap<>();
    }

    public AdLoaderRepository() {
    }

    public AdLoader obtainLoader(AdLoaderConfig config) {
        // The start time feeds the elapsed-time check repeated before each return in this class,
        // which prints the duration only when it exceeds the fixed constant. The same pattern
        // recurs in every method below.
        long funcStart = System.currentTimeMillis();
        String pathPrefix = config.getPathPrefix();
        boolean verbose = config.isNeedsReload();
        String type = config.getTag();
        String positionType = config.getCacheKey();
        AdLoader sourceAdLoader = config.getAdLoader();
        boolean enableDispatch = config.isEnabled();
        boolean preload = config.isPreload();
        // An unknown slot returns null without pruning. A known slot that is empty skips the walk
        // and also falls through to the final null.
        if (!slots.containsKey(pathPrefix)) {
            if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> set = slots.get(pathPrefix);
        if (set != null && !set.isEmpty()) {
            // Pruning first drops expired and invalid entries, reporting each one. If that leaves
            // nothing, the method returns null before the whitelist lookup.
            pruneSet(set);
            if (set.isEmpty()) {
                if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                    System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // Name filtering applies only when the slot key has the fixed prefix and
            // AdConfigManager whitelists the requested tag. Otherwise every loader in the set
            // passes the name test.
            boolean isInWhite = pathPrefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(type);
            Iterator<CachedLoader> iter = set.iterator();
            // Holds the priority of the last visited loader. It is passed to notifySlotEmpty if
            // this walk empties the set.
            int priority = -1;
            boolean isRemoved = false;
            boolean isComplete = false;
            while (iter.hasNext()) {
                CachedLoader cacheLoader = iter.next();
                AdLoader loader = cacheLoader.loader;
                priority = loader.getPriority();
                // Operator precedence reads as !isInWhite || (non-empty sdk name equal to the tag)
                // || (non-empty cache key equal to the requested key). Example: the slot is
                // whitelisted, the tag is "a", the loader's sdk name is "b" and its cache key
                // equals positionType, so the loader still matches.
                boolean nameMatch = !isInWhite || !TextUtils.isEmpty(loader.getSdkName()) && loader.getSdkName().equals(type) || !TextUtils.isEmpty(loader.getCacheKey()) && loader.getCacheKey().equals(positionType);
                if (!nameMatch) {
                    continue;
                }
                if (cacheLoader.isExpired()) {
                    if (DebugConfig.isDebug()) {
                        if (verbose) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // The event is reported while the entry is still in the set, so the slot
                    // snapshot attached by reportLoaderEvent includes it. The replacement report
                    // passes no backup, whereas pruneSet looks one up.
                    reportLoaderEvent(loader, 1);
                    iter.remove();
                    reportLoaderReplacement(loader, null);
                } else {
                    if (!loader.isInvalid()) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        // Outside preload, when AdConfigManager reports blocked, fallback loaders
                        // are skipped but not removed. A fallback loader has pool mode 0 and has
                        // not been cache-trimmed, and it stays cached for later calls.
                        if (!preload && isFeatureEnabled() && isFallbackLoader(loader)) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pathPrefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (loader.getLoadController() == null ? "" :
                                            loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            continue;
                        }
                        // Returns this same wrapper unless a tag or cache key was given and
                        // equal-price peers exist. In that case the peer that best matches tag,
                        // key and age wins, so the loader returned may differ from the one the
                        // walk reached.
                        AdLoader selected = selectBestLoader(config, cacheLoader, set).loader;
                        // A blacklisted choice is not returned and stays in the set. If it is the
                        // caller's own source loader, the walk only records that fact and moves
                        // on. Any other blacklisted loader has its session reported with code 1.
                        if (enableDispatch && AdUtil.isBlacklisted(selected)) {
                            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected
                                    .getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSessionTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (sourceAdLoader != null && selected == sourceAdLoader) {
                                isComplete = true;
                                continue;
                            }
                            ReportBuilder.reportSession(selected.getSession(), 1);
                            continue;
                        }
                        // Reached only after the source loader was passed over as blacklisted, so
                        // sourceAdLoader is non-null here. Because a different loader is now being
                        // handed out, the source loader's session gets the code 1 report at this
                        // point.
                        if (isComplete && selected != sourceAdLoader) {
                            ReportBuilder.reportSession(sourceAdLoader.getSession(), 1);
                        }
                        if (DebugConfig.isDebug()) {
                            if (verbose) {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (selected.getLoadController() != null ? selected.getLoadController().getPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (selected.getLoadController() != null ? selected.getLoadController().getPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (DebugConfig.isDebug()) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        // In reload mode the loader is handed out without being marked consumed.
                        // Every other mode marks it before returning.
                        if (!verbose) {
                            selected.markConsumed();
                        }
                        // Resets the session's second score to -1.0 on every loader this method
                        // hands out.
                        selected.getSession().setScore2(-1.0);

                        if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                            System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return selected;
                    }
                    if (DebugConfig.isDebug()) {
                        if (verbose) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Non-expired but invalid loaders are reported with event code 2 and removed.
                    // Expired ones used code 1 above.
                    reportLoaderEvent(loader, 2);
                    iter.remove();
                }
                // Reached only by the expired and invalid branches, because every other path
                // either returns or continues. The flag therefore means that this walk removed
                // something.
                isRemoved = true;
            }
            if (isRemoved && set.size() == 0) {
                // In this class notifySlotEmpty only times itself. Subclasses can override it to
                // react when a walk empties a slot.
                notifySlotEmpty(priority);
            }
        }
        if (System.currentTimeMillis() - funcStart > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Returns AdConfigManager's blocked state. When it is true, fallback loaders are skipped in
     * obtainLoader and selectBestLoader, and the two hasAvailable wrappers stop counting them.
     */
    public boolean isFeatureEnabled() {
        long m1 = System.currentTimeMillis();
        boolean featureEnabled = AdConfigManager.getInstance().isBlocked();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return featureEnabled;
    }

    /**
     * Returns the set instance held in the map, not a copy, so changes made by callers alter the
     * cache directly. Returns null for a null key or an unknown key. Pruning happens only when
     * asked for and only if the set is non-empty.
     */
    public Set<CachedLoader> getLoaders(String slotKey, boolean doPruning) {
        long startTime = System.currentTimeMillis();
        if (slotKey == null) {
            if (System.currentTimeMillis() - startTime > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(slotKey)) {
            if (System.currentTimeMillis() - startTime > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = slots.get(slotKey);
        if (doPruning && loaders != null && loaders.size() > 0) {
            pruneSet(loaders);
        }
        if (System.currentTimeMillis() - startTime > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loaders;
    }

    public String dumpSlot(String slotKey) {
        long m1 = System.currentTimeMillis();
        // The builder starts with a fixed header, then the slot key, then each loader's ad name in
        // set order. A missing slot yields only the header. reportLoaderEvent stores this text on
        // the loader's session.
        StringBuilder loaderInfoBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
        if (set != null) {
            loaderInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInfoBuilder.append(slotKey);
            loaderInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<CachedLoader> iterator = set.iterator();
            while (iterator.hasNext()) {
                CachedLoader cacheLoader = iterator.next();
                loaderInfoBuilder.append(cacheLoader.loader.getAdName());
                loaderInfoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String resultString = loaderInfoBuilder.toString();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultString;
    }

    public void storeLoaders(String slotKey, Set<CachedLoader> loaders) {
        long funcStart = System.currentTimeMillis();
        // 添加到已存在的loader List中
        mergeLoaders(slotKey, loaders, null);
        if (System.currentTimeMillis() - funcStart > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 删除加载器
     */
    public void removeLoader(String slotKey, AdLoader loader) {
        // Removal first tries an equality match through the skip-list set. If that finds nothing,
        // removeLoaderFromSlot falls back to a scan by loader identity. A null key or unknown slot
        // does nothing, and so does an empty set.
        long m1 = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        if (slotKey == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (slots.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> sortedSet = slots.get(slotKey);
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + (sortedSet.toString()));
            }
            if (!sortedSet.isEmpty()) {
                // A fresh wrapper is built around the loader, so set.remove succeeds only if
                // CachedLoader's ordering treats it as equal to the stored wrapper. A false result
                // sends the call to the identity-based fallback below.
                CachedLoader itemCacheLoader = CachedLoader.createWithElapsedTime(loader);
                boolean removeRet = sortedSet.remove(itemCacheLoader);
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removeRet);
                if (removeRet) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedSet.toString());
                    }
                } else {
                    // The fallback puts a new set into the map in place of this one. Any caller
                    // still holding the old instance, for example from getLoaders, no longer sees
                    // later changes to the slot.
                    removeLoaderFromSlot(slotKey, sortedSet, itemCacheLoader);
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (slots.get(slotKey).toString()));
                    }
                }
            }
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Hook that receives the priority of the last loader seen in a walk that emptied a slot. The
     * base body does nothing beyond timing.
     */
    public void notifySlotEmpty(int priority) {
        long m1 = System.currentTimeMillis();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 查询指定卡槽是否有正常的加载器
     *
     * @param slotKey 标签
     */
    public boolean hasLoaders(String slotKey, boolean forceAll) {
        // Passes a null tag and cache key, so in the whitelisted branch of hasAvailable no sdk
        // name or cache key can equal them. With forceAll true and no whitelist, any non-empty
        // pruned slot answers true.
        long m1 = System.currentTimeMillis();
        boolean hasLoader = hasAvailable(slotKey, null, null, forceAll);
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Returns the first loader in set order that is not expired, not invalid, has a session tag
     * equal to typeId and fits adType's pool rule. Nothing is pruned or removed here, and expired
     * entries are only skipped.
     */
    public AdLoader findLoaderByType(String slotKey, String typeId, int adType) {
        long start = System.currentTimeMillis();
        if (typeId == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(slotKey)) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> sortedSet = slots.get(slotKey);
        if (sortedSet == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        for (CachedLoader wrapper : sortedSet) {
            if (wrapper.isExpired()) {
                continue;
            }
            AdLoader loader = wrapper.loader;
            if (loader != null && !loader.isInvalid() && typeId.equals(loader.getSessionTag())) {
                // isLoaderAvailable splits loaders by pool: adType 1 wants delayed or shared pool
                // members, and any other value wants loaders in neither pool.
                if (isLoaderAvailable(loader, adType)) {
                    if (System.currentTimeMillis() - start > 1714467462888L) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Example: a loader in the shared pool passes when adType is 1 but fails when adType is 2. A
     * loader in neither pool fails when adType is 1 and passes for any other value.
     */
    private boolean isLoaderAvailable(AdLoader loader, int adType) {
        long start = System.currentTimeMillis();
        boolean isAvailable = false;
        if (adType == 1) {
            if (loader.isInDelayedPool() || loader.isInSharedPool()) {
                isAvailable = true;
            }
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return isAvailable;
        }
        if (!loader.isInDelayedPool() && !loader.isInSharedPool()) {
            isAvailable = true;
        }
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * Prunes and then counts the non-null loaders left. With countAll false, fallback loaders are
     * left out. Example: three loaders, one of them in pool mode 0 and not cache-trimmed, give 2
     * with countAll false and 3 with it true. A null or unknown key gives 0.
     */
    public int countLoaders2(String slotKey, boolean countAll) {
        long m1 = System.currentTimeMillis();
        if (slotKey == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        if (slots.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
            if (set != null && !set.isEmpty()) {
                pruneSet(set);
            }
            List<CachedLoader> list = new ArrayList<>();
            if (set != null) {
                for (CachedLoader cacheLoader : set) {
                    AdLoader l = cacheLoader.loader;
                    if (l == null) {
                        continue;
                    }
                    if (countAll) {
                        list.add(cacheLoader);
                    } else {
                        if (!isFallbackLoader(l)) {
                            list.add(cacheLoader);
                        }
                    }
                }
            }
            int size = list.size();
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return size;
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * Dumps every slot whose key fails the fixed-prefix test, each as key, separator and the set's
     * toString, followed by a blank line. dumpPrefixed below makes the opposite selection.
     */
    public String dumpAll() {
        long m1 = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slots.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedLoader> set = slots.get(key);
            if (set != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(set.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String ret = stringBuffer.toString();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    public String dumpPrefixed() {
        long m1 = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slots.keySet()) {
            // Same layout as dumpAll, but it keeps only the keys that start with the fixed prefix.
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedLoader> set = slots.get(key);
            if (set != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(set.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String ret = stringBuffer.toString();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Empties the set in place and leaves the key in the map. Afterwards containsKey stays true,
     * and obtainLoader returns null through its empty-set path. No loader events or replacements
     * are reported for what is cleared.
     */
    public void clearSlot(String slotKey) {
        long m1 = System.currentTimeMillis();
        if (slotKey == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (slots.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
            if (set != null) {
                set.clear();
                if (DebugConfig.isDebug()) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 是否有可用的加载器
     *
     * @param slotKey    组名
     * @param type       标签名
     * @param positionId 用于过滤
     * @param forceAll   为false时跳过兜底加载器
     */
    public boolean hasAvailable(String slotKey, String type, String positionId, boolean forceAll) {
        // Prunes the slot before deciding. A null key, an unknown key, or a set left empty by
        // pruning answers false.
        long m1 = System.currentTimeMillis();
        if (slotKey == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
            if (set != null && !set.isEmpty()) {
                // 修剪
                pruneSet(set);
            }
            if (set != null && !set.isEmpty()) {
                // Whitelisted slot: true as soon as a loader's sdk name equals the tag or its
                // cache key equals positionId. Fallback loaders are skipped here unless forceAll
                // is set.
                boolean isInWhite =
                        slotKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(type);
                if (isInWhite) {
                    Iterator<CachedLoader> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        CachedLoader wrapper = iterator.next();
                        AdLoader loader = wrapper.loader;
                        if (!forceAll && isFallbackLoader(loader)) {
                            continue;
                        }
                        boolean nameMatch = !TextUtils.isEmpty(loader.getSdkName()) && loader.getSdkName().equals(type) || !TextUtils.isEmpty(loader.getCacheKey()) && loader.getCacheKey().equals(positionId);
                        if (!nameMatch) {
                            continue;
                        }
                        if (System.currentTimeMillis() - m1 > 1714467462888L) {
                            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Slot without the whitelist: forceAll accepts any remaining loader. Otherwise
                    // a loader counts only if its pool mode is above 0. This tests pool mode
                    // alone, without the cache-trimmed check that isFallbackLoader applies.
                    if (forceAll) {
                        if (System.currentTimeMillis() - m1 > 1714467462888L) {
                            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    } else {
                        Iterator<CachedLoader> iterator = set.iterator();
                        while (iterator.hasNext()) {
                            CachedLoader wrapper = iterator.next();
                            AdLoader loader = wrapper.loader;
                            if (loader.getCachePoolMode() > 0) {
                                if (System.currentTimeMillis() - m1 > 1714467462888L) {
                                    System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }


    public boolean hasAvailableFallback(String slotKey) {
        long m1 = System.currentTimeMillis();
        // forceAll is the inverse of the blocked state. Example: when blocked, fallback-only slots
        // answer false; when not blocked, any non-empty pruned slot answers true.
        boolean hasLoader = hasAvailable(slotKey, null, null, !isFeatureEnabled());
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * 删除{@link AdLoader#isInvalid} 或已经过期的加载器
     */
    public void pruneSet(ConcurrentSkipListSet<CachedLoader> loaderSortedSet) {
        // Expired is tested before invalid, so a loader that is both gets event code 1 and a
        // replacement report rather than code 2. The skip-list iterator tolerates the removals
        // made through remove inside the loop.
        long m1 = System.currentTimeMillis();
        if (loaderSortedSet == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        int priority = -1;
        boolean isRemoved = false;
        Iterator<CachedLoader> iterator = loaderSortedSet.iterator();
        while (iterator.hasNext()) {
            CachedLoader wrapper = iterator.next();
            AdLoader loader = wrapper.loader;
            priority = loader.getPriority();
            if (wrapper.isExpired()) {
                reportLoaderEvent(loader, 1);
                // The backup is looked up before this wrapper is removed, so the set still holds
                // the expired wrapper during that lookup. The backup's loader is then passed to
                // reportLoaderReplacement.
                CachedLoader backupWrapper = findBackupEntry(wrapper);
                boolean removeRet = loaderSortedSet.remove(wrapper);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeRet);
                AdLoader backupLoader = backupWrapper != null ?
                        backupWrapper.loader : null;

                reportLoaderReplacement(wrapper.loader, backupLoader);
                isRemoved = true;
            } else if (loader.isInvalid()) {
                reportLoaderEvent(loader, 2);
                loaderSortedSet.remove(wrapper);
                isRemoved = true;
            }
        }
        // notifySlotEmpty fires only when this call both removed something and left the set empty.
        // An already empty set passed in does not trigger it.
        if (isRemoved && loaderSortedSet.size() == 0) {
            notifySlotEmpty(priority);
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds three candidate keys from the loader's controller: prefix plus position type, prefix
     * plus position type for all, and the position id. All three are empty when there is no
     * controller. Among slots whose key equals any candidate, it keeps the head of the set with
     * the highest ecpm, and ties keep the earlier one. Example: two matching slots whose heads
     * have ecpm 120 and 150 yield the 150 one.
     */
    private CachedLoader findBackupEntry(CachedLoader cacheLoader) {
        long start = System.currentTimeMillis();
        String positionType = cacheLoader.loader.getLoadController() == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.loader.getLoadController().getPositionType();
        String positionTypeAll = cacheLoader.loader.getLoadController() == null ? ""
                : StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.loader.getLoadController().getPositionTypeAll();
        String slotKey = cacheLoader.loader.getLoadController() == null ? ""
                : cacheLoader.loader.getLoadController().getPositionId();
        CachedLoader backupWrapper = null;
        try {
            for (String key : slots.keySet()) {
                if (key.equals(positionType) || key.equals(positionTypeAll) || key.equals(slotKey)) {
                    ConcurrentSkipListSet<CachedLoader> list = slots.get(key);
                    if (list == null || list.size() == 0) {
                        continue;
                    }
                    if (backupWrapper == null) {
                        backupWrapper = list.first();
                    } else {
                        if (backupWrapper.loader.getEcpm() < list.first().loader.getEcpm()) {
                            backupWrapper = list.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在遍历时被清空，返回已找到的结果
        }
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return backupWrapper;
    }

    /**
     * 添加广告
     */
    public void registerLoader(String slotKey, AdLoader loader) {
        // Null, non-cacheable and invalid loaders are ignored. Only these checks use the passed
        // loader; the wrapper stored later holds getLoadedLoader's result, which may be a
        // different object.
        long funcStart = System.currentTimeMillis();
        if (loader == null) {
            if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (!loader.isCacheable()) {
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ?
                        "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (loader.isInvalid()) {
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ?
                        "" : loader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Pool placement follows the controller flags in order: trim enabled or forced puts the
        // loader in the trimmable pool, then delayed cache, then shared cache. Delayed and shared
        // loaders skip trimming. With no controller, or none of the flags set, trimming still
        // runs.
        boolean needTrimmer = true;
        AdBlocker config = loader.getLoadController();
        if (config != null) {
            if (config.isCacheTrimEnabled() || config.isCacheTrimForced()) {
                loader.putInTrimmablePool();
                needTrimmer = true;
            } else if (config.isDelayedCache()) {
                loader.putInDelayedPool();
                needTrimmer = false;
            } else if (config.isSharedCache()) {
                loader.putInSharedPool();
                needTrimmer = false;
            }
        }

        AdLoader adLoader = loader.getLoadedLoader();
        ConcurrentSkipListSet<CachedLoader> loaders = null;
        // If the map holds the key with a null value, a new set is created here and then stored by
        // the put further down.
        if (slots.containsKey(slotKey)) {
            loaders = slots.get(slotKey);
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
            }
        } else {
            loaders = new ConcurrentSkipListSet<>();
            slots.put(slotKey, loaders);
        }
        CachedLoader wrapper = CachedLoader.createWithElapsedTime(adLoader);
        loaders.add(wrapper);
        if (DebugConfig.isDebug()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getLoadController() == null ?
                    "" : adLoader.getLoadController().getPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Trimming uses the incoming loader's controller as the keep-rule source for any surplus
        // loaders.
        if (needTrimmer) {
            // 修剪超出上限的加载器
            trimExcessLoaders(loaders, loader);
        }
        // 重新编号优先级
        boolean supportAddToken = config != null && config.isTokenSupported() &&
                loader.getBidToken() != null;
        // Renumbers every entry in set order, starting at 1 when the controller supports tokens
        // and the loader carries a bid token, and at 0 otherwise. Example: three entries with a
        // token give priorities 1, 2 and 3.
        updatePositions(loaders, supportAddToken ? 1 : 0);
        // Re-put so that a slot whose map value was null, or a set created above, ends up stored
        // under the key.
        slots.put(slotKey, loaders);
        if (DebugConfig.isDebug()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        }
        if (System.currentTimeMillis() - funcStart > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 缓存数量超出上限时修剪加载器
     *
     * @param aLoaders       缓存集合
     * @param callbackLoader 为空时取集合中的第一个
     */
    private void trimExcessLoaders(ConcurrentSkipListSet<CachedLoader> aLoaders, AdLoader callbackLoader) {
        // Does nothing while closed, for an empty set, or when the set's size is within the limit
        // taken from AdConfigManager's retry count. A null callbackLoader is replaced by the
        // loader of the set's first entry.
        long started = System.currentTimeMillis();
        if (closed) {
            if (System.currentTimeMillis() - started > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - started) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (aLoaders == null || aLoaders.size() < 1) {
            if (System.currentTimeMillis() - started > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - started) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (callbackLoader == null) {
            callbackLoader = aLoaders.first().loader;
        }
        int maxSize = AdConfigManager.getInstance().getRetryCount();
        if (aLoaders.size() > maxSize) {
            ConcurrentSkipListSet<CachedLoader> newSortedSet = new ConcurrentSkipListSet<>();
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoaders.size());
            // The first entry is captured before any removals and serves as the replacement
            // reported for every loader dropped below.
            CachedLoader holder = aLoaders.first();
            List<CachedLoader> list = new ArrayList<>();
            for (CachedLoader wrapper : aLoaders) {
                AdLoader loader = wrapper.loader;
                // Shown and expired entries are removed at once and reported. Shown, live entries
                // in pool mode 0 that are not invalid become trim candidates. Every other entry,
                // including all unshown ones, is kept unconditionally.
                if (loader.isShown()) {
                    if (wrapper.isExpired()) {
                        boolean remove = aLoaders.remove(wrapper);
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + remove + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(wrapper.hashCode()));
                        reportLoaderReplacement(loader, holder.loader);
                    } else {
                        if (loader.getCachePoolMode() == 0 && !loader.isInvalid()) {
                            list.add(wrapper);
                        } else {
                            newSortedSet.add(wrapper);
                        }
                    }
                } else {
                    newSortedSet.add(wrapper);
                }
            }

            // Sorts candidates by ecpm, highest first. At equal ecpm, t1 sorts after t2 when its
            // timestamp is not later, so newer entries come first. Example: ecpm values 30, 50 and
            // 30 with timestamps 5, 1 and 9 sort to 50, then 30 at time 9, then 30 at time 5.
            Collections.sort(list, (t1, t2) -> {
                long time1 = System.currentTimeMillis();
                if (t1.loader.getEcpm() > t2.loader.getEcpm()) {
                    if (System.currentTimeMillis() - time1 > 1714467462888L) {
                        System.out.println((System.currentTimeMillis() - time1) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return -1;
                } else if (t1.loader.getEcpm() < t2.loader.getEcpm()) {
                    if (System.currentTimeMillis() - time1 > 1714467462888L) {
                        System.out.println((System.currentTimeMillis() - time1) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 1;
                } else {
                    int result = t1.getTimestamp() <= t2.getTimestamp() ? 1 : -1;
                    if (System.currentTimeMillis() - time1 > 1714467462888L) {
                        System.out.println((System.currentTimeMillis() - time1) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
            });
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (list.size()));
            // Only candidates count against the limit, so kept non-candidates can leave the set
            // above it. Example: a limit of 2 and candidates with ecpm 50, 40, 30 and 20, none
            // protected, removes 30 and 20.
            if (list.size() > maxSize) {
                int index = 0;
                for (CachedLoader listLoaderWrapper : list) {
                    index++;
                    if (index > maxSize) {
                        AdLoader listLoader = listLoaderWrapper.loader;
                        // A surplus candidate survives if the callback loader's controller says to
                        // keep it, if its own global controller reports it valid, or if its share
                        // count is positive.
                        boolean flag1 = callbackLoader.getLoadController() != null && callbackLoader.getLoadController().shouldKeep(listLoader);
                        boolean flag2 = listLoader.getGlobalController() != null && listLoader.getGlobalController().isValid(listLoader);
                        boolean flag3 = listLoader.shareCount > 0;
                        if (flag1 || flag2 || flag3) {
                            newSortedSet.add(listLoaderWrapper);
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + listLoader.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + listLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + listLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(listLoaderWrapper.hashCode()));
                        } else {
                            boolean b1 = aLoaders.remove(listLoaderWrapper);
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + listLoader.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + listLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    listLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    b1 + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    Integer.toHexString(listLoaderWrapper.hashCode()));
                            reportLoaderReplacement(listLoader, holder.loader);
                        }
                    } else {
                        newSortedSet.add(listLoaderWrapper);
                    }
                }
            } else {
                newSortedSet.addAll(list);
            }
            // The set is rebuilt from the kept entries only when their number differs from the
            // live size. Surplus removals have already been applied to the set directly above.
            if (newSortedSet.size() > 0) {
                if (newSortedSet.size() != aLoaders.size()) {
                    aLoaders.clear();
                    aLoaders.addAll(newSortedSet);
                }
            }
            if (DebugConfig.isDebug()) {
                for (CachedLoader sortedWrapper : aLoaders) {
                    AdLoader sortedLoader = sortedWrapper.loader;
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sortedLoader.getSdkName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sortedLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(sortedWrapper.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (sortedLoader.getCachePoolMode() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - sortedWrapper.getTimestamp()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            sortedLoader.getEcpm());
                }
            }
        }
        if (System.currentTimeMillis() - started > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - started) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Assigns consecutive priorities in the set's iteration order, starting from the given value.
     * A null set is ignored.
     */
    private void updatePositions(ConcurrentSkipListSet<CachedLoader> set, int newPriority) {
        long m1 = System.currentTimeMillis();
        if (set == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        final Iterator<CachedLoader> iterator = set.iterator();

        while (iterator.hasNext()) {
            CachedLoader loader = iterator.next();
            loader.loader.setPriority(newPriority++);
        }
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 从缓存中最多取出两个加载器
     */
    public AdLoader[] obtainLoaders(AdLoaderConfig config) {
        // The array always has length 2 and unused slots stay null. An unknown key or a set left
        // empty after pruning returns the array with both slots null.
        long funcStart = System.currentTimeMillis();
        String pathPrefix = config.getPathPrefix();
        boolean verbose = config.isNeedsReload();
        String type = config.getTag();
        String positionType = config.getCacheKey();
        AdLoader sourceAdLoader = config.getAdLoader();
        boolean enableDispatch = config.isEnabled();
        AdLoader[] resultLoaders = new AdLoader[2];
        if (!slots.containsKey(pathPrefix)) {
            if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return resultLoaders;
        }
        ConcurrentSkipListSet<CachedLoader> set = slots.get(pathPrefix);
        int putCount = 0;
        CachedLoader lastWrapper = null;
        if (set != null && !set.isEmpty()) {
            pruneSet(set);
            if (set.isEmpty()) {
                if (System.currentTimeMillis() - funcStart > 1714467462888L) {
                    System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return resultLoaders;
            }
            Iterator<CachedLoader> iterator = set.iterator();
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isInWhite = pathPrefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(type);
            int putIndex = 0;
            // Stops once two loaders are collected. Unlike obtainLoader, this walk reports no
            // events for expired or invalid entries, which are only removed, and it does not skip
            // fallback loaders.
            while (iterator.hasNext() && putIndex < 2) {

                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        putIndex);
                CachedLoader wrapper = iterator.next();
                AdLoader loader = wrapper.loader;
                boolean nameMatch = !isInWhite || !TextUtils.isEmpty(loader.getSdkName()) && loader.getSdkName().equals(type) || !TextUtils.isEmpty(loader.getCacheKey()) && loader.getCacheKey().equals(positionType);
                if (!nameMatch) {
                    continue;
                }
                if (wrapper.isExpired()) {
                    if (DebugConfig.isDebug()) {
                        if (verbose) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (pathPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    iterator.remove();

                    reportLoaderReplacement(loader, null);
                } else if (loader.isInvalid()) {
                    if (DebugConfig.isDebug()) {
                        if (verbose) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    }
                    iterator.remove();
                } else if (enableDispatch && AdUtil.isBlacklisted(loader)) {
                    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (sourceAdLoader != null && loader == sourceAdLoader) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getSdkName()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        ReportBuilder.reportSession(loader.getSession(), 1);
                    }
                } else {
                    if (DebugConfig.isDebug()) {
                        if (verbose) {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" :
                                    loader.getLoadController().getPositionId()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    }
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                    // Every collected loader has its session score reset. putCount always equals
                    // the number of slots filled, and lastWrapper is the most recently collected
                    // wrapper.
                    loader.getSession().setScore2(-1.0);
                    putCount = putIndex + 1;
                    resultLoaders[putIndex] = loader;
                    putIndex = putCount;
                    lastWrapper = wrapper;
                }
            }
        }

        // With a tag or cache key given, a tie-break runs around the last collected wrapper, and
        // its winner is merged into the results.
        if (putCount > 0 && (!TextUtils.isEmpty(type) || !TextUtils.isEmpty(positionType))) {
            // The result is the last collected wrapper itself unless equal-price peers lead the
            // eligible part of the set, because selectBestLoader's scan stops at the first
            // eligible price that differs.
            AdLoader l = selectBestLoader(config, lastWrapper, set).loader;
            if (putCount == 2) {
                AdLoader l1 = resultLoaders[0];
                AdLoader l2 = resultLoaders[1];
                // 选中的加载器不在结果中时替换，出价相同时放在首位
                if (l != l1 && l != l2) {
                    if (l1.getPrice() == l2.getPrice()) {
                        resultLoaders[0] = l;
                        resultLoaders[1] = l1;
                    } else {
                        resultLoaders[1] = l;
                    }
                } else if (l1.getPrice() == l2.getPrice() && l2 == l) {
                    AdLoader ft = resultLoaders[0];
                    resultLoaders[0] = resultLoaders[1];
                    resultLoaders[1] = ft;
                }
            } else {
                resultLoaders[0] = l;
            }
        }

        // As in obtainLoader, reload mode leaves the handed-out loaders unconsumed.
        if (!verbose) {
            for (int i = 0; i < 2; i++) {
                if (resultLoaders[i] != null) {
                    resultLoaders[i].markConsumed();
                }
            }
        }
        if (System.currentTimeMillis() - funcStart > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - funcStart) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultLoaders;
    }

    /**
     * Returns the live values view of the map, so it reflects later inserts and removals of slots.
     */
    public Collection<? extends SortedSet<CachedLoader>> getAllSets() {
        long m1 = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> adLoaders = slots.values();
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adLoaders;
    }

    public Set<CachedLoader> getLoaderSet(String slotKey) {
        long m1 = System.currentTimeMillis();
        // No pruning here, so the returned live set may still hold expired or invalid wrappers.
        Set<CachedLoader> loaders = getLoaders(slotKey, false);
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loaders;
    }

    /**
     * 查询指定卡槽是否有正常的加载器
     *
     * @param slotKey
     * @param type
     * @param positionId
     */
    public boolean hasAvailableWithFallback(String slotKey, String type, String positionId) {
        long m1 = System.currentTimeMillis();
        // Same inverse-of-blocked rule as hasAvailableFallback, but a tag and cache key are
        // passed, so whitelisted slots can match by name.
        boolean hasLoader = hasAvailable(slotKey, type, positionId, !isFeatureEnabled());
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Holds one shared instance of each helper type, created when the class is first initialised.
     * The getters go by type, not by field name: getSessionProvider returns the field named
     * configProvider, and getConfigProvider returns the field named sessionProvider.
     */
    public static class Providers {
        private static final AdLoaderRegistry configProvider;
        private static final ConfigProvider sessionProvider;
        private static final AdLoaderCache strategyProvider;
        private static final AdLoaderStore statsProvider;

        static {
            configProvider = new SessionImpl();
            sessionProvider = new AdLoaderCache2();
            strategyProvider = new AdCacheStore2();
            statsProvider = new AdLoaderCache4();
        }

        /**
         * Private so that the holder is never instantiated and only its static getters are used.
         */
        private Providers() {
        }

        public static AdLoaderRegistry getSessionProvider() {
            long start = System.currentTimeMillis();
            AdLoaderRegistry provider = configProvider;
            if (System.currentTimeMillis() - start > 1714467462887L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return provider;
        }

        public static AdLoaderStore getStatsProvider() {
            long start = System.currentTimeMillis();
            AdLoaderStore provider = statsProvider;
            if (System.currentTimeMillis() - start > 1714467462887L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return provider;
        }

        public static AdLoaderCache getStrategyProvider() {
            long start = System.currentTimeMillis();
            AdLoaderCache provider = strategyProvider;
            if (System.currentTimeMillis() - start > 1714467462887L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return provider;
        }

        public static ConfigProvider getConfigProvider() {
            long start = System.currentTimeMillis();
            ConfigProvider provider = sessionProvider;
            if (System.currentTimeMillis() - start > 1714467462887L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return provider;
        }
    }

    /**
     * Creates a new session object on every call, named from a fixed prefix plus the slot key.
     * Unlike getConfigProvider it is never shared.
     */
    public static AdLoaderRegistry createSessionProvider(String slotKey) {
        long start = System.currentTimeMillis();
        SessionImpl sessionProvider = new SessionImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sessionProvider;
    }

    public static AdLoaderStore createStatsProvider(String slotKey) {
        long start = System.currentTimeMillis();
        // Creates a new stats store on every call, named from a fixed prefix plus the slot key.
        AdLoaderCache4 statsProvider = new AdLoaderCache4(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return statsProvider;
    }

    public static ConfigProvider createConfig(String slotKey) {
        long start = System.currentTimeMillis();
        // Creates a new per-slot config object on every call, built from the slot key and the true
        // flag.
        AdLoaderCache2 configProvider = new AdLoaderCache2(slotKey, true);
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return configProvider;
    }

    /**
     * Despite its name, this returns the shared AdLoaderRegistry that Providers.getSessionProvider
     * gives.
     */
    public static AdLoaderRegistry getConfigProvider() {
        long start = System.currentTimeMillis();
        AdLoaderRegistry provider = Providers.getSessionProvider();
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return provider;
    }

    public static ConfigProvider getSharedConfigProvider() {
        long start = System.currentTimeMillis();
        // Returns the shared ConfigProvider held in the field that Providers calls
        // sessionProvider.
        ConfigProvider provider = Providers.getConfigProvider();
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return provider;
    }

    public static AdLoaderStore getStatsProvider() {
        long start = System.currentTimeMillis();
        AdLoaderStore provider = Providers.getStatsProvider();
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return provider;
    }

    public static AdLoaderCache getStrategyProvider() {
        long start = System.currentTimeMillis();
        AdLoaderCache provider = Providers.getStrategyProvider();
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return provider;
    }

    /**
     * 在出价相同的加载器中选择最佳的一个，优先匹配标签，其次匹配位置，再按时间排序
     */
    private CachedLoader selectBestLoader(AdLoaderConfig config,
                                          CachedLoader sourceLoader1, ConcurrentSkipListSet<CachedLoader> aLoaders) {
        long startTime = System.currentTimeMillis();
        CachedLoader resultLoader = sourceLoader1;
        String pathPrefix = config.getPathPrefix();
        String type = config.getTag();
        String positionType = config.getCacheKey();
        boolean preload = config.isPreload();
        boolean blacklistCheck = config.isEnabled();
        // Without a tag and a cache key no tie-break is attempted, and the given wrapper is
        // returned unchanged.
        if (!TextUtils.isEmpty(type) || !TextUtils.isEmpty(positionType)) {
            List<CachedLoader> listLoader = new ArrayList<>();
            double price = sourceLoader1.loader.getPrice();
            Iterator<CachedLoader> iter = aLoaders.iterator();
            // The scan starts at the head of the set and skips the source wrapper and ineligible
            // entries. It stops at the first eligible entry whose price differs, so peers are
            // found only in an equal-price run at the front of the eligible entries. The source
            // wrapper is added first, and only once a peer is found.
            while (iter.hasNext()) {
                CachedLoader wrapper = iter.next();
                AdLoader l = wrapper.loader;
                if (l == null || wrapper.isExpired() || l.isInvalid() || wrapper == sourceLoader1) {
                    continue;
                }
                if (!preload && isFeatureEnabled() && isFallbackLoader(l)) {
                    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (l.getLoadController() == null ?
                            "" : l.getLoadController().getPositionId()) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (blacklistCheck && AdUtil.isBlacklisted(l)) {
                    continue;
                }
                if (price == l.getPrice()) {
                    if (listLoader.size() == 0) {
                        listLoader.add(sourceLoader1);
                    }
                    listLoader.add(wrapper);
                } else {
                    break;
                }
            }
            if (listLoader.size() > 0) {
                // Order: sdk name equal to the tag first, then cache key equal to the requested
                // key, and within each group the older timestamp first. Example: A (tag match,
                // time 200), B (tag match, time 100) and C (key match, time 50) sort to B, A, C,
                // so B is chosen.
                Collections.sort(listLoader, (t1, t2) -> {
                    long time = System.currentTimeMillis();
                    boolean f1 = t1.loader.getSdkName() != null && t1.loader.getSdkName().equals(type);
                    boolean f2 = t2.loader.getSdkName() != null && t2.loader.getSdkName().equals(type);
                    boolean f3 = t1.loader.getCacheKey() != null && t1.loader.getCacheKey().equals(positionType);
                    boolean f4 = t2.loader.getCacheKey() != null && t2.loader.getCacheKey().equals(positionType);
                    if (f1 && f2) {
                        int result = t1.getTimestamp() < t2.getTimestamp() ? -1 : 1;
                        if (System.currentTimeMillis() - time > 1714467462889L) {
                            System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                    if (f1) {
                        if (System.currentTimeMillis() - time > 1714467462889L) {
                            System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    } else if (f2) {
                        if (System.currentTimeMillis() - time > 1714467462889L) {
                            System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    } else {
                        if (f3 && f4) {
                            int result = t1.getTimestamp() < t2.getTimestamp() ? -1 : 1;
                            if (System.currentTimeMillis() - time > 1714467462889L) {
                                System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        } else if (f3) {
                            if (System.currentTimeMillis() - time > 1714467462889L) {
                                System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        } else if (f4) {
                            if (System.currentTimeMillis() - time > 1714467462889L) {
                                System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        } else {
                            int result = t1.getTimestamp() < t2.getTimestamp() ? -1 : 1;
                            if (System.currentTimeMillis() - time > 1714467462889L) {
                                System.out.println((System.currentTimeMillis() - time) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                    }

                });
                logSortedLoaders(listLoader, pathPrefix, type, positionType);
                resultLoader = listLoader.get(0);

                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        resultLoader.loader.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        resultLoader.loader.getAdName());
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        sourceLoader1.loader.getAdName());
            }
        }
        if (System.currentTimeMillis() - startTime > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultLoader;
    }

    /**
     * Writes one log line that lists the sorted candidates with sdk name, cache key, ad name,
     * source type, ecpm and raw timestamp. It is used only to trace why selectBestLoader picked
     * its winner.
     */
    private void logSortedLoaders(List<CachedLoader> listLoader, String pathPrefix, String type, String positionType) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pathPrefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(positionType);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedLoader cLoader : listLoader) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.loader.getSdkName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.loader.getCacheKey());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.loader.getAdName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.loader.getAdSourceType());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cLoader.getTimestamp());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(logTag, sb.toString());
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdLoaderRepository(String clazzSimpleName) {
        // The field initializer has already run, so the subclass name is appended to the base tag.
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + clazzSimpleName;
    }


    /**
     * A null loader is never a fallback. Example: pool mode 0 and not cache-trimmed gives true,
     * while pool mode 0 and cache-trimmed gives false.
     */
    public boolean isFallbackLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean isFallback = loader != null && loader.getCachePoolMode() == 0
                && !loader.isCacheTrimmed();
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isFallback;
    }

    public void mergeLoaders(String slotKey, Set<CachedLoader> aLoaders,
                             Set<CachedLoader> blockedLoaders) {
        long start = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With an empty or null input only a log line is written, and nothing is trimmed or
        // cleared.
        if (aLoaders == null || aLoaders.isEmpty()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (CachedLoader wrapper : aLoaders) {
                // When a blocked set is supplied, invalid wrappers from the input are added to it
                // first. The filter below then keeps them out of the slot.
                if (wrapper != null && wrapper.loader.isInvalid() && blockedLoaders != null) {
                    blockedLoaders.add(wrapper);
                }
            }
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoaders.toString());
            ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
                slots.put(slotKey, set);
            }
            if (blockedLoaders == null || blockedLoaders.size() == 0) {
                set.addAll(aLoaders);
            } else {
                for (CachedLoader wrapper : aLoaders) {
                    if (!blockedLoaders.contains(wrapper)) {
                        set.add(wrapper);
                    } else {
                        LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            Iterator<CachedLoader> iter = aLoaders.iterator();
            // Safe because this branch runs only for a non-empty input. The first input wrapper's
            // loader supplies the keep rules for trimming, which runs regardless of pool
            // placement.
            AdLoader l = iter.next().loader;
            // 修剪超出上限的加载器
            trimExcessLoaders(set, l);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // Empties the caller's set once its contents are in the slot. storeLoaders relies on
            // this behaviour and passes the set straight through.
            aLoaders.clear();
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoaders.toString());
        }

        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Finds the first wrapper whose loader is the same object and drops it from a copy. The copy
     * then replaces the slot's set, and the replacement happens even when no match was found.
     */
    private void removeLoaderFromSlot(String slotKey, ConcurrentSkipListSet<CachedLoader> sortedSet, CachedLoader itemCacheLoader) {
        long start = System.currentTimeMillis();
        if (itemCacheLoader == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCacheLoader.loader.getAdName());
        List<CachedLoader> list = new ArrayList<>(sortedSet);
        CachedLoader wrapper = null;
        for (CachedLoader item : list) {
            if (item.loader == itemCacheLoader.loader) {
                wrapper = item;
                break;
            }
        }
        if (wrapper != null) {
            list.remove(wrapper);
        }
        slots.put(slotKey, new ConcurrentSkipListSet<CachedLoader>(list));
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Prunes first, then answers true if any remaining loader has a pool mode above 0. A null or
     * unknown key answers false.
     */
    private boolean hasReadyLoaders(String slotKey) {
        long start = System.currentTimeMillis();
        if (slotKey == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(slotKey)) {
            ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
            if (set != null && !set.isEmpty()) {
                pruneSet(set);
            }
            List<CachedLoader> list = new ArrayList<>();
            if (set != null) {
                for (CachedLoader cacheLoader : set) {
                    AdLoader l = cacheLoader.loader;
                    if (l == null) {
                        continue;
                    }
                    if (l.getCachePoolMode() > 0) {
                        list.add(cacheLoader);
                    }
                }
            }
            boolean ret = !list.isEmpty();
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return ret;
        }
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Despite its name, this compares ecpm, and ties go to the first argument. When one argument
     * is null, the other is returned, which may also be null.
     */
    private AdLoader pickHigherPriority(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        if (loader1 == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader2;
        }
        if (loader2 == null) {
            if (System.currentTimeMillis() - start > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader1;
        }
        AdLoader result = loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
        if (System.currentTimeMillis() - start > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 上报加载器事件
     *
     * @param loader 广告加载器
     * @param type   事件类型
     */
    private void reportLoaderEvent(AdLoader loader, int type) {
        // Event code 1 marks expired removals and code 2 marks invalid ones in this class. When
        // the loader's controller has a slot key, a dumpSlot snapshot is stored on the session
        // before reporting. Callers report before removing, so the snapshot still lists the
        // loader.
        long m1 = System.currentTimeMillis();
        if (loader == null) {
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdPositionConfig config = loader.getSession();
        String loaderName = loader.getLoadController() != null ? loader.getLoadController().getSlotKey() : null;

        if (!TextUtils.isEmpty(loaderName)) {
            String slic2 = dumpSlot(loaderName);
            config.setUrl2(slic2);
        }

        // 上报事件
        ReportBuilder.reportEvent(config, loaderName, type, loader.getAdName());

        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void reportLoaderReplacement(AdLoader currentLoader, AdLoader replacementLoader) {
        long m1 = System.currentTimeMillis();
        // When AdConfigManager is not blocked, only debug lines are written and nothing else
        // happens.
        if (!AdConfigManager.getInstance().isBlocked()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSdkName() +
                    " " + currentLoader.getAdName() + " " + currentLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSdkName() + " "
                    + currentLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When blocked, a loader in pool mode 0 that has a controller is passed to
        // AdLoadHelper.showAd together with the replacement, which may be null when obtainLoader
        // or obtainLoaders remove an expired entry. A loader without a controller only logs a
        // warning.
        if (currentLoader != null && currentLoader.getCachePoolMode() == 0) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSdkName() +
                    " " + currentLoader.getAdName() + " " + currentLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (currentLoader.getLoadController() != null) {
                AdLoadHelper.showAd(currentLoader, replacementLoader);
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSdkName() + " " + currentLoader.getAdName() + " " + currentLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - m1 > 1714467462888L) {
                System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // When blocked, loaders in a non-zero pool mode reach only this debug line.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSdkName() + " " + currentLoader.getAdName() + " " + currentLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - m1 > 1714467462888L) {
            System.out.println((System.currentTimeMillis() - m1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
