/*
 * Installs the downloaded file through AppUtils once complete, and does nothing unless both
 * activity and file are set.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public class NotificationInstallCreator {
    public File file;

    public void onComplete(Activity activity) {
        if (activity != null && file != null) AppUtils.installApp(file);
    }
}
