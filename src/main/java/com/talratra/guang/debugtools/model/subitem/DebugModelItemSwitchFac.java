/*
 * Factory for on/off entries in the debug menu: create hands an ISettingSwitch to the inherited
 * createItem, and newModelItem returns a new DebugModelItemSwitch without using its setting
 * argument.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.ModelItemFactory;

public class DebugModelItemSwitchFac extends ModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {
    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) { return createItem(setting); }

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newModelItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        /**
         * The setting supplies the title, whether the entry can be clicked and the starting value,
         * and receives every new value through onChangeValue.
         */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            String showTitle();
            boolean canClick();
            boolean defaultValue();
            void onChangeValue(Context context, boolean newValue);
        }
    }
}
