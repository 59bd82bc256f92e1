/*
 * Writes a countdown number into the wrapped TextView through a format string and hides the view
 * once the value goes below zero, timing the whole call.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends TextViewHolder {
    public CountdownTextView(TextView textView) {
        super(textView);
    }

    @Override
    public void setCountdownValue(int value) {
        long start = System.currentTimeMillis();

        TextView view = getView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
        }

        // A negative value is still formatted into the text first, and only then is the view
        // hidden.
        if (value < 0) {
            ViewUtils2.hide(view);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463008L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
