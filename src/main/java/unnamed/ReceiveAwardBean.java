package unnamed;

// Answer of an award request (parsed with fastjson), passed on to the balance and award dialogs.
public class ReceiveAwardBean {
    public Double amount, totalAmount, awardValue, awardAmount, balance, cashAmount, cashBalance, useBalanceCash,
            contributionBalance, earningsAccelerateMultiple, proceedsGradient, redpacketPrice;
    public Integer count, totalCount, addCount, ticketCount, awardType, awardNumber, version, requestParam,
            contributionStage, progressBarNumber;
    public Long requestTime, awardTime, remainTime, contributionAcceMultiple, contributionTotal;
    public String message, awardText, buttonTitle;
    public DramaItem dramaItem;
}
