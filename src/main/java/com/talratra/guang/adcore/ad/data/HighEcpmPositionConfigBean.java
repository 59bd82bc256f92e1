/*
 * Holds success and error lists of high-ecpm pool items plus success and error lists of
 * BottomAdPoolConfig items; each item kind extends PositionConfigBean with counts, durations, a
 * message and a limit.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount, stepCount, minDuration, maxDuration;
        /**
         * Boxed Double, so it can be null, unlike PositionConfigBean's primitive bidEcpmLimit.
         */
        public Double bidLimitEcpm;
        public String errorMsg;

        public boolean isSuccess() { return true; }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override public boolean isSuccess() { return false; }
    }
}
