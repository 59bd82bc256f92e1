/*
 * Template factory: createItem has the subclass's newModelItem build an item, attaches the setting
 * to it and times the whole step.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class ModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugModelItem<T> newModelItem = newModelItem(t);
        // Attached here so no subclass has to set it itself.
        newModelItem.setIDebugModelItemSetting(t);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only past this fixed limit.
        if (currentTimeMillis2 > 1714467463610L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newModelItem;
    }

    /**
     * Hook that createItem calls before the setting is attached.
     */
    public abstract DebugModelItem<T> newModelItem(T t);
}
