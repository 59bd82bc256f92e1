/*
 * Loads one feed ad from the Ks ad SDK and, once it has loaded, adds its view to the slot's
 * container when asked. prepareReport builds a scene request for one ad, sized to the container's
 * width when that is known, and defers the SDK call through runWhenReady. The SDK callback stores
 * the first ad returned in feedAd, builds interactionListener, and reports success to the
 * inherited adListener or failure through notifyLoadFailed. showAd does nothing until a load has
 * succeeded, because it needs feedAd. The static helpers read or write this instance's fields on
 * behalf of the anonymous listener classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends BidAdLoader {
   /**
    * Set only from onFeedAdLoad through setFeedAd, so it stays null until a load succeeds; showAd
    * and getAdObject both depend on it.
    */
   private KsFeedAd feedAd;

   /**
    * Built in onFeedAdLoad and attached again in showAd, so click, show and dislike events from
    * the displayed view reach adListener.
    */
   private KsFeedAd.AdInteractionListener interactionListener;

   public KsFeedAdLoader(
           Context context,
           BaseAdController controller,
           PositionConfigBean.PositionConfigItem config,
           AdListener2 adListener2,
           AdSlotState ActivityHolder,
           String positionKey) {
      super(context, controller, config, adListener2, ActivityHolder, positionKey);
   }

   // Reads the SDK's internal ad info from the loaded feed ad via reflection.
   @Override
   public Object getAdObject() throws Throwable {
      // The field is looked up on the runtime class of feedAd; getDeclaredField searches only that
      // class and not its superclasses. Calling this before a load succeeds throws
      // NullPointerException, and a missing field throws NoSuchFieldException, both passed on
      // through the throws clause.
      String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
      Field field = feedAd.getClass().getDeclaredField(fieldName);
      field.setAccessible(true);
      // A field holding anything other than an AdInfo makes this cast throw ClassCastException.
      AdInfo adInfo = (AdInfo) field.get(feedAd);

      return adInfo;
   }



   @Override
   public void prepareReport() {
      // Exactly one ad is requested, and onFeedAdLoad uses only the first element of the result
      // anyway.
      int count = 1;
      KsScene.Builder builder = createSceneBuilder();
      builder.adNum(count);
      if (slotState != null && slotState.getContainer() != null) {
         int adWidth = slotState.getContainer().getWidth();
         // A width of 0, as for a container that has not been laid out yet, is skipped, so no
         // width is set on the scene.
         if (adWidth != 0) {
            builder.width(adWidth);
         }
      }
      // The width is read now, before the deferral; the builder captured by the lambda is built
      // only when runWhenReady runs it.
      runWhenReady(() -> {
         requestFeedAd(builder);
      });
   }

   /**
    * Issues the SDK request; every outcome ends either in adListener.onAdLoaded or in both
    * notifyLoadFailed overloads.
    */
   private void requestFeedAd(KsScene.Builder builder) {
      KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
         @Override
         public void onError(int i, String s) {
            // The log line and the failure message both combine the error code and the SDK
            // message; failure is signalled twice, once without a message and once with it.
            LogUtils.error(getPositionKeyForError(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

            handleLoadFailure(KsFeedAdLoader.this);
            reportLoadFailure(KsFeedAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
         }

         @Override
         public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
            LogUtils.error(getPositionKeyForLoad(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null list, an empty list or a null first element all take the no-ad branch below.
            if (list != null && list.size() > 0 && list.get(0) != null) {
               setFeedAd(KsFeedAdLoader.this, list.get(0));
               // The extras are applied and sound is muted before the listener is attached and
               // before success is announced.
               KsFeedAdLoader.this.applyExtras(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
               getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);

               // Each callback forwards to adListener only when it is non-null; the download tips
               // dialog events are deliberately ignored.
               setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                  @Override
                  public void onAdClicked() {
                     LogUtils.info(getPositionKeyForClick(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (getAdCallbackForClickCheck(KsFeedAdLoader.this) != null) {
                        getAdCallbackForClick(KsFeedAdLoader.this).onAdClicked();
                     }
                  }

                  @Override
                  public void onAdShow() {
                     LogUtils.info(getPositionKeyForShow(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (getAdCallbackForShow(KsFeedAdLoader.this) != null) {
                        getAdCallbackForShowing(KsFeedAdLoader.this).onAdShowed();
                     }
                  }

                  @Override
                  public void onDislikeClicked() {
                     LogUtils.info(getPositionKeyForDislike(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (getAdCallbackForDislike(KsFeedAdLoader.this) != null) {
                        getAdCallbackForClose(KsFeedAdLoader.this).onAdClosed();
                     }
                  }

                  @Override
                  public void onDownloadTipsDialogShow() {
                  }

                  @Override
                  public void onDownloadTipsDialogDismiss() {
                  }
               });

               getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
               // onAdLoaded fires only after feedAd and its listener are set, so a caller that
               // calls showAd straight from this callback finds both ready.
               if (getAdCallbackForLoad(KsFeedAdLoader.this) != null) {
                  getAdCallback(KsFeedAdLoader.this).onAdLoaded();
               }

            } else {
               handleNoAd(KsFeedAdLoader.this);
               reportNoAd(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
   }

   @Override
   public boolean isAvailable() {
      // Returns true whether or not an ad has loaded; showAd performs the real checks itself.
      return true;
   }

   @Override
   public void showAd(Activity activity) {
      // The getParent() check keeps the same feed view from being added a second time, which
      // Android's addView rejects with IllegalStateException. If any condition fails, the call
      // silently does nothing.
      if (this.feedAd != null && activity != null &&
              this.feedAd.getFeedView(activity).getParent() == null &&
              slotState != null &&
              slotState.getContainer() != null) {

         this.feedAd.setAdInteractionListener(interactionListener);
         slotState.getContainer().addView(this.feedAd.getFeedView(activity));
      }
   }

   /**
    * These five getters all return the same positionKey; they differ only in the callback that
    * uses them.
    */
   public static String getPositionKeyForError(KsFeedAdLoader KsFeedAdLoader) {
      String printTool = KsFeedAdLoader.positionKey;
      return printTool;
   }

   public static String getPositionKeyForClick(KsFeedAdLoader KsFeedAdLoader) {
      String printTool = KsFeedAdLoader.positionKey;
      return printTool;
   }

   public static String getPositionKeyForLoad(KsFeedAdLoader KsFeedAdLoader) {
      String printTool = KsFeedAdLoader.positionKey;
      return printTool;
   }

   public static String getPositionKeyForDislike(KsFeedAdLoader KsFeedAdLoader) {
      String printTool = KsFeedAdLoader.positionKey;
      return printTool;
   }

   public static String getPositionKeyForShow(KsFeedAdLoader KsFeedAdLoader) {
      String printTool = KsFeedAdLoader.positionKey;
      return printTool;
   }

   /**
    * Both setters return the value they were given, so a caller can chain the assignment.
    */
   public static KsFeedAd setFeedAd(KsFeedAdLoader KsFeedAdLoader, KsFeedAd KsFeedAd) {
      KsFeedAdLoader.feedAd = KsFeedAd;
      return KsFeedAd;
   }

   public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader KsFeedAdLoader, KsFeedAd.AdInteractionListener AdInteractionListener) {
      KsFeedAdLoader.interactionListener = AdInteractionListener;
      return AdInteractionListener;
   }

   public static KsFeedAd getFeedAd(KsFeedAdLoader KsFeedAdLoader) {
      KsFeedAd printTool = KsFeedAdLoader.feedAd;
      return printTool;
   }

   /**
    * Each adListener getter in this class returns the same field; the null check and the call that
    * follows it read it twice.
    */
   public static AdListener2 getAdCallback(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }

   public static AdListener2 getAdCallbackForShow(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }

   public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader KsFeedAdLoader) {
      KsFeedAd.AdInteractionListener printTool = KsFeedAdLoader.interactionListener;
      return printTool;
   }

   public static AdListener2 getAdCallbackForShowing(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }

   public static AdListener2 getAdCallbackForClickCheck(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }

   public static AdListener2 getAdCallbackForClick(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;

   }

   public static AdListener2 getAdCallbackForClose(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }


   public static AdListener2 getAdCallbackForDislike(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }


   /**
    * Load failure and no-ad are reported through the same two notifyLoadFailed overloads, one
    * without a message and one with it.
    */
   public static void handleLoadFailure(KsFeedAdLoader KsFeedAdLoader) {
      KsFeedAdLoader.notifyLoadFailed();
   }

   public static void reportLoadFailure(KsFeedAdLoader KsFeedAdLoader, String sdkAdResultMsg) {

      KsFeedAdLoader.notifyLoadFailed(sdkAdResultMsg);
   }

   public static AdListener2 getAdCallbackForLoad(KsFeedAdLoader KsFeedAdLoader) {
      AdListener2 printTool = KsFeedAdLoader.adListener;
      return printTool;
   }

   /**
    * Same effect as handleLoadFailure; the no-ad path calls it and then reportNoAd.
    */
   public static void handleNoAd(KsFeedAdLoader KsFeedAdLoader) {
      KsFeedAdLoader.notifyLoadFailed();
   }

   public static void reportNoAd(KsFeedAdLoader KsFeedAdLoader, String sdkAdResultMsg) {
      KsFeedAdLoader.notifyLoadFailed(sdkAdResultMsg);
   }


}
