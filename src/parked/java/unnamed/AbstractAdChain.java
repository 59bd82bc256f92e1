package unnamed;

/** A waterfall slot whose loading runs through a chain of loaders. */
public abstract class AbstractAdChain extends WaterfallSlot {
    public AbstractAdChain(ItemConfig config) {
        super(config);
    }
}
