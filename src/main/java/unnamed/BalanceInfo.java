package unnamed;

// The account's bind info (bound name and the texts shown for it).
public class BalanceInfo {
    public String bindName;
    public String primaryText;
    public String fallbackText;
}
