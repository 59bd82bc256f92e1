// Stand-in for the GDT/YLH ad SDK (not served): an ad's price data.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
