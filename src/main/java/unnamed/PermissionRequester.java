/*
 * Requests one runtime permission through blankj's PermissionUtils on behalf of a held Activity,
 * and separately maps a ParamBuilder identifier to a type name. When the permission is granted, a
 * debug model holding an information-editing item is added to the manager and flushed. When it is
 * denied, a dialog appears only if something was denied permanently, and a toast appears for every
 * denial. The anonymous callback reaches the activity through the static getActivity accessor.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限请求管理类
 */
public class PermissionRequester {

    /**
     * Serves as the context for the granted item, the denial dialog and the toast.
     */
    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * 根据标识返回对应的类型名称，无匹配时返回空串
     */
    public static String currentNetworkType() {
        String identifier = ParamBuilder.getIdentifier(true);
        String networkType;
        // Calling equals on the decoded constant means a null identifier never throws and simply
        // falls through to the empty-string result.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identifier)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants3.stringConst45.equals(identifier)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identifier)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identifier)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            networkType = "";
        }
        return networkType;
    }

    /**
     * 请求权限
     */
    public void requestPermissions() {
        // The rationale handler always asks again, so a request that needs a rationale is
        // re-issued without showing any explanation UI.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // addModel and flush are chained, so the new debug item is persisted or
                        // applied only after it has been added.
                        ManagerProvider.getManager(AppUtils2.getApplication())
                                .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(getActivity(PermissionRequester.this))))
                                .flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The finishing dialog appears only when at least one permission is in the
                        // denied-forever list.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showMessageDialogWithFinish(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        // The toast is shown on every denial, including right after the dialog
                        // above.
                        ToastHelper.showToast(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Static accessor that lets the anonymous callback read the private activity field.
     */
    public static Activity getActivity(PermissionRequester permissionRequester) {
        return permissionRequester.activity;
    }
}
