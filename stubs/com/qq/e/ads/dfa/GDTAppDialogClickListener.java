// Stand-in for the GDT/YLH ad SDK (not served): install dialog callback.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
