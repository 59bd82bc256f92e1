/*
 * Holds one ad slot. Its slot id is fixed at construction, while its chain-loader strategy and
 * price are public mutable fields that callers fill in afterwards.
 */
package unnamed;

public class AdSlot2 {
    public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String slotId;
    public AbstractAdChainLoader slotStrategy;

    public double price;

    public AdSlot2(String slotId) {
        this.slotId = slotId;
    }
}
