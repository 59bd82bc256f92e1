/*
 * Shows a permission tip activity about 500 ms after it is requested and closes it on dismissal.
 * scheduleTip first calls dismissTip, then stores the text and posts a delayed message to a
 * handler on the main looper. When that message is handled, the handler clears any sticky
 * FinishEvent and starts PermissionTipActivity with the stored text. dismissTip removes the
 * pending message and posts a sticky FinishEvent, so it can close a tip that is already shown or
 * cancel one that has not appeared yet.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    /**
     * Inner, not static, so it can read MSG_SHOW_TIP and pass its enclosing scheduler to
     * getPendingText.
     */
    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long beginTime = System.currentTimeMillis();
            if (msg.what == MSG_SHOW_TIP) {
                Context context = AppBootstrap.getAppContext();
                // Clears the sticky FinishEvent left by dismissTip, so EventBus no longer holds it
                // when the new tip activity starts.
                EventBus.getDefault().removeStickyEvent(PermissionTipActivity.FinishEvent.class);
                Intent intent = new Intent();
                // The new-task flag lets startActivity work from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read when the message fires, not when it was scheduled, so the
                // latest value passed to scheduleTip is shown.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getPendingText(PermissionTipScheduler.this));
                context.startActivity(intent);
            }
            long timeCost = System.currentTimeMillis() - beginTime;
            if (timeCost > 1714467463040L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final int MSG_SHOW_TIP = 1;
    private String pendingText;
    private Handler handler;

    public PermissionTipScheduler() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void scheduleTip(String text) {
        long beginTime = System.currentTimeMillis();
        // Closes any visible tip and cancels any pending one, so calls made less than 500 ms apart
        // leave only the last text to be shown.
        dismissTip();
        this.pendingText = text;
        Message message = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(message, 500);
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1714467463040L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dismissTip() {
        long beginTime = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        // Posted as sticky so an activity that subscribes after this point still receives it.
        EventBus.getDefault().postSticky(new PermissionTipActivity.FinishEvent());
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1714467463040L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPendingText(PermissionTipScheduler scheduler) {
        long beginTime = System.currentTimeMillis();
        String pendingTextValue = scheduler.pendingText;
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1714467463040L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingTextValue;
    }
}
