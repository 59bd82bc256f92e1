/*
 * Loads and shows a Baidu splash ad for one placement and passes the SDK's callbacks to the shared
 * ad loader framework. loadAd builds request parameters sized to the screen in dp, creates the
 * SplashAd with an anonymous SplashInteractionListener, sets the app id and starts the request;
 * showAd later draws it into an Activity. The listener passes present, dismiss, click and
 * cache-success events to the inherited adListener. It reports eCPM after caching when the loader
 * is ready and reports a bidding win on present, while onLowerResult reports a bidding loss.
 * splashAd stays null until loadAd runs, and showAd dereferences it without a check, so loadAd
 * must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAd2 extends BaseAdLoader {

   /**
    * Assigned only in loadAd, then used by showAd, the bidding reports, getSourceObject and
    * destroy; each of these except showAd checks for null or runs only after loading.
    */
   private SplashAd splashAd;

   /**
    * Only hands everything to BaseAdLoader; no SDK object is created and nothing loads until
    * loadAd is called.
    */
   public BaiduSplashAd2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem adPlacementItem, AdListener2 dismissListener, AdSlotState adSlotState, String placementId) {
      super(context, baseAdController, adPlacementItem, dismissListener, adSlotState, placementId);
   }

   /**
    * These static accessors each read one inherited field or call one inherited method on the
    * given instance, so the anonymous listener can reach them through BaiduSplashAd2.this; every
    * get...Tag accessor returns the same logTag, and every get...Listener accessor returns the
    * same adListener.
    */
   public static String getClickTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Supplies the placement id for the bidding-win debug log in onAdPresent.
    */
   public static String getPlacementId(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String placementId = ad.placementId;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return placementId;
   }

   public static AdListener2 getDismissListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Passes the parsed eCPM to the inherited updateEcpm; called only from onAdCacheSuccess when
    * isReady is true.
    */
   public static void reportEcpm(BaiduSplashAd2 ad, Double ecpm) {
      long currentTimeMillis = System.currentTimeMillis();
      ad.updateEcpm(ecpm);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static String getLpClosedTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   public static String getFailTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Runs the inherited onLoadFailed; onAdFailed calls it after recordFailure, so the failure
    * reason is already stored when failure handling runs.
    */
   public static void handleLoadFailure(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      ad.onLoadFailed();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener2 getPresentListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdListener2 getClickedListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static String getBiddingTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   public static String getDismissTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Stores the SDK's failure reason through setLoadFailMessage without acting on it;
    * handleLoadFailure does the failure handling.
    */
   public static void recordFailure(BaiduSplashAd2 ad, String reason) {
      long currentTimeMillis = System.currentTimeMillis();
      ad.setLoadFailMessage(reason);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener2 getCacheSuccessListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdListener2 getShowListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdListener2 getDismissCheckListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static String getPresentTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   public static String getCacheSuccessTag(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   public static AdListener2 getClickListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdListener2 getCacheCheckListener(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      AdListener2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * May return null if read before loadAd has run, which is why onAdPresent checks it before
    * reporting the bidding win.
    */
   public static SplashAd getSplashAd(BaiduSplashAd2 ad) {
      long currentTimeMillis = System.currentTimeMillis();
      SplashAd splashAd = ad.splashAd;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return splashAd;
   }

   @Override
   public void destroy() {
      long currentTimeMillis = System.currentTimeMillis();
      // The base cleanup runs first, then the SDK ad is destroyed; the null check lets destroy run
      // safely on a loader whose loadAd was never called.
      super.destroy();
      SplashAd splashAd = this.splashAd;
      if (splashAd != null) {
         splashAd.destroy();
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isAvailable() {
      long currentTimeMillis = System.currentTimeMillis();
      // Adds no SDK-specific check, so availability is decided entirely by BaseAdLoader.
      boolean available = super.isAvailable();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return available;
   }

   @Override
   public AdSourceType getAdSourceType() {
      long currentTimeMillis = System.currentTimeMillis();
      // Always reports SPLASH, whatever the load state.
      AdSourceType type = AdSourceType.SPLASH;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return type;
   }

   @Override
   public void loadAd() {
      long currentTimeMillis = System.currentTimeMillis();
      // 单位dp
      int height = AppContextHolder.getResources().getConfiguration().screenHeightDp;
      int width = AppContextHolder.getResources().getConfiguration().screenWidthDp;

      // Starts from the base class's builder, then sets the size and adds three extra key and
      // value pairs before the request is built.
      RequestParameters.Builder requestParameters = buildRequestParameters()
         .setHeight(height)
         .setWidth(width)
         .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
         .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
         .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The SDK object is built with the application context, not an Activity; an Activity is
      // supplied only later in showAd.
      splashAd = new SplashAd(AppContextHolder.getApplicationContext(), placementId,
         requestParameters.build(),

         new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
               long currentTimeMillis = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdPresent() {
               long currentTimeMillis = System.currentTimeMillis();
               // The null check reads adListener through one accessor and the call reads it
               // through another, but both return the same field, so onAdShow runs only when a
               // listener is set.
               LogUtils.info(getPresentTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               //开屏广告在展示时的回调
               if (getShowListener(BaiduSplashAd2.this) != null) getPresentListener(BaiduSplashAd2.this).onAdShow();
               // 开屏广告竞胜上报
               if (getSplashAd(BaiduSplashAd2.this) != null) {
                  // Logs the slot state's listener, the placement id and the eCPM level before
                  // reporting the win, so the logged price matches the one sent.
                  LogUtils.debug(
                     getBiddingTag(BaiduSplashAd2.this),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduSplashAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd2.this).getECPMLevel()
                  );
                  // The winning price sent is the ad's own eCPM level, so the reported win equals
                  // this ad's bid; this runs on each onAdPresent call that finds splashAd set.
                  getSplashAd(BaiduSplashAd2.this).biddingSuccess(getSplashAd(BaiduSplashAd2.this).getECPMLevel());
               }
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdDismissed() {
               long currentTimeMillis = System.currentTimeMillis();
               // Closing is passed to the listener as onAdClosed only when adListener is non-null;
               // no other state is changed here.
               LogUtils.info(getDismissTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               //开屏广告消失时的回调
               if (getDismissCheckListener(BaiduSplashAd2.this) != null) getDismissListener(BaiduSplashAd2.this).onAdClosed();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onLpClosed() {
               long currentTimeMillis = System.currentTimeMillis();
               // Only logs when the landing page closes; no listener method is called and no state
               // changes.
               LogUtils.info(getLpClosedTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               // 开屏广告落地页关闭回调
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdFailed(String reason) {
               long currentTimeMillis = System.currentTimeMillis();
               // Logs the SDK's reason, stores it, then marks the load as failed; this is the only
               // callback that ends a load in failure.
               LogUtils.error(getFailTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
               recordFailure(BaiduSplashAd2.this, reason);
               handleLoadFailure(BaiduSplashAd2.this);
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }



            @Override
            public void onAdClick() {
               long currentTimeMillis = System.currentTimeMillis();
               // A click is passed on as onAdClicked only when adListener is set.
               LogUtils.info(getClickTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               //开屏广告点击时的回调
               if (getClickedListener(BaiduSplashAd2.this) != null) getClickListener(BaiduSplashAd2.this).onAdClicked();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdCacheSuccess() {
               long currentTimeMillis = System.currentTimeMillis();
               LogUtils.info(getCacheSuccessTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               // 开屏广告缓存成功后回调
               // 此时判断，如果准备就绪，则用于 ECPM上报
               if (isReady()) {
                  // parseRatio turns the SDK's eCPM level into a double before updateEcpm stores
                  // it; when isReady is false no eCPM is recorded for this load.
                  double ecpm = parseRatio(getSplashAd(BaiduSplashAd2.this).getECPMLevel());
                  reportEcpm(BaiduSplashAd2.this, ecpm);
               }
               // onAdLoaded is sent whether or not isReady was true, so the framework hears about
               // the load even when eCPM was skipped.
               if (getCacheCheckListener(BaiduSplashAd2.this) != null) getCacheSuccessListener(BaiduSplashAd2.this).onAdLoaded();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onAdCacheFailed() {
               long currentTimeMillis = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1714467462579L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         });

      // The app id from the global config is set after the SDK object exists but before load, so
      // the request carries it.
      splashAd.setAppSid(AppBootstrap.getConfig().getServiceLong());

      // Starts the request; from here on results arrive only through the listener callbacks above.
      splashAd.load();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void showAd(Activity activity) {
      long currentTimeMillis = System.currentTimeMillis();
      // A null Activity is reported through notifyFailure with a fixed message, and the method
      // returns before splashAd is touched.
      if (activity == null) {
         LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         notifyFailure(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1714467462565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      // Fails with a NullPointerException if loadAd has not created splashAd yet.
      splashAd.show(activity);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public Object getSourceObject() throws Throwable {
      long currentTimeMillis = System.currentTimeMillis();
      // Reads a named field of splashAd, then a named field of the object found there; if either
      // field is missing the reflection call throws and the error passes to the caller through the
      // throws clause.
      Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return source;
   }


   @Override
   public void onLowerResult(AdLoader taggedLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      // Base handling runs first; the loss is reported to the SDK only when an ad was created, so
      // a loader that never loaded sends nothing.
      super.onLowerResult(taggedLoader);
      if (splashAd != null) {
         // The status text and the price map both come from the base class, and the map is built
         // from the loader passed in, not from this one.
         String statusText = getStatusText();
         HashMap priceData = buildStatsMap(taggedLoader);
         // 竞价失败的相关信息
         LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceData.toString());
         // Sends the SDK the same status text and price map that were just logged, so the debug
         // line matches the loss report exactly.
         splashAd.biddingFail(statusText, priceData);
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1714467462565L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
