/*
 * Returns whatever clearModels returns on the manager from DebugModelManager.getInstance(context),
 * timing the call and printing only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {

    public static DebugModelManager getManager(Context context) {
        long enterTime = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager.getInstance(context).clearModels();
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467463606L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
