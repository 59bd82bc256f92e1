package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private List<DebugModel> models = new ArrayList<DebugModel>();

    private static volatile DebugModelManager instance;

    private DebugModelManager(Context ctx) {

    }

    public static DebugModelManager getInstance(Context ctx) {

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

    public DebugModelManager addModel(DebugModel model) {
        models.add(model);

        return this;
    }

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

    public void removeModel(DebugModel model) {
        models.remove(model);

    }

    // Shows the menu (the first commit's callers named it show()); the menu's screens are not in the tree
    public void flush() {

    }
}
