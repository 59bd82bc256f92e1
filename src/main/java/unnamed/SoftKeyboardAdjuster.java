/*
 * Resizes the first child of an activity's content frame so that it fits above the soft keyboard.
 * The constructor finds the content frame and its child, adds a global layout listener to the
 * child's view tree and keeps the child's layout params. Each layout pass calls
 * handleLayoutChange, which calls adjustHeight. adjustHeight compares the visible window height
 * from visibleHeight with the last height it handled and rewrites the child's height when they
 * differ. After detach no more adjustments happen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardAdjuster {
    private final FrameLayout content;
    private View contentChild;

    private FrameLayout.LayoutParams contentParams;

    /**
     * Starts at 0, so the first layout pass with a visible height above zero always adjusts.
     */
    private int lastHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardAdjuster(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        // The content frame must already hold a child. Otherwise this returns null and the next
        // call throws a NullPointerException.
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                SoftKeyboardAdjuster.handleLayoutChange(SoftKeyboardAdjuster.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462949L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // adjustHeight changes this params object in place. The cast works because the child's
        // parent, the content frame, is a FrameLayout.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();

    }

    /**
     * Resizes the content child to the visible area while the soft keyboard is shown.
     * From Android 4.4 on the status bar height is added back to the height.
     */
    private void adjustHeight() {
        long startTime = System.currentTimeMillis();
        int heightVisibleContent = visibleHeight();
        // Skipping unchanged heights stops requestLayout from being called on every pass, since
        // each call would start another layout pass.
        if (heightVisibleContent != lastHeight) {
            int totalContentHeight = content.getMeasuredHeight();
            int smallContentHeight = totalContentHeight - heightVisibleContent;
            // For example, with a total height of 1920 and a visible height of 1000, the
            // difference is 920, which is more than 480, so the keyboard counts as shown. With a
            // visible height of 1850, the difference is 70, so the full height is restored.
            if (smallContentHeight > totalContentHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The new height is just the visible height plus the status bar height from
                    // StatusBarUtils2.
                    contentParams.height = totalContentHeight - smallContentHeight + StatusBarUtils2.resolveStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = totalContentHeight - smallContentHeight;
                }
            } else {
                //keyboard probably just became hidden
                contentParams.height = totalContentHeight;
            }
            // Changing the params alone does not lay the view out again. This call applies the new
            // height.
            contentChild.requestLayout();    //请求重新对View树进行布局
            lastHeight = heightVisibleContent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int visibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);//用于获取当前窗口在屏幕中的可视区域
        // This is the height in pixels of the window's visible frame, which shrinks when the
        // keyboard covers part of the window.
        int height = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void handleLayoutChange(SoftKeyboardAdjuster adjuster) {
        long startTime = System.currentTimeMillis();
        adjuster.adjustHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void detach() {
        long startTime = System.currentTimeMillis();
        // Once the listener has been removed it is set to null, so a second call to detach does
        // nothing.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462949L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
