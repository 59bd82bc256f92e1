/*
 * Groups pool items into a success list and an error list; items extend PositionConfigBean, adding
 * errorMsg, and success items also minCacheAdCount.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        /**
         * Base and success items report true; ErrorPositionConfigItem overrides this to false, so
         * the kind can be read from an item held as the base type.
         */
        public boolean isSuccess() { return true; }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override public boolean isSuccess() { return false; }
    }
}
