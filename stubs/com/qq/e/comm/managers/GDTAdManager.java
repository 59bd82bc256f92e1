// Stand-in for the GDT/YLH ad SDK (not served): no buyer id; no pending install dialog to show.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import java.util.Map;

public class GDTAdManager {
    public String getBuyerId(Map<String, Object> map) { return ""; }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener l) { return 0; }
}
