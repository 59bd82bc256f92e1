/*
 * Shows toasts on the main thread through HandlerUtils.postMain, reusing one static Toast that is
 * created on first use from the application context and given new text for each message. On API 25
 * (N_MR1) each toast that is created is passed to ToastCompat.hookToast. makeToast and
 * makeToastFromRes instead build a new toast on each call and return it without showing it.
 * getToast and setToast are the accessors the show methods use for the shared toast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
    /**
     * Shared by every show call; its duration is fixed by whichever call first creates it.
     */
    private static Toast currentToast;

    public static void showToast(Context context, String message) {
        long t = System.currentTimeMillis();
        // The work is posted, so this method returns before the toast is created or shown.
        HandlerUtils.postMain(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            // Checked again under the class lock so two posted runs cannot both
                            // create a toast.
                            if (getToast() == null) {
                                // The application context keeps the shared toast from holding the
                                // caller's Context, such as an Activity; the empty text is
                                // replaced by setText below.
                                setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long cost = System.currentTimeMillis() - t1;
                            if (cost > 1714467463200L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // Rethrown after timing; the shared toast stays null and the next call
                            // tries again.
                            throw e;
                        }
                    }
                }
                // Updating one toast means repeated calls replace its text rather than queueing
                // separate toasts.
                getToast().setText(message);
                getToast().show();
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1714467463200L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, false);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463200L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns its argument; passing null makes the next show call create a new toast.
     */
    public static Toast setToast(Toast toast) {
        long t = System.currentTimeMillis();
        ToastUtils2.currentToast = toast;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463201L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return toast;
    }

    /**
     * isLong only matters when this call creates the shared toast: if a first call passes false,
     * later calls to either showToast also show it for the short duration.
     */
    public static void showToast(Context context, String message, boolean isLong) {
        long t = System.currentTimeMillis();
        HandlerUtils.postMain(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            if (getToast() == null) {
                                setToast(Toast.makeText(context.getApplicationContext(), "",
                                        isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long cost = System.currentTimeMillis() - t1;
                            if (cost > 1714467463200L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                getToast().setText(message);
                getToast().show();
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1714467463200L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, false);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463201L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static Toast makeToast(Context context, CharSequence message, int style) {
        long t = System.currentTimeMillis();
        // style is passed to Toast.makeText as the duration.
        Toast toast = Toast.makeText(context, message, style);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookToast(toast);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463201L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resId, int style) {
        long t = System.currentTimeMillis();
        // getText keeps any styling in the resource; an unknown id makes Resources throw
        // NotFoundException.
        CharSequence text = context.getResources().getText(resId);
        Toast toast = makeToast(context, text, style);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463201L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return toast;
    }

    /**
     * Reads the field only and never creates a toast.
     */
    public static Toast getToast() {
        long t = System.currentTimeMillis();
        Toast toast = currentToast;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467463201L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return toast;
    }

    /**
     * Alias for the three-argument showToast, with the same rule that the first creation fixes the
     * duration.
     */
    public static void showToastWithDuration(Context context, String message, boolean isLong) {
        showToast(context, message, isLong);
    }
}
