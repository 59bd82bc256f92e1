// Stand-in for the MSA OAID SDK (not served): the device is reported as not supported, with an empty OAID.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean log, IIdentifierListener l) {
        l.OnSupport(false, () -> "");
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
