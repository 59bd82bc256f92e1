/*
 * Factory for debug menu entries with an editable value: create hands an ISettingEdit to the
 * inherited createItem, and newModelItem returns a new DebugModelItemEdit without using its
 * setting argument. JumpTestISettingEdit supplies all four display strings, so a subclass only
 * implements onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.ModelItemFactory;

public class DebugModelItemEditFac extends ModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {
    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) { return createItem(setting); }

    /**
     * Builds a new factory on every call and delegates to create.
     */
    public static DebugModelItem createJumpTest(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newModelItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        public interface ISettingEdit extends IDebugModelItemSetting {
            String showTitle();
            String defaultValue();
            String editDialogTitleShow();
            String rightButtonShow();
            /**
             * Returns a boolean, unlike the switch setting's void onChangeValue.
             */
            boolean onChangeValue(Context context, String newValue);
        }

        /**
         * Answers every display method from its constructor arguments, leaving only onChangeValue
         * abstract.
         */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String value, title, dialogTitle, button;
            /**
             * The argument order is value, title, dialog title, then button text; swapping them
             * shows the wrong strings with no error.
             */
            public JumpTestISettingEdit(String value, String title, String dialogTitle, String button) {
                this.value = value;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.button = button;
            }
            public String showTitle() { return title; }
            public String defaultValue() { return value; }
            public String editDialogTitleShow() { return dialogTitle; }
            public String rightButtonShow() { return button; }
        }
    }
}
