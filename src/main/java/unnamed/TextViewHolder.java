/*
 * Holds a TextView through a weak reference, so this indicator does not keep the view alive.
 * getView and getTextView return null when no view was given or the view has been collected, so
 * callers must check for null. setIndex forwards the index to setPosition.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements BannerIndicator {
    private WeakReference<TextView> viewRef;

    public TextViewHolder(TextView v) {
        if (v != null) {
            viewRef = new WeakReference<>(v);
        }
    }

    public TextView getView() {
        long mills = System.currentTimeMillis();
        // viewRef stays null when the constructor got a null view, which is why it is checked
        // before calling get.
        TextView rValue = viewRef == null ? null : viewRef.get();
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467463008L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rValue;
    }

    public TextView getTextView() {
        return getView();
    }

    /**
     * An index passed to setIndex goes straight to setPosition unchanged.
     */
    public void setIndex(int index) { setPosition(index); }
}
