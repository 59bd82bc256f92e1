/*
 * Captures a snapshot of an ad source's price, name, id and priority, plus a type code, built
 * either from a live AdLoader or from an AdSourceConfig with an explicit type and priority. Price,
 * name, id and priority are final, but type stays public and reassignable. The four is-methods
 * each compare the current type with one TYPE_ constant. getTypeName tests them in the order
 * primary, secondary, third, none and returns the label for the first match, or a final fallback
 * label when type holds any other integer.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceState {

    /**
     * Values are copied once at construction, so later changes in the loader are not reflected
     * here. The type comes from the first loader flag that is true, checked primary, then
     * secondary, then third. A loader reporting both primary and secondary is recorded as
     * TYPE_PRIMARY, and one reporting none of them becomes TYPE_NONE.
     */
    public AdSourceState(AdLoader loader) {
        this.price = loader.getPrice();
        this.sourceName = loader.getSourceName();
        this.sourceId = loader.getSourceId();
        if (loader.isPrimarySource()) {
            this.type = TYPE_PRIMARY;
        } else if (loader.isSecondarySource()) {
            this.type = TYPE_SECONDARY;
        } else if (loader.isThirdSource()) {
            this.type = TYPE_THIRD;
        } else {
            this.type = TYPE_NONE;
        }
        this.priority = loader.getPriority();
    }

    /**
     * Config fields map onto differently named fields here: the config weight becomes price, its
     * label becomes sourceName, and its source name becomes sourceId. type is stored as given,
     * with no check that it is one of the TYPE_ constants.
     */
    public AdSourceState(AdSourceConfig config, int type, int priority) {
        this.price = config.getWeight();
        this.sourceName = config.getLabel();
        this.sourceId = config.getSourceName();
        this.type = type;
        this.priority = priority;
    }

    /**
     * Reads the current value of the mutable type field, so a reassignment after construction
     * changes the answer.
     */
    public boolean isPrimary() {
        long bytecodeTimerStart = System.currentTimeMillis();
        boolean boolean_ = (type == TYPE_PRIMARY);

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return boolean_;
    }

    public boolean isThird() {
        long bytecodeTimerStart = System.currentTimeMillis();
        boolean boolean_ = (type == TYPE_THIRD);

        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return boolean_;
        }
    }

    public boolean isNone() {
        long bytecodeTimerStart = System.currentTimeMillis();
        boolean boolean_ = (type == TYPE_NONE);

        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return boolean_;
        }
    }

    public boolean isSecondary() {
        long bytecodeTimerStart = System.currentTimeMillis();
        boolean boolean_ = (type == TYPE_SECONDARY);

        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return boolean_;
        }
    }

    /**
     * The four constants are distinct, so at most one predicate matches. The code after the chain
     * runs only when type lies outside 0..3; for example, 7 passed to the config constructor falls
     * through all four checks and reaches the fallback label.
     */
    public String getTypeName() {
        long bytecodeTimerStart = System.currentTimeMillis();
        if (isPrimary()) {
            String string = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long bytecodeCurrentTime = System.currentTimeMillis();
                long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
                if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return string;
            }
        } else if (isSecondary()) {
            String string2 = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long bytecodeCurrentTime = System.currentTimeMillis();
                long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
                if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return string2;
            }
        } else if (isThird()) {
            String string3 = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long bytecodeCurrentTime = System.currentTimeMillis();
                long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
                if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return string3;
            }
        } else if (isNone()) {
            String string4 = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long bytecodeCurrentTime = System.currentTimeMillis();
                long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
                if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return string4;
            }
        }
        String string = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

        {
            long bytecodeCurrentTime = System.currentTimeMillis();
            long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
            if (bytecodeCurrentCost > 1714467462721L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return string;
        }
    }

    /**
     * Holds loader.getPrice() for loader-built instances and the config weight for config-built
     * ones.
     */
    public final double price;
    public final String sourceName;
    public final String sourceId;
    public final int priority;
    //类型
    public int type;

    /**
     * Codes 0 to 3. TYPE_NONE is also what the loader constructor assigns when the loader reports
     * no tier.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_THIRD = 3;
}
