/*
 * Decides whether an ad slot may be shown, using an ad configuration loaded on a dispatched task
 * plus a persisted flag. init installs an empty AdConfig at once and dispatches a task that
 * replaces it with presets from AdPresetLoader. A slot key is mapped to a position type first
 * through AdCacheStore and otherwise by searching each configured position's ad ids; the type then
 * selects the position whose buildAdInfo result is returned. Type 5 slots in queryAdResult also
 * need the first launch to be done and the stored flag, which recordShown sets after a type 5
 * display, to be unset.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;

public class AdDisplayPolicy implements AdPolicy {
  /**
   * Key of the boolean in the key-value store that recordShown sets to true after a type 5
   * display; isSwitchOn reads it with a default of false.
   */
  private static final String KEY_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static AdPolicy instance;
  public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final boolean DEBUG_ENABLED = true;
  /**
   * Volatile so the configuration assigned by the dispatched load becomes visible to threads that
   * query afterwards; it is replaced whole, never mutated here.
   */
  private volatile AdConfig adConfig;
  private final AdPresetLoader configLoader = new AdPresetLoader();

  /**
   * Stops at the first position, in list order, whose positionType equals the code; a null or
   * disabled configuration gives false without scanning.
   */
  private boolean isTypeEnabled(int typeCode) {
    boolean typeMatch = false;
    long currentTime = System.currentTimeMillis();
    if (this.adConfig != null && this.adConfig.enabled) {
      Iterator<AdConfig.AdPosition> it = this.adConfig.positions.iterator();
      while (it.hasNext()) {
        AdConfig.AdPosition adPosition = it.next();
        if (typeCode == adPosition.positionType) {
          typeMatch = true;
          break;
        }
      }
    }
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return typeMatch;
  }

  /**
   * True only when ThrottleUtils.firstLaunchDone is set and the stored flag is false or missing
   * (false is the default given to getBoolean). After recordShown stores true, this returns false
   * while that flag stays set.
   */
  private boolean isSwitchOn(String adUnitKey) {
    boolean canShow;
    long currentTime = System.currentTimeMillis();
    boolean needFirstLaunchHit = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(KEY_SWITCH, false);
    canShow = ThrottleUtils.firstLaunchDone && !needFirstLaunchHit;
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return canShow;
  }

  /**
   * Same first-match scan as isTypeEnabled, but it never returns null. With no match, or a missing
   * or disabled configuration, a new default AdPosition is returned, so callers can call
   * buildAdInfo directly.
   */
  private AdConfig.AdPosition findItem(int typeCode) {
    AdConfig.AdPosition matched = null;
    long currentTime = System.currentTimeMillis();
    if (this.adConfig != null && this.adConfig.enabled) {
      Iterator<AdConfig.AdPosition> it = this.adConfig.positions.iterator();
      while (it.hasNext()) {
        AdConfig.AdPosition position = it.next();
        if (typeCode == position.positionType) {
          matched = position;
          break;
        }
      }
    }
    AdConfig.AdPosition adPositionConfig = matched == null ? new AdConfig.AdPosition() : matched;
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adPositionConfig;
  }

  /**
   * Runs on the task dispatched by init. The log reports milliseconds since init captured
   * startTime. If loadPresets returns null, the null checks on adConfig make every type test fail.
   */
  private void loadConfigAsync(Context context, long startTime) {
    long currentTime = System.currentTimeMillis();
    this.adConfig = this.configLoader.loadPresets(context);
    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The enabled checks repeat those inside isTypeEnabled, so the result equals
   * isTypeEnabled(typeCode).
   */
  private boolean isAdAllowed(int typeCode) {
    long currentTime = System.currentTimeMillis();
    boolean allowedByToggle = this.adConfig != null && this.adConfig.enabled && isTypeEnabled(typeCode);
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return allowedByToggle;
  }

  public static AdPolicy getInstance() {
    long currentTime = System.currentTimeMillis();
    if (instance == null) {
      instance = new AdDisplayPolicy();
    }
    AdPolicy adPolicy = instance;
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adPolicy;
  }

  /**
   * A cached PositionConfigBean wins, even when the loaded configuration is disabled. Otherwise
   * the first position whose adIds contains the key, compared with equals, gives the type, and
   * positions with null adIds are skipped. 0 means the key was not found. Example: with positions
   * of type 2 holding ids [a] and type 5 holding [a, b], key a resolves to 2 and key b to 5.
   */
  private int getAdPositionType(String unitKey) {
    long currentTime = System.currentTimeMillis();
    PositionConfigBean adConfig = AdCacheStore.getCachedPositionConfig(unitKey);
    if (adConfig != null) {
      int type = adConfig.getAdPositionType();
      long currentTime2 = System.currentTimeMillis();
      long duration = currentTime2 - currentTime;
      if (duration > 1714467462740L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return type;
    }
    if (this.adConfig != null && this.adConfig.enabled) {
      Iterator<AdConfig.AdPosition> it = this.adConfig.positions.iterator();
      while (it.hasNext()) {
        AdConfig.AdPosition adPosition = it.next();
        if (adPosition.adIds != null) {
          Iterator<String> it2 = adPosition.adIds.iterator();
          while (it2.hasNext()) {
            if (it2.next().equals(unitKey)) {
              int type2 = adPosition.positionType;
              long currentTime3 = System.currentTimeMillis();
              long duration2 = currentTime3 - currentTime;
              if (duration2 > 1714467462740L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return type2;
            }
          }
        }
      }
    }
    long currentTime4 = System.currentTimeMillis();
    long duration3 = currentTime4 - currentTime;
    if (duration3 > 1714467462740L) {
      System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 0;
  }

  /**
   * With enableFirstLaunchCheck false it returns at once a holder whose cacheEnabled is false,
   * without consulting the configuration. Otherwise a built holder comes back only for a type 5
   * slot that passes isSwitchOn and isAdAllowed. Any other type, including 0 from an unknown key,
   * gets the cacheEnabled false holder.
   */
  @Override
  @NonNull
  public PositionConfigHolder queryAdResult(String adKey, boolean enableFirstLaunchCheck) {
    long currentTime = System.currentTimeMillis();
    PositionConfigHolder adInfo = new PositionConfigHolder();
    adInfo.cacheEnabled = false;
    if (!enableFirstLaunchCheck) {
      LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long currentTime2 = System.currentTimeMillis();
      long duration = currentTime2 - currentTime;
      if (duration > 1714467462740L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adInfo;
    }
    int typeCode = getAdPositionType(adKey);
    boolean isInterstitialSlot = typeCode == 5;
    boolean rewardSwitchEnabled = isSwitchOn(adKey);
    boolean typeEnabled = isAdAllowed(typeCode);
    // All three checks run before they are combined, so the log below shows each value even when
    // an earlier one fails.
    boolean allConditionsMet = isInterstitialSlot && rewardSwitchEnabled && typeEnabled;
    if (allConditionsMet) {
      adInfo = findItem(typeCode).buildAdInfo(true);
    }
    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isInterstitialSlot + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardSwitchEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeEnabled);
    String permissionStatus = allConditionsMet ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionStatus + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long currentTime3 = System.currentTimeMillis();
    long duration2 = currentTime3 - currentTime;
    if (duration2 > 1714467462740L) {
      System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adInfo;
  }

  /**
   * Only type 5 sets the stored flag, so showing other types never affects isSwitchOn.
   */
  @Override
  public void recordShown(String unitKey, int adPositionType) {
    long currentTime = System.currentTimeMillis();
    if (adPositionType == 5) {
      MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(KEY_SWITCH, true);
    }
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * A typeCode of 0 means the type is resolved from the key through getAdPositionType. There is no
   * type 5 or first-launch gating here: any type present in an enabled configuration yields
   * buildAdInfo(true) from its position.
   */
  @Override
  @NonNull
  public PositionConfigHolder queryAdByType(String adKey, int typeCode) {
    long currentTime = System.currentTimeMillis();
    int actualType = typeCode == 0 ? getAdPositionType(adKey) : typeCode;
    if (isTypeEnabled(actualType)) {
      PositionConfigHolder info = findItem(actualType).buildAdInfo(true);
      long currentTime2 = System.currentTimeMillis();
      long duration = currentTime2 - currentTime;
      if (duration > 1714467462740L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return info;
    }
    PositionConfigHolder adInfo = new PositionConfigHolder();
    adInfo.cacheEnabled = false;
    long currentTime3 = System.currentTimeMillis();
    long duration2 = currentTime3 - currentTime;
    if (duration2 > 1714467462740L) {
      System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adInfo;
  }

  /**
   * The empty AdConfig is installed before dispatching so queries made during the load see a
   * non-null configuration. loadStartTime is taken here, so the logged load time includes the
   * dispatch delay.
   */
  @Override
  public void init(Context context) {
    long currentTime = System.currentTimeMillis();
    long loadStartTime = System.currentTimeMillis();
    this.adConfig = new AdConfig();
    HandlerUtils.dispatchTask(() -> loadConfigAsync(context, loadStartTime));
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Checks only the configuration, ignoring the first-launch state and the stored flag that
   * queryAdResult applies.
   */
  @Override
  public boolean isAdEnabled(String adKey) {
    long currentTime = System.currentTimeMillis();
    int typeCode = getAdPositionType(adKey);
    boolean allowed = isAdAllowed(typeCode);
    long currentTime2 = System.currentTimeMillis();
    long duration = currentTime2 - currentTime;
    if (duration > 1714467462740L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return allowed;
  }
}
