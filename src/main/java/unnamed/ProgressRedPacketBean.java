/*
 * Public-field holder for a red packet's id, status and amounts, with balance and progress parts.
 */
package unnamed;

import java.util.List;

public class ProgressRedPacketBean {
    public int redpackId;
    public String encodedString;
    public int status;
    public double amount;
    public double redPacketPrice;
    public double totalAmount;
    /**
     * Created eagerly so it is non-null unless replaced, but its balanceList stays null until
     * assigned; progressInfo starts null.
     */
    public RedPacketInfo redPacketInfo = new RedPacketInfo();
    public ProgressInfo progressInfo;

    public static class RedPacketInfo {
        public List<Double> balanceList;
    }

    public static class ProgressInfo {
        public int countdown;
        public int currentCount;
        public int totalCount;
        public List<Double> rewardList;
    }
}
