/*
 * Acts as a loader that finishes as soon as loading starts, without requesting an ad in the code
 * shown. The constructor takes the ad unit id from the controller's ad type and the platform from
 * the config item. It keeps the controller, or a NoOpFeature when none is given, and getController
 * returns that field. The source type is always reported as ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
   public PlatformAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String sourceId) {
      super(context, controller, item, listener, slotState, sourceId);
      // A null controller gives an empty ad unit id rather than null.
      this.adUnitId = controller != null ? controller.getAdType() : "";
      // The item must not be null, because it is dereferenced directly here.
      this.platform = item.getAdPlatform();
      // Fall back to a no-op controller when none is supplied
      this.adConfig = controller == null ? new NoOpFeature() : controller;
   }

   public String adUnitId;
   /**
    * Public, so code outside this class can reassign it, even to null after construction.
    */
   public BaseAdController adConfig;
   public String platform;

   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      // This loader always reports the ERROR source type.
      AdSourceType type = AdSourceType.ERROR;
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1714467462881L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return type;
   }

   @Override
   public void startLoad() {
      long startTime = System.currentTimeMillis();
      LogUtils.info(null, StringDecoder.decode(new byte[0], new byte[0]) + this.loaderName);
      this.logDebugInfo(StringDecoder.decode(new byte[0], new byte[0]) + this.loaderName + StringDecoder.decode(new byte[0], new byte[0]) + this.adUnitId
            + StringDecoder.decode(new byte[0], new byte[0]) + this.platform + StringDecoder.decode(new byte[0], new byte[0]));
      this.finishLoad();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1714467462881L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onActivityChanged(Activity activity) {
      long startTime = System.currentTimeMillis();

      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1714467462881L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public BaseAdController getController() {
      long startTime = System.currentTimeMillis();
      BaseAdController controller = this.adConfig;
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1714467462881L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return controller;
   }
}
