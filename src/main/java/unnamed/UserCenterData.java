/*
 * Mutable data holder for the user-center screen, filled by fastjson: fields tagged with JSONField
 * bind to the named keys, and the rest are public fields with no explicit name. Primitive fields
 * default to 0 or false when a key is missing, while the boxed Double, Integer and Long fields and
 * the lists stay null, so readers must null-check them before unboxing or iterating.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserCenterData {

    public String sessionToken;
    public boolean isLoggedIn;
    public String userName;
    public String avatarUrl;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;
    @JSONField(name = "viewDramaDetails")
    public List<UserProfile.ViewedDrama> viewDramaDetails;
    @JSONField(name = "everydayTasks")
    public List<UserProfile.IntPair> everydayTasks;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    public boolean isActive;
    @JSONField(name = "userStatisticalData")
    public UserProfile.UserStatistics userStatisticalData;
    public int signDays;
    @JSONField(name = "adTimes")
    public int adTimes;
    @JSONField(name = "addTimes")
    public int addTimes;
    /**
     * Static, so it belongs to the class rather than to any parsed instance.
     */
    public static final String ACCOUNT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public DramaItem.Episode vipInfo;
    public DramaItem profile;
    public boolean isVipUser;

    public boolean hasSignedToday;

    /**
     * These initializers just restate the Java default of false.
     */
    public boolean hasReceivedReward = false;
    public boolean needRefresh = false;
    /**
     * Boxed amounts can be null when absent, unlike the primitive doubles below that default to
     * 0.0.
     */
    public Double useBalanceCash, contributionBalance, awardAmount, cashAmount, cashBalance;
    public double contributionMaxMultiple, proceedsGradient, earningsAccelerateMultiple;
    public long contributionAcceMultiple, contributionTotal;
    public int contributionStage, progressBarNumber, stage, stageProgress, defaultEpisodeCount;
    public Integer ticketCount, addCount, totalCount, awardType, episodeCount, unlockCount, requestType;
    public Long remainTime, awardTime, requestTime;
    public String buttonTitle, showBalance, showTicketBalance;
    public boolean isReceiveAward;
    public boolean isOver;
}
