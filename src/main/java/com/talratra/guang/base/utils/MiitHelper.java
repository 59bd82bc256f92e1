package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper {
    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        boolean[] done = {false};
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            if (!TextUtils.isEmpty(oaid) && !done[0]) {
                done[0] = true;
                callback.onSuccess(oaid);
            }
        });
        if (!done[0]) {
            done[0] = true;
            callback.onError(code);
        }
    }

    public interface Callback {
        void onSuccess(String oaid);

        void onError(int error);
    }
}
