/*
 * Keeps one shared list of DebugModel objects and, on flush, shows every item of every model as a
 * row in a scrollable dialog on the top activity. Models are added, looked up by tag and removed
 * through the singleton. flush reads the list when it is called, so later changes appear only on
 * the next call. Each row wires its widget back to the item's setting object, which receives the
 * activity and the new value.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac.MISettingButton;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    /**
     * Keeps insertion order and allows duplicates; getModels returns this same list, so callers'
     * edits change it directly.
     */
    private List<DebugModel> models = new ArrayList<DebugModel>();

    private static volatile DebugModelManager instance;

    /**
     * The context argument is not stored, so the first caller's context has no lasting effect.
     */
    private DebugModelManager(Context ctx) {

    }

    public static DebugModelManager getInstance(Context ctx) {

        // Double-checked locking on the volatile field creates exactly one instance even when
        // threads race on first use.
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(ctx);
                }
            }
        }

        return instance;
    }

    public List<DebugModel> getModels() {


        return models;
    }

    /**
     * Returns this so that additions can be chained.
     */
    public DebugModelManager addModel(DebugModel model) {
        models.add(model);

        return this;
    }

    /**
     * Linear search that returns the first model with a matching tag, or null when none matches;
     * with duplicate tags the later models are never found.
     */
    public DebugModel getModel(long tag) {
        for (DebugModel model : models) {
            if (model.getTag() == tag) {
                return model;
            }
        }
        return null;
    }

    public DebugModelManager clearModels() {

        models.clear();
        return this;
    }

    /**
     * Removes the first element equal to model; a model that is not in the list is ignored.
     */
    public void removeModel(DebugModel model) {
        models.remove(model);

    }

    // Shows the menu on the top activity: one row an item of every model
    public void flush() {
        // Every widget and the dialog are built on the activity that ActivityRegistry reports as
        // top.
        Activity activity = ActivityRegistry.getInstance().getTopActivity();
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            for (DebugModelItem<?> item : model.getItems()) {
                IDebugModelItemSetting setting = item.getIDebugModelItemSetting();
                // An item whose setting is none of the three handled kinds gets no row.
                if (setting instanceof ISettingSwitch) {
                    ISettingSwitch settingSwitch = (ISettingSwitch) setting;
                    Switch row = new Switch(activity);
                    row.setText(settingSwitch.showTitle());
                    // The initial state comes from defaultValue each time the menu is built, not
                    // from any earlier toggle.
                    row.setChecked(settingSwitch.defaultValue());
                    row.setEnabled(settingSwitch.canClick());
                    row.setOnCheckedChangeListener((view, on) -> settingSwitch.onChangeValue(activity, on));
                    rows.addView(row);
                } else if (setting instanceof ISettingEdit) {
                    ISettingEdit settingEdit = (ISettingEdit) setting;
                    // Title, field and button sit side by side, because LinearLayout is horizontal
                    // by default.
                    LinearLayout row = new LinearLayout(activity);
                    TextView title = new TextView(activity);
                    title.setText(settingEdit.showTitle());
                    EditText value = new EditText(activity);
                    value.setText(settingEdit.defaultValue());
                    Button button = new Button(activity);
                    button.setText(settingEdit.rightButtonShow());
                    // The text is read only when the button is pressed, so edits without a press
                    // are never reported.
                    button.setOnClickListener(view -> settingEdit.onChangeValue(activity, value.getText().toString()));
                    row.addView(title);
                    row.addView(value);
                    row.addView(button);
                    rows.addView(row);
                } else if (setting instanceof MISettingButton) {
                    MISettingButton settingButton = (MISettingButton) setting;
                    Button row = new Button(activity);
                    row.setText(settingButton.showTitle());
                    row.setOnClickListener(view -> settingButton.onClick(activity));
                    rows.addView(row);
                }
            }
        }
        // The ScrollView keeps long menus reachable; the dialog has no buttons of its own.
        ScrollView panel = new ScrollView(activity);
        panel.addView(rows);
        new AlertDialog.Builder(activity).setView(panel).show();
    }
}
