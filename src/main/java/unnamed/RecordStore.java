/*
 * Keeps bid records in memory keyed by bid price, mirrors them as one JSON string in an MMKV
 * store, and turns a record into a string map for display. The single instance, built when
 * InstanceHolder is first initialized, fills the map from storage once in its constructor.
 * putRecord, markShowed and buildDisplayMap then read and change the in-memory map, and each
 * change they make calls scheduleSave, which hands a full re-serialization to
 * HandlerUtils.dispatchTask instead of writing inline. Records more than one day past their
 * requestTime count as expired: buildDisplayMap drops them and putRecord overwrites them. Each
 * method times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class RecordStore {
  private static final String logTag;
  private static final String backupKey;
  /**
   * Key under which the whole record map is kept as JSON; loadFromStorage reads it and
   * saveToStorage overwrites it.
   */
  private static final String storageKey;

  static {
    logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Keyed by bid price, so at most one record per price; the concurrent map lets the dispatched
   * save iterate it while other threads keep updating it.
   */
  private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap();
  /**
   * Field initializers run before the constructor body, so the store is open by the time
   * loadFromStorage reads from it.
   */
  private final MMKV storage = MmkvStore.getStore(StringDecoder.decode(new byte[] {}, new byte[] {}));

  public static RecordStore getInstance() {
    long startTime = System.currentTimeMillis();
    RecordStore result = InstanceHolder.getInstance();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  private boolean isExpired(BidRecordBean bean) {
    long startTime = System.currentTimeMillis();
    // Expired after 24 hours (86,400,000 ms): a record requested 25 hours ago is expired, one from
    // 23 hours ago is not, and a future requestTime gives a negative difference that never
    // expires.
    boolean result = System.currentTimeMillis() - bean.requestTime > 24L * 60L * 60L * 1000L;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  private void loadFromStorage() {
    long startTime = System.currentTimeMillis();
    // A missing key returns the empty default, which the isEmpty check skips, so a fresh store
    // leaves the map empty.
    String recordsJson = this.storage.decodeString(storageKey,
        "");
    if (!TextUtils.isEmpty(recordsJson)) {
      LogUtils.verboseChunked(logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {}) + recordsJson);
      // The TypeReference makes the keys come back as Integer, matching the int bid prices used
      // for lookups.
      Map<Integer, BidRecordBean> loaded = JSON.parseObject(recordsJson,
          new TypeReference<Map<Integer, BidRecordBean>>() {
          });
      // putAll adds to whatever is already in the map; a null or empty parse result leaves it
      // untouched.
      if (loaded != null && !loaded.isEmpty()) {
        this.records.putAll(loaded);
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private boolean hasCacheEntry() {
    long startTime = System.currentTimeMillis();
    boolean result = AdLoaderFactory8.getProvider(StringDecoder.decode(new byte[] {}, new byte[] {})) != null;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public void markShowed(String sdkSessionId, String bidSessionId, int bidPrice) {
    long startTime = System.currentTimeMillis();
    LogUtils.verboseChunked(logTag,
        StringDecoder.decode(new byte[] {},
            new byte[] {}) + bidSessionId + StringDecoder.decode(new byte[] {},
            new byte[] {}) + bidPrice + StringDecoder.decode(new byte[] {},
            new byte[] {}) + sdkSessionId);
    BidRecordBean record = this.records.get(bidPrice);
    // Lookup is by price only, so the flag is set only when the stored record came from the same
    // bid session; a call for another bid at that price, or a null bidSessionId, changes and saves
    // nothing.
    if (record != null && bidSessionId != null && bidSessionId.equals(record.sourceSessionId)) {
      // Changes the bean in place; the scheduled save then writes the whole map, not just this
      // record.
      record.isShowed = true;
      scheduleSave();
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns null when no record exists for the price or when it has expired; an expired record is
   * also removed and the removal saved.
   */
  public ArrayMap<String, String> buildDisplayMap(int bidPrice, boolean includeExtreme) {
    long startTime = System.currentTimeMillis();
    ArrayMap<String, String> result = null;
    BidRecordBean record = this.records.get(bidPrice);
    if (record != null) {
      if (!isExpired(record)) {
        result = new ArrayMap<>();
        // sourceType selects one of four fixed values for this entry, with a fallback for any
        // other type; calling equals on the constant keeps a null sourceType on the fallback path.
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
          result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
          result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
          result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(record.sourceType)) {
          result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
          result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The scale factor is added to ecpm, then the sum is multiplied by 100 and truncated
        // toward zero: ecpm 1.234 with factor 0.5 gives 173.4, stored as "173".
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf((int) ((record.ecpm + AdConfigManager.getInstance().getScaleFactor().doubleValue()) * 100D)));
        // This entry comes from the caller's flag, not from anything stored in the record.
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), includeExtreme ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Reflects the stored isShowed flag, so a prior markShowed for the same bid session
        // changes this value.
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.isShowed ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        this.records.remove(bidPrice);
        scheduleSave();
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public void putRecord(boolean isExtreme, String sdkSessionId, String bidSessionId, String winSessionId, String sourceType, int bidPrice, double ecpm, String engineName, boolean isShowed, long requestTime) {
    long startTime = System.currentTimeMillis();
    LogUtils.verboseChunked(logTag,
        StringDecoder.decode(new byte[] {},
            new byte[] {}) + bidSessionId + StringDecoder.decode(new byte[] {},
            new byte[] {}) + ecpm + StringDecoder.decode(new byte[] {},
            new byte[] {}) + bidPrice + StringDecoder.decode(new byte[] {},
            new byte[] {}) + winSessionId + StringDecoder.decode(new byte[] {},
            new byte[] {}) + sourceType + StringDecoder.decode(new byte[] {},
            new byte[] {}) + engineName + StringDecoder.decode(new byte[] {},
            new byte[] {}) + isExtreme + StringDecoder.decode(new byte[] {},
            new byte[] {}) + sdkSessionId + StringDecoder.decode(new byte[] {},
            new byte[] {}) + isShowed + StringDecoder.decode(new byte[] {},
            new byte[] {}) + requestTime);
    // Records missing a bid session id or source type are dropped before any lookup or save.
    if (bidSessionId == null || sourceType == null) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1714467462941L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    BidRecordBean existing = this.records.get(bidPrice);
    // Serializing the existing record is done only when logging is enabled, so the JSON cost is
    // skipped otherwise.
    if (existing != null && LogUtils.isEnabled()) {
      LogUtils.verboseChunked(logTag,
          StringDecoder.decode(new byte[] {},
              new byte[] {}) + JSON.toJSONString(existing));
    }
    // Replaces the stored record when none exists, it is expired, it belongs to another SDK
    // session, or the new ecpm is higher; with the same session and stored ecpm 2.0, a new 1.5
    // keeps the old record and skips the save while 2.5 replaces it.
    if (existing == null || isExpired(existing) || !sdkSessionId.equals(existing.sessionId) || existing.ecpm < ecpm) {
      // isExtreme appears only in the log line above; the bean is built from the other nine
      // arguments.
      this.records.put(bidPrice, new BidRecordBean(sdkSessionId, bidSessionId, winSessionId, sourceType, bidPrice, ecpm, engineName, isShowed, requestTime));
      scheduleSave();
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Private, so the holder's static field is the only instance and the load from storage happens
   * once.
   */
  private RecordStore() {
    loadFromStorage();
  }

  private void saveToStorage() {
    long startTime = System.currentTimeMillis();
    // Serializes the entire map each time, so every save writes a full snapshot over the previous
    // value.
    String recordsJson = JSON.toJSONString(this.records);
    LogUtils.verboseChunked(logTag,
        StringDecoder.decode(new byte[] {},
            new byte[] {}) + recordsJson);
    this.storage.encode(storageKey, recordsJson);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private void scheduleSave() {
    long startTime = System.currentTimeMillis();
    // Defers the write to HandlerUtils.dispatchTask; several quick changes each schedule their own
    // save, and each writes whatever the map holds when it runs.
    HandlerUtils.dispatchTask(() -> saveToStorage());
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1714467462941L) {
      System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, under class-initialization locking, on first use of
     * InstanceHolder, which gives lazy thread-safe creation without explicit synchronization.
     */
    private static final RecordStore instance = new RecordStore();

    private InstanceHolder() {

    }

    public static RecordStore getInstance() {
      long startTime = System.currentTimeMillis();
      RecordStore result = instance;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1714467462940L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
    }
  }
}
