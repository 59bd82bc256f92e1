/*
 * Decorates another TextViewHolder, forwarding setIndex and getTextView to it and timing each
 * call. The super constructor receives the delegate's view, so wrapper and delegate share one
 * view.
 */
package unnamed;

import android.widget.TextView;

public class TimedTextViewDelegate extends TextViewHolder {
    /**
     * Receives every forwarded call; the wrapper adds only timing around them.
     */
    public final TextViewHolder delegate;

    public TimedTextViewDelegate(TextViewHolder delegate) {
        super(delegate.getView());
        this.delegate = delegate;
    }

    @Override
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        delegate.setIndex(index);
        // Elapsed-time check; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462646L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Returns exactly the delegate's TextView, so callers get the same instance as when they
        // use the delegate directly.
        TextView view = delegate.getTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462646L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
