/*
 * Inflates the given layout resource as soon as the dialog is constructed, so callers can find and
 * configure views through contentView or getContentView() before show(). onCreate then attaches
 * that same view instance as the dialog's content.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 自定义的弹框
 *
 */
public class CustomLayoutDialog extends Dialog {
    public View contentView;

    private int layoutRes;

    private boolean stopped;

    public CustomLayoutDialog(Activity context, int layoutResID) {
        this(context, R.style.customDialog, layoutResID);
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss() is swallowed, so callers never see a dismiss failure.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    public CustomLayoutDialog(Activity context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
        // Inflated with a null parent during construction, so the view exists before onCreate and
        // before the dialog is shown.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop() and never reset, so isStopped() stays true after the first
        // stop even if the dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        // Failures from super.show() are caught; the message is logged only when DebugConfig
        // reports a debug build.
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
