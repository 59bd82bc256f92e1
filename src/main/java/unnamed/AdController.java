/*
 * Wraps one AdBlocker so callers get a single lifecycle and display API for one ad placement,
 * while ad events fan out to observers. The constructor builds an internal AdListener that relays
 * events to an optional, replaceable callback and then to every added listener, and hands it to
 * the AdBlocker it creates; the controller itself never calls these relay methods. start and stop
 * record a flag and ask the AdLoader3 singleton for an asynchronous answer, posting an AdBlocker
 * call through MainThread2 when the answer is false. The other public methods forward straight to
 * the AdBlocker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
   /**
    * Created once in the full constructor and never replaced, so every relay and posted task
    * targets the same instance.
    */
   private final AdBlocker loader;
   /**
    * Only changed by start and stop, and set before the asynchronous request answers, so it does
    * not reflect whether that request succeeded.
    */
   private boolean started = false;
   /**
    * Copy-on-write so the relay loops iterate a snapshot while addListener runs on another thread;
    * adding the same listener twice makes it receive each event twice.
    */
   private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
   /**
    * Single optional receiver that hears each event before the listeners; null means none, and
    * setCallback may swap it at any time.
    */
   private AdListener callback;

   /**
    * Uses a fresh default AdSlotState and no callback.
    */
   public AdController(Context ctx, @NonNull ValueHolder2 manager) {
      this(ctx, manager, new AdSlotState(), (AdListener)null);
   }

   public AdController(Context ctx, @NonNull ValueHolder2 manager, AdSlotState config) {
      this(ctx, manager, config, (AdListener)null);
   }

   /**
    * The callback is stored before the relay is built, but the relay reads the field on every
    * event, so a later setCallback applies to subsequent events.
    */
   public AdController(Context ctx, @NonNull ValueHolder2 manager, AdSlotState config, AdListener callback) {
      this.callback = callback;
      // Forwards every event to the single callback first, then to all registered listeners
      AdListener internalCallback = new AdListener() {
         @Override
         public void onAdLoaded() {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The null check skips only the callback; listeners are still notified when no
            // callback is set.
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdLoaded();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdLoaded();
            }

         }

         @Override
         public void onAdReady() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdReady();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdReady();
            }

         }

         @Override
         public void onAdFailed(String message) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdFailed(message);
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdFailed(message);
            }

         }

         @Override
         public void onAdClicked() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdClicked();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdClicked();
            }

         }

         @Override
         public void onAdShown() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdShown();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdShown();
            }

         }

         @Override
         public void onAdShowed() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdShowed();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdShowed();
            }

         }

         @Override
         public void onRewarded() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onRewarded();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onRewarded();
            }

         }

         @Override
         public void onVideoFinish() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onVideoFinish();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onVideoFinish();
            }

         }

         @Override
         public void onAdClosed() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdClosed();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdClosed();
            }

         }

         // Unlike most other events, pending is not relayed to the callback or to any listener.
         @Override
         public void onAdPending() {
         }

         @Override
         public void onAdPlaying() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdPlaying();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdPlaying();
            }

         }

         @Override
         public void onAdCompleted() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdCompleted();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdCompleted();
            }

         }

         @Override
         public void onSkippedVideo() {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onSkippedVideo();
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onSkippedVideo();
            }

         }

         // Error summaries are likewise dropped here; only onAdWarning carries a ResultEntry
         // onward.
         @Override
         public void onAdErrorSummary(ResultEntry error) {
         }

         @Override
         public void onAdWarning(ResultEntry warning) {
            if (AdController.getCallback(AdController.this) != null) {
               AdController.getCallback(AdController.this).onAdWarning(warning);
            }

            for (AdListener listener : AdController.getListeners(AdController.this)) {
               listener.onAdWarning(warning);
            }

         }

         // Generic AdEvent notifications also stop here.
         @Override
         public void onAdEvent(AdEvent event) {
         }
      };
      // The loader receives the relay, so every event it raises reaches callback and listeners
      // through the code above.
      this.loader = new AdBlocker(ctx, manager, config, internalCallback);
   }

   public void prepare() {
      this.loader.showToastAndReport();
   }

   public void attach(Activity activity) {
      this.loader.loadWithActivity(activity);
   }

   /**
    * Sets started first, then passes this controller to AdLoader3.loadAdAsync; a false result
    * posts the loader's loadWithBit32 through MainThread2, and a true result triggers nothing
    * further.
    */
   public void start() {
      this.started = true;
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String message = this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
      AdLoader3.getInstance().loadAdAsync(this, new ResultCallback2<Boolean>() {
         @Override
         public void onResult(Boolean result) {
            // result is unboxed here, so a null Boolean would throw NullPointerException.
            if (result) {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               String message = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               String message = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
               MainThread2.post(AdController.getLoader(AdController.this)::loadWithBit32);
            }

         }
      });
   }

   /**
    * Clears started, then issues the same AdLoader3.loadAdAsync call as start; only the fallback
    * differs, posting restart instead of loadWithBit32 when the result is false.
    */
   public void stop() {
      this.started = false;
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String message = this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
      AdLoader3.getInstance().loadAdAsync(this, new ResultCallback2<Boolean>() {
         @Override
         public void onResult(Boolean result) {
            if (result) {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               String message = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
               StringDecoder.decode(new byte[]{}, new byte[]{});
               String message = AdController.getLoader(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
               MainThread2.post(AdController.getLoader(AdController.this)::restart);
            }

         }
      });
   }

   public boolean isStarted() {
      return this.started;
   }

   /**
    * These four map to AdBlocker methods of different names: release calls bindLoader, resume
    * scheduleInit, pause onClose and destroy restart, the same restart that stop posts on a false
    * result.
    */
   public void release() {
      this.loader.bindLoader();
   }

   public void resume() {
      this.loader.scheduleInit();
   }

   public void pause() {
      this.loader.onClose();
   }

   public void destroy() {
      this.loader.restart();
   }

   /**
    * Reads state back from the AdBlocker: the slot state comes from getPendingResult, source info
    * from getLoaderInfo2 and the loader from getCurrentLoader.
    */
   public AdSlotState getConfig() {
      return this.loader.getPendingResult();
   }

   public AdSourceConfig getAdInfo() {
      return this.loader.getLoaderInfo2();
   }

   public AdLoader getAdLoader() {
      return this.loader.getCurrentLoader();
   }

   public String getPlacementId() {
      return this.loader.getPositionId();
   }

   /**
    * Replaces rather than adds: only one callback is kept, and passing null silences it while
    * listeners keep receiving events.
    */
   public void setCallback(AdListener callback) {
      this.callback = callback;
   }

   /**
    * Appended after existing listeners, so it is notified after them and after the callback.
    */
   public void addListener(AdListener listener) {
      this.listeners.add(listener);
   }

   public void showAd(Activity activity, AdSlotState config) {
      this.loader.requestAdWithConfig(activity, config);
   }

   /**
    * Goes through requestAd with -1 instead of requestAdWithConfig, so no AdSlotState is supplied.
    */
   public void showAdDefault(Activity activity) {
      this.loader.requestAd(activity, -1);
   }

   public void reloadAd() {
      this.loader.resetAndReload();
   }

   /**
    * Static accessors used by the relay and result callbacks to reach this controller's fields.
    */
   public static AdListener getCallback(AdController c) {
      return c.callback;
   }

   public static List<AdListener> getListeners(AdController c) {
      return c.listeners;
   }

   public static AdBlocker getLoader(AdController c) {
      return c.loader;
   }
}
