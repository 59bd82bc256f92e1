/*
 * A Dialog that stores an ExpandItemListener through setListener, so that a chosen ExpandItem can
 * be handed to a caller.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {
    /**
     * Callback that receives the clicked ExpandItem.
     */
    public interface ExpandItemListener {
        void onItemClick(ExpandItem expandItem);
    }

    /**
     * Null until setListener runs; each call replaces the previous listener.
     */
    private ExpandItemListener listener;

    public ExpandDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ExpandItemListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
