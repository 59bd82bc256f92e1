/*
 * Plain record of one bid: session ids, source type, engine, bid price, ecpm, whether it was shown
 * and when it was requested.
 */
package com.talratra.guang.pack.bean;

public class BidRecordBean {
    public String sessionId, sourceSessionId, winSessionId, sourceType, engineName;
    public int bidPrice;
    public double ecpm;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * The parameter order differs from the field order: bidPrice and ecpm come before engineName,
     * so positional callers must follow this list.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String winSessionId, String sourceType, int bidPrice,
                         double ecpm, String engineName, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.winSessionId = winSessionId;
        this.sourceType = sourceType;
        this.bidPrice = bidPrice;
        this.ecpm = ecpm;
        this.engineName = engineName;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
