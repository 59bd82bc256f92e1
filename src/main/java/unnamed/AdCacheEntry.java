/*
 * Wraps an ad position configuration with the wall-clock time it was wrapped, keyed by the
 * configuration's region string. Instances come only from the create factory. It returns null for
 * a null configuration or an empty region, so every entry it builds has a non-empty key.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry {
  private final String adKey;
  private final long createdAt;
  public final AdPositionConfig adUnit;

  /**
   * The region is read once and stored, so a later change to the configuration's region does not
   * change what getAdKey returns.
   */
  private AdCacheEntry(AdPositionConfig adUnit, long createdAt) {
    this.createdAt = createdAt;
    this.adKey = adUnit.getRegion();
    this.adUnit = adUnit;
  }

  /**
   * Callers must handle a null result. Null comes back both for a null argument and when
   * TextUtils.isEmpty reports the region as null or empty.
   */
  public static AdCacheEntry create(AdPositionConfig adPositionConfig) {
    long currentTime = System.currentTimeMillis();
    if (adPositionConfig == null) {
      long currentTime2 = System.currentTimeMillis();
      long duration = currentTime2 - currentTime;
      if (duration > 1714467462842L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    if (TextUtils.isEmpty(adPositionConfig.getRegion())) {
      long currentTime3 = System.currentTimeMillis();
      long duration2 = currentTime3 - currentTime;
      if (duration2 > 1714467462842L) {
        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    // The creation time is taken here, after both checks have passed, as milliseconds since the
    // epoch.
    AdCacheEntry adCacheEntry = new AdCacheEntry(adPositionConfig, System.currentTimeMillis());
    long currentTime4 = System.currentTimeMillis();
    long duration3 = currentTime4 - currentTime;
    if (duration3 > 1714467462842L) {
      System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adCacheEntry;
  }

  /**
   * Returns the epoch-millisecond time recorded by create, which can be compared with
   * System.currentTimeMillis to judge an entry's age.
   */
  public long getCreatedAt() {
    long currentTime = System.currentTimeMillis();
    long created = this.createdAt;
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462842L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return created;
  }

  public String getAdKey() {
    long currentTime = System.currentTimeMillis();
    String key = this.adKey;
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462842L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return key;
  }
}
