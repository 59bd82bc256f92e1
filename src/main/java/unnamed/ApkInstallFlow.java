/*
 * Shows the GDT SDK's open-or-install dialog and tells an ApkActionCallback whether to install,
 * open or treat the app as absent. showOpenOrInstallDialog stores the dialog's return code in
 * dialogChoice and reports it. A later button press goes to installOrOpenApp for button 1 and to
 * openOrInstallApp for any other button. Both routes choose INSTALL when dialogChoice is 1 and
 * OPEN otherwise. Each outcome is sent through reportAction.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInstallFlow {


    /**
     * Holds the last code returned by showOpenOrInstallAppDialog and is -100 until the dialog has
     * been shown. Any value but 1, including -100, leads to OPEN.
     */
    private static int dialogChoice = -100;

    /**
     * 处理安装或打开操作
     * @param callback ApkActionCallback 回调接口
     */
    private static void handleInstallOrOpen(ApkActionCallback callback) {
        long startTime = System.currentTimeMillis();
        // Branches on the stored dialog code, not on the button pressed. For example, a stored
        // code of 1 with button 0 still gives INSTALL.
        if (dialogChoice == 1) {
            callback.setAction(GdtApkType.Type.INSTALL);
            // The second argument tells the routes apart: 1 for this setAction route, 0 for the
            // setActionWithCallback route and -100 for the dialog itself.
            reportAction(1, 1);
        } else {
            callback.setAction(GdtApkType.Type.OPEN);
            reportAction(2, 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it exceeds this fixed threshold; every method here
        // ends with the same check.
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开或安装应用
     * @param callback ApkActionCallback 回调接口
     */
    public static void openOrInstallApp(ApkActionCallback callback) {
        long startTime = System.currentTimeMillis();
        handleInstallOrOpen(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示打开或安装对话框
     * @param callback ApkActionCallback 回调接口
     */
    public static void showOpenOrInstallDialog(ApkActionCallback callback) {
        long startTime = System.currentTimeMillis();
        int showResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long clickStartTime = System.currentTimeMillis();
                // 按钮点击事件
                if (i == 1) {
                    installOrOpenApp(callback);
                } else {
                    openOrInstallApp(callback);
                }
                long clickElapsed = System.currentTimeMillis() - clickStartTime;
                if (clickElapsed > 1714467462666L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Assigned only after showOpenOrInstallAppDialog returns, so a click delivered before this
        // line would read the previous dialogChoice.
        dialogChoice = showResult;

        // Only codes 0, 1 and 2 are handled. Any other code is still stored but is neither
        // reported nor passed to the callback.
        switch (showResult) {
            case 1:
                reportAction(1, -100);
                break;
            case 2:
                reportAction(2, -100);
                break;
            // Code 0 is the only case where the callback is set right away (NO_APP); for 1 and 2
            // the action waits for the click.
            case 0:
                callback.setAction(GdtApkType.Type.NO_APP);
                reportAction(0, -100);
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报行为
     * @param i 行为类型
     * @param j 上报类型
     */
    private static void reportAction(int i, int j) {
        long startTime = System.currentTimeMillis();
        try {
            // Puts i and j under two decoded keys and dispatches the object under a decoded event
            // name.
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            EventReporter5.getInstance(AppBootstrap.getAppContext())
                    .dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理安装或打开操作（回调）
     * @param callback ApkActionCallback 回调接口
     */
    private static void handleInstallOrOpenWithCallback(ApkActionCallback callback) {
        long startTime = System.currentTimeMillis();
        // Makes the same choice as handleInstallOrOpen but calls setActionWithCallback and reports
        // 0.
        if (dialogChoice == 1) {
            callback.setActionWithCallback(GdtApkType.Type.INSTALL);
            reportAction(1, 0);
        } else {
            callback.setActionWithCallback(GdtApkType.Type.OPEN);
            reportAction(2, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安装或打开应用（回调）
     * @param callback ApkActionCallback 回调接口
     */
    public static void installOrOpenApp(ApkActionCallback callback) {
        long startTime = System.currentTimeMillis();
        handleInstallOrOpenWithCallback(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
