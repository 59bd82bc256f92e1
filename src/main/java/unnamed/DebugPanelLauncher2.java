/*
 * Requests a permission through PermissionUtils in full-screen mode. On grant it registers two
 * debug models with the application's manager and flushes them: a general information model and an
 * SDK information model. On denial it shows a toast, and a dialog first when the denial is
 * permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher2 {

    public static void requestDebugPanel(final Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((shouldRequest, request) -> request.again(true)).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = InformationDisplay.createDebugModel(hostActivity);
                        // The SDK display is wrapped in a lambda and is not run when the model is
                        // built.
                        DebugModel sdkDebugModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.display(hostActivity));
                        ManagerProvider.getManager(AppUtils2.getApplication()).addModel(debugModel).addModel(sdkDebugModel).flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        //被永久拒绝授权的权限
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showMessageDialogWithFinish(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        
                        // This toast appears for both kinds of denial, so a permanent denial shows
                        // the dialog and the toast together.
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        ToastHelper.show(hostActivity, message);
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
