/*
 * Static helper making a debug tools model on the activity's Application, titled through
 * StringDecoder.decode.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.StringDecoder;

public class InformationDisplay {
    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
