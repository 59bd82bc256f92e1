/*
 * Shows an alert whose message is two decoded labels, each followed by a value:
 * AppConstants3.sdkVersionCode, then AppConstants3.stringConst42.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.AppConstants3;
import unnamed.StringDecoder;

public class SdkInformationDisplay {
    public static void display(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants3.sdkVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants3.stringConst42).show();
    }
}
