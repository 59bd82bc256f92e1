// Stand-in for the GDT/YLH ad SDK (not served): loading answers with the requested number of plain express ad views.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId, token;
    private final NativeExpressADListener listener;
    VideoOption videoOption;

    public NativeExpressAD(Context c, ADSize size, String posId, NativeExpressADListener l) { this(c, size, posId, l, null); }

    public NativeExpressAD(Context c, ADSize size, String posId, NativeExpressADListener l, String token) { context = c; this.size = size; this.posId = posId; listener = l; this.token = token; }

    public void setVideoOption(VideoOption o) { videoOption = o; }

    public void loadAD(int count) {
        List<NativeExpressADView> list = new ArrayList<>();
        // A count of 0 or less still yields one view, and loading never calls onNoAD, unlike the
        // real SDK, which fetches ads over the network.
        for (int i = 0; i < Math.max(1, count); i++) list.add(new NativeExpressADView(context, listener));
        GDTAdSdk.post(() -> listener.onADLoaded(list));
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onNoAD(AdError error);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }
}
