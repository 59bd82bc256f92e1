/*
 * Factory for debug menu button entries: create hands the setting to the inherited createItem, and
 * newModelItem supplies a plain DebugModelItem. A MISettingButton subclass gives the title and the
 * click action.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.ModelItemFactory;

public class DebugModelItemButtonFac extends ModelItemFactory<DebugModelItemButtonFac.MISettingButton> {
    public DebugModelItem create(MISettingButton setting) { return createItem(setting); }

    /**
     * Returns a fresh item without storing the setting in it.
     */
    @Override
    public DebugModelItem<MISettingButton> newModelItem(MISettingButton setting) { return new DebugModelItem<>(); }

    /**
     * The title is fixed at construction; subclasses must implement onClick.
     */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;
        public MISettingButton(String title) { this.title = title; }
        public String showTitle() { return title; }
        public abstract void onClick(Context context);
    }
}
