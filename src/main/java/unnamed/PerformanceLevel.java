/*
 * Works out a numeric level once, during construction, and exposes a threshold comparison plus
 * fixed capability flags. A lower stored level lets more values pass meetsLevel.
 */
package unnamed;

/**
 * 注：
 * 根据解码得到的等级字符串把等级设为 2 ～ 7，未匹配时保持 100。
 */
public class PerformanceLevel {

    private final static int FIRST = 7;
    private final static int SECOND = 6;
    private final static int THIRD = 5;
    private final static int FOURTH = 4;
    private final static int FIFTH = 3;
    private final static int SIXTH = 2;

    private final int threshold = 100;
    private final boolean supported = true;
    private final boolean legacy = false;
    private int level;

    public PerformanceLevel() {
        // Set before detectLevel, so a null or unmatched string leaves this default in place.
        level = 100;
        detectLevel();
    }

    /**
     * The candidates are compared in order and the first equal one wins. A later match can't
     * override an earlier one.
     */
    private synchronized void detectLevel() {
        String lev = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        if (lev != null) {
            if (lev.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))) {
                level = FIRST;
            }else if (lev.equals(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                level = SECOND;
            }else if (lev.equals(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                level = THIRD;
            }else if (lev.equals(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                level = FOURTH;
            }else if (lev.equals(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                level = FIFTH;
            }else if (lev.equals(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                level = SIXTH;
            }
        }
    }

    /**
     * True when the argument is at least the stored level. With level 7, meetsLevel(7) and
     * meetsLevel(10) pass and meetsLevel(6) fails. With the unmatched 100, only values of 100 or
     * more pass.
     */
    public final boolean meetsLevel(int level) {
        return level >= this.level;
    }

    public final boolean isSupported() {
        return supported;
    }

    public final boolean isLowEnd() {
        return false;
    }

}
