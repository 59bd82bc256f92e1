/*
 * Asks for a runtime permission and, once it is granted, builds a debug panel by registering a
 * series of debug models with the application-wide manager and then flushing it. When the system
 * wants a rationale, the request is simply made again. On denial a toast is always shown, and if
 * any permission was denied forever a message dialog comes first. The request screen is themed
 * full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

  public static void requestDebugPanel(Activity currentActivity) {
    // The permission string is decoded at call time, and the whole callback chain must be
    // configured before request() starts the flow.
    PermissionUtils.permission(StringDecoderII.decode(new byte[]{}, new byte[]{}))
        .rationale(
            (activity, shouldRequest) -> shouldRequest.again(
                true)) // 再次执行申请
        .callback(new PermissionUtils.FullCallback() {
          @Override
          public void onGranted(List<String> permissionsGranted) {
            // These models are built up front from the current activity, before the manager chain
            // below is assembled.
            DebugModel debugModel = InformationDisplay.createDebugModel(currentActivity);
            DebugModel routeModel = new DebugCreateRoute().getDebugModel(currentActivity);
            DebugModel jumpModel = new DebugCreateJump().getDebugModel(currentActivity);
            DebugModel jumpAdModel = new DebugCreateJumpAd().getDebugModel(currentActivity);
            DebugModel informationEditModel = InformationEdit.createDebugModel(currentActivity);
            // The first model is created inline and holds a single item from InformationEdit; the
            // rest follow in this order, and the chain's returned manager is kept for the
            // additions below.
            DebugModelManager manager = ManagerProvider.getManager(AppUtils2.getApplication())
                .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(),
                        StringDecoderII.decode(new byte[]{}, new byte[]{}))
                    .appendItem(InformationEdit.createItem(currentActivity))
                )
                .addModel(jumpAdModel)
                .addModel(debugModel)
                .addModel(routeModel)
                .addModel(jumpModel)
                .addModel(informationEditModel)
                .addModel(FunctionSwitch.createDebugModel());
            DebugModel componentDebugModel = ComponentManager.Companion.getInstance().getDebugComponent().getDebugModel();
            // The component provider may not supply a debug model, so it is added only when it is
            // non-null.
            if (componentDebugModel != null) {
              manager.addModel(componentDebugModel);
            }

            // Flush runs after every addModel call, so the optional component model is included.
            manager.flush();
          }

          @Override
          public void onDenied(List<String> permissionsDeniedForever,
              List<String> permissionsDenied) {
            //如果完全拒绝了权限
            if (!permissionsDeniedForever.isEmpty()) {
              // Runs only when the forever-denied list is non-empty; the toast below still shows
              // in every denial case.
              AppUtils2.showMessageDialogWithFinish(currentActivity,
                  StringDecoderII.decode(new byte[]{}, new byte[]{}), false);
            }
            ToastHelper.showToast(currentActivity, StringDecoderII.decode(new byte[]{}, new byte[]{}));
          }
        }).theme(ScreenUtils::setFullScreen).request();
  }
}
