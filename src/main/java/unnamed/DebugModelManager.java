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

    // Does not store the model; only returns this for chaining
    public DebugModelManager addModel(DebugModel model) {


        return this;
    }

    // Always returns null
    public DebugModel getModel(long tag) {


        return null;
    }

    public DebugModelManager clearModels() {

        models.clear();
        return this;
    }

    // Does nothing
    public void removeModel(DebugModel model) {


    }

    // Does nothing
    public void flush() {

    }
}
