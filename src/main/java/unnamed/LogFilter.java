/*
 * Decides whether a log tag should be printed by matching it against a set of active LogConfigE
 * values held by one shared instance. The active set starts as a copy of the defaults filled in
 * the static block. applyExclusions rebuilds it from those defaults and then removes the given
 * tags. shouldLog accepts a tag whose text contains the value of any active entry, and
 * LogFilterHolder creates the instance lazily.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {
    
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();

    /**
     * Per-instance working set; always a subset of DEFAULT_TAGS, since it is only ever filled from
     * it and then shrunk.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    /**
     * @param excludeTags 需要排除的标签，为空时使用默认标签
     */
    public void applyExclusions(LogConfigE[] excludeTags) {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing and refilling first means exclusions do not accumulate: each call starts from
        // the full defaults, so a tag excluded earlier comes back unless it is listed again. A
        // null array leaves all defaults active, and tags not in the set are ignored.
        activeTags.clear();
        activeTags.addAll(DEFAULT_TAGS);
        
        if (excludeTags != null) {
            for (LogConfigE tag : excludeTags) {
                activeTags.remove(tag);
            }
        }
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467463170L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogFilter getInstance() {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        LogFilter byCompositeKey = LogFilterHolder.getInstance();
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467463170L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byCompositeKey;
    }

    /**
     * The static block has finished filling DEFAULT_TAGS before any constructor runs, because
     * class initialization completes before instances are created, so this copy always holds every
     * default.
     */
    private LogFilter() {
        // 默认显示所有标签
        activeTags.addAll(DEFAULT_TAGS);
    }

    public boolean shouldLog(String tag) {
        //系统当前时间
        long currentTimeMillis = System.currentTimeMillis();
        if (tag == null) {
            long thisInterval = System.currentTimeMillis() - currentTimeMillis;
            if (thisInterval > 1714467463170L) {
                System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Matching is by substring, not equality: a tag passes when any active value appears
        // anywhere inside it, and the loop returns at the first match. With no active tags, every
        // non-null tag is rejected.
        for (LogConfigE activeTag : activeTags) {
            if (tag.contains(activeTag.getValue())) {
                long thisInterval = System.currentTimeMillis() - currentTimeMillis;
                if (thisInterval > 1714467463170L) {
                    System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long thisInterval = System.currentTimeMillis() - currentTimeMillis;
        if (thisInterval > 1714467463170L) {
            System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class LogFilterHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE only when LogFilterHolder is first initialized,
         * and class initialization is thread-safe, so the single instance is built once.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private LogFilterHolder() {}

        public static LogFilter getInstance() {
            //系统当前时间
            long currentTimeMillis = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long thisInterval = System.currentTimeMillis() - currentTimeMillis;
            if (thisInterval > 1714467463170L) {
                System.out.println(thisInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    static {
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }
}
