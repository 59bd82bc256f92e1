/*
 * Keeps the ecpm as process-wide text; the single edit item built here starts from the last value
 * entered, null before any edit, and writes each new value straight back.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

// Debug menu entry: an ecpm typed in here stands in for a loaded reward ad's (RewardAdController, debug builds).
public class InformationEdit {
    private static String debugEcpm;

    public static String getDebugEcpm() { return debugEcpm; }

    public static DebugModelItem createItem(Activity activity) {
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(debugEcpm, title, title, title) {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Stored as typed with no parsing, and returning true accepts the edit.
                debugEcpm = newValue;
                return true;
            }
        });
    }

    public static DebugModel createDebugModel(Activity activity) {
        // Unlike the other debug models here, this one gets the activity itself rather than its
        // Application.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(createItem(activity));
    }
}
