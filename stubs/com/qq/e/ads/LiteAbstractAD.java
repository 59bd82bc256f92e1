// Stand-in for the GDT/YLH ad SDK (not served): the base of the full-screen ads, with bidding notices and no set price.
package com.qq.e.ads;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD implements IBidding, AdData {
    protected final String posId;
    protected int winPrice = -1;

    protected LiteAbstractAD(String posId) { this.posId = posId; }

    @Override public int getECPM() { return 0; }
    @Override public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    @Override public void sendWinNotification(int price) { winPrice = price; }
    @Override public void sendLossNotification(int price, int reason, String winner) { }
}
