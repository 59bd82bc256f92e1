// Stand-in for the GDT/YLH ad SDK (not served): multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    static boolean multiProcess;

    public static void setMultiProcess(boolean b) { multiProcess = b; }
}
