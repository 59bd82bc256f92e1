/*
 * Parses an embedded config string with fastjson into a BottomAdPoolConfig, hands it synchronously
 * to an optional callback, then measures how long that took.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 解析内置的兜底广告池配置
 */
public class BottomAdPoolConfigLoader {

    private final String configStr = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(BidCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configStr, BottomAdPoolConfig.class);
        // With a null callback the config is still parsed but goes nowhere.
        if (callback != null) {
            callback.onSuccess(config);
        }
        long cost = System.currentTimeMillis() - start;
        // Elapsed milliseconds, including the callback's run time, are printed only above this
        // fixed threshold.
        if (cost > 1714467462880L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
