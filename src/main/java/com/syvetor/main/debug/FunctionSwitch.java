/*
 * Static: builds a debug tools model on the Application from AppUtils2, so no activity is needed.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppUtils2;
import unnamed.StringDecoder;

public class FunctionSwitch {
    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
