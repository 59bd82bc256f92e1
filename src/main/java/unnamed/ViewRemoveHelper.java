/*
 * Lets a caller learn when a view leaves a ViewGroup. With a target view, a hierarchy-change
 * listener on the parent fires the callback when that exact child is removed. Without a target, a
 * zero-sized ObservableRemoveView is added to the parent, and its remove listener forwards to the
 * callback. A null parent leads to no action, and exceptions thrown by the callback are swallowed
 * on both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void registerRemoveListener(ViewGroup parentView, ObservableRemoveView.OnRemoveListener removeListener) {
        long TIME_THRESHOLD = 1714467462729L;
        long methodStart_ = System.currentTimeMillis();
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void attachRemoveListener(ViewGroup parentView, View targetView, ObservableRemoveView.OnRemoveListener removeListener) {
        long TIME_THRESHOLD = 1714467462729L;
        long methodStart_ = System.currentTimeMillis();
        if (parentView != null) {
            if (targetView != null) {
                // A ViewGroup holds one hierarchy-change listener, so this replaces any listener
                // the parent already had, and a later call on the same parent replaces this one.
                parentView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long TIME_THRESHOLD = 1714467462729L;
                        long methodStart_ = System.currentTimeMillis();
                        long methodEnd_ = System.currentTimeMillis();
                        long duration_ = methodEnd_ - methodStart_;
                        if (duration_ > TIME_THRESHOLD)
                            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long TIME_THRESHOLD = 1714467462729L;
                        long methodStart_ = System.currentTimeMillis();
                        // Identity comparison: only the exact target instance triggers the
                        // callback, not other children.
                        if (removeListener != null && targetView == child) {
                            // Exceptions from the callback are caught so they do not propagate out
                            // of the parent's child-removal handling.
                            try {
                                removeListener.onRemove();
                            } catch (Exception ignore) {
                            }
                        }
                        long methodEnd_ = System.currentTimeMillis();
                        long duration_ = methodEnd_ - methodStart_;
                        if (duration_ > TIME_THRESHOLD)
                            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - methodStart_;
                if (duration_ > TIME_THRESHOLD)
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The early return means the marker-view path below runs only when no target view
                // was given.
                return;
            }
            // The marker is built from the parent's own context, and its remove listener is the
            // signal used in place of a hierarchy listener.
            ObservableRemoveView removeView = new ObservableRemoveView(parentView.getContext());
            // The two int arguments are width and height, so the marker is appended as the last
            // child and takes up no space.
            parentView.addView(removeView, 0, 0);
            // This lambda compares against TIME_THRESHOLD from the enclosing method rather than
            // declaring its own.
            removeView.setRemoveListener(() -> {
                long callbackStart_ = System.currentTimeMillis();
                if (removeListener != null) {
                    try {
                        removeListener.onRemove();
                    } catch (Exception ignore) {
                    }
                }
                long methodEnd_ = System.currentTimeMillis();
                long duration_ = methodEnd_ - callbackStart_;
                if (duration_ > TIME_THRESHOLD)
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long methodEnd_ = System.currentTimeMillis();
        long duration_ = methodEnd_ - methodStart_;
        if (duration_ > TIME_THRESHOLD) System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
