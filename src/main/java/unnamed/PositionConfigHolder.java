/*
 * Holds one PositionConfigBean and a public cacheEnabled flag. Reading the config through the
 * getter marks it to use the preset cache, so every non-null config handed out has that flag set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    /**
     * Read and written directly by callers, and false until one of them sets it.
     */
    public boolean cacheEnabled;
    private PositionConfigBean positionConfig;

    // Marks the held config as using the preset cache before returning it
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = this.positionConfig;
        if (positionConfigBean != null) {
            // The flag is set on the shared bean itself, so whoever passed it to setPositionConfig
            // sees the change too. A null config is returned unchanged.
            positionConfigBean.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean2 = this.positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionConfigBean2;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        // Stores the reference as given. The preset-cache flag is not set until getPositionConfig
        // is called.
        this.positionConfig = positionConfigBean;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
