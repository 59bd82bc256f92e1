/*
 * Holds one BottomAdPoolConfigItem that is fixed at construction and hands that same reference
 * back from getItem, so the holder itself never swaps or rebuilds the item it was given.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = this.item;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462932L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
