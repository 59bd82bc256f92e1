/*
 * Fetches the device OAID through the MdidSdkHelper SDK and reports at most one outcome to the
 * callback: onSuccess with a non-empty OAID, or onError with a code. Three flags shared between
 * fetch and the SDK listener decide who reports, because the listener may run inside InitSdk or
 * later.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class MiitHelper {
    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        AtomicBoolean done = new AtomicBoolean(false), heard = new AtomicBoolean(false), delayed = new AtomicBoolean(false);
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            // done's compareAndSet makes sure only one of the three reporting calls ever fires.
            if (!TextUtils.isEmpty(oaid) && done.compareAndSet(false, true)) {
                callback.onSuccess(oaid);
            }
            heard.set(true);
            // a delayed result without an identifier is the answer too
            if (delayed.get() && done.compareAndSet(false, true)) {
                callback.onError(ErrorCode.INIT_ERROR_RESULT_DELAY);
            }
        });
        // Set only after InitSdk returns, so a listener that ran inside InitSdk saw false and left
        // the report to the check below.
        delayed.set(code == ErrorCode.INIT_ERROR_RESULT_DELAY);
        // Reports the init code when it is not the delay code, or when the listener has already
        // run; for example, a delay code with no listener call yet leaves the answer to the
        // listener.
        if ((!delayed.get() || heard.get()) && done.compareAndSet(false, true)) {
            callback.onError(code);
        }
    }

    public interface Callback {
        void onSuccess(String oaid);

        void onError(int error);
    }
}
