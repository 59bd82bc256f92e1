// Stand-in for the GDT/YLH ad SDK (not served): loading answers with the requested number of plain native ads.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId, token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l) { this(context, posId, l, null); }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l, String token) { this.posId = posId; listener = l; this.token = token; }

    public void loadData(int count) {
        List<NativeUnifiedADData> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) list.add(new NativeUnifiedADData(posId));
        GDTAdSdk.post(() -> listener.onADLoaded(list));
    }
}
