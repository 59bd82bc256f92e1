/*
 * A Dialog that inflates an optional layout on creation and also manages a separate progress
 * dialog. showDialog creates that progress dialog lazily and shows it. A stopped flag, set by
 * onStop and cleared by onStart, blocks showDialog while the dialog is stopped. The show and
 * dismiss overrides catch exceptions from the framework and log them instead. The constructor
 * casts the context to Activity, so any other context type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SplashDialog extends Dialog {
    /**
     * Log tag used when show or dismiss catches an exception.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Activity activity;
    /**
     * The progress dialog, distinct from this dialog. It is created on the first showDialog and
     * kept for reuse even after being dismissed.
     */
    public Dialog dialog;
    public View contentView;
    /**
     * False until onStop runs, so showDialog works even before the first onStart.
     */
    private boolean stopped;
    private int layoutId;


    /**
     * Layout 0 means onCreate inflates nothing.
     */
    public SplashDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public SplashDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    /**
     * The parameter named layoutId is passed to Dialog as the theme; layoutId2 is the layout
     * inflated in onCreate.
     */
    public SplashDialog(Context context, int layoutId, int layoutId2) {
        super(context, layoutId);
        this.activity = (Activity) context;
        this.layoutId = layoutId2;
    }


    public boolean isDialogShowing() {
        long timer = System.currentTimeMillis();
        boolean result = this.dialog != null && this.dialog.isShowing();
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public View getContentView() {
        long timer = System.currentTimeMillis();
        View view = this.contentView;
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Does nothing while stopped. Otherwise it creates the progress dialog once and shows it only
     * if it is not already showing, so repeated calls do not show it twice.
     */
    public void showDialog() {
        long timer = System.currentTimeMillis();
        if (this.stopped) {
            long end = System.currentTimeMillis();
            long delay = end - timer;
            if (delay > 1714467462957L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long timer = System.currentTimeMillis();
        boolean z = this.stopped;
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Dismisses only the progress dialog, not this dialog, and keeps the instance so showDialog
     * can reuse it.
     */
    public void dismissDialog() {
        long timer = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by showDialog only when no progress dialog exists yet. A subclass can override it to
     * supply a different dialog.
     */
    public Dialog createDialog() {
        long timer = System.currentTimeMillis();
        AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long timer = System.currentTimeMillis();
        super.onCreate(bundle);
        int i = this.layoutId;
        // A layout id of zero or below skips inflation, so contentView stays null unless
        // setContentView is called.
        if (i > 0) {
            View inflate = LayoutInflater.from(getContext()).inflate(i, null);
            this.contentView = inflate;
            setContentView(inflate);
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onStart() {
        long timer = System.currentTimeMillis();
        // Cleared before super.onStart, so showDialog is allowed again from this point.
        this.stopped = false;
        super.onStart();
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long timer = System.currentTimeMillis();
        // Set before super.onStop, so showDialog is blocked from here until the next onStart.
        this.stopped = true;
        super.onStop();
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long timer = System.currentTimeMillis();
        super.setContentView(view);
        this.contentView = view;
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void show() {
        long timer = System.currentTimeMillis();
        // Any exception from super.show is logged at debug level with its message only, and show
        // returns normally.
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.debug(tag, e.getMessage());
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long timer = System.currentTimeMillis();
        // Any exception from super.dismiss is logged with the full throwable, and dismiss returns
        // normally.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.errorThrowable(tag, e);
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462957L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
