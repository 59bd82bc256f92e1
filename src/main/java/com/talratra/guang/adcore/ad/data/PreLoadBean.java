/*
 * Holds a preload setting: the size of the ad load queue and a list of ad position id pairs.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
