/*
 * Maps a JSON user-profile payload onto plain Java objects through fastjson, with each JSONField
 * annotation naming the JSON key for its field. The root UserProfile holds scalar account values
 * plus nested objects: ad settings, activity and drama configuration, balance and withdrawal data,
 * membership goods, statistics and per-drama viewing records. Most nested types only carry data.
 * The few methods are TopDramaConfig copying and conversion to DramaInfo, a text form for
 * CashbackConfig, and MemberGoods helpers that pick or test pay types. Those helpers read static
 * CODE_* fields that MemberGoods' static initialiser sets before any instance method can run.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserProfile {
    /**
     * Five public constants, each computed once during class initialisation by passing two byte
     * arrays to StringDecoder.decode; being static, they are not part of the JSON mapping.
     */
    public static final String encodedString1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedString2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Java field order does not affect how fastjson matches keys, so this list, declared ahead of
     * the nested types, maps exactly like the root fields declared at the end of the class.
     */
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    /**
     * Settings for ads, read through the root fastAdConfig field. Second counts are doubles, so
     * fractional values survive parsing. selectDramaAdCloseSec and forceViewAdIntervalTimes are
     * boxed Integers that stay null when their key is missing, while the int fields fall back to
     * 0.
     */
    public static class AdConfig {
        @JSONField(name = "secondAdToast")
        public String secondAdToast;

        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;

        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;

        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;

        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;

        @JSONField(name = "interactionAdType")
        public int interactionAdType;

        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;

        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;

        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;

        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;

        /**
         * Held as a String, unlike the double firstAdMinEcpm, so any arithmetic on it must parse
         * it first and handle a missing or non-numeric value.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;

        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;

        /**
         * Every nested type declares a public no-argument constructor like this one, which lets
         * fastjson create the object before assigning fields from the JSON keys.
         */
        public AdConfig() {
        }
    }

    /**
     * Configuration read through the root configInfo field: drama lists (top, recommended, by
     * type), level bands, episode unlock rules and reward amounts. recommendDramaConfigs and
     * dramaTypeConfigs start as empty lists when their keys are missing. topDramaConfigs,
     * lvConfigs and unlockEpisodeConfigInfo have no initialiser and stay null in that case.
     */
    public static class ActivityConfig {
        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;

        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList();

        /**
         * minEcpm and maxBalanceAward are strings, while episodeBalanceAward and
         * viewFinishEpisodeRatio are doubles, so callers need to parse the string forms before
         * comparing them with the numeric ones.
         */
        @JSONField(name = "minEcpm")
        public String minEcpm;

        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;

        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList();

        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;

        /**
         * Also used as the element type of MemberInfo.carouselDramas, so changing its fields
         * changes how both payloads map.
         */
        public static class RecommendDrama {
            @JSONField(name = "recommendation")
            public String recommendation;

            /**
             * A long here, as in SpecialIdxConfig and TopDramaConfig, so heat counts above the int
             * range still parse.
             */
            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "center")
            public int center;

            @JSONField(name = "id")
            public String id;

            public RecommendDrama() {
            }
        }

        /**
         * One drama category. specialIdxConfigs and excludeIds start empty when their keys are
         * missing, and the ids in excludeIds are strings like the id fields of the drama entries.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList();

            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList();

            /**
             * Ties a drama id to an idx position within its category, with heat values. It has the
             * same shape as UnlockEpisodeConfig.SpecialUnlockConfig plus the extra heatNum.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "heatNum")
                public long heatNum;

                @JSONField(name = "id")
                public String id;

                public SpecialIdxConfig() {
                }
            }

            public DramaTypeConfig() {
            }
        }

        /**
         * One level band: lv with startExp and endExp as longs, the same type as the root userExp.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;

            @JSONField(name = "startExp")
            public long startExp;

            @JSONField(name = "endExp")
            public long endExp;

            public LvConfig() {
            }
        }

        /**
         * Full description of a top-listed drama. Its fields are copied by copyOf and partly
         * carried into a DramaInfo by toUserStatistics.
         */
        public static class TopDramaConfig {
            @JSONField(name = "dramaId")
            public String dramaId;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "current")
            public int current;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            /**
             * Returns the public coverUrl field itself, so reading through the getter or the field
             * gives the same value.
             */
            public String getCoverUrl() { return coverUrl; }

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "type")
            public int type;

            @JSONField(name = "playUrl")
            public String playUrl;

            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;

            @JSONField(name = "desc")
            public String desc;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;

            public TopDramaConfig() {
            }

            /**
             * Creates a new object and assigns all eleven fields one by one. The values are
             * primitives or immutable strings, so the copy shares no mutable state with the
             * source. A null argument throws NullPointerException on the first field read. A field
             * added to the class must also be added here, or copies will carry its default value.
             */
            public static TopDramaConfig copyOf(TopDramaConfig topDramaConfig) {
                TopDramaConfig topDramaConfig2 = new TopDramaConfig();
                topDramaConfig2.dramaSourceType = topDramaConfig.dramaSourceType;
                topDramaConfig2.dramaId = topDramaConfig.dramaId;
                topDramaConfig2.dramaName = topDramaConfig.dramaName;
                topDramaConfig2.desc = topDramaConfig.desc;
                topDramaConfig2.type = topDramaConfig.type;
                topDramaConfig2.typeName = topDramaConfig.typeName;
                topDramaConfig2.heatNum = topDramaConfig.heatNum;
                topDramaConfig2.coverUrl = topDramaConfig.coverUrl;
                topDramaConfig2.playUrl = topDramaConfig.playUrl;
                topDramaConfig2.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                topDramaConfig2.current = topDramaConfig.current;
                return topDramaConfig2;
            }

            /**
             * Builds a DramaInfo from six fields: dramaId, dramaName as title, the text typeName
             * (not the numeric type) as type, coverUrl as coverImage, maxEpisodeNo as
             * totalEpisodes and current as currentEpisode. For example, maxEpisodeNo 80 and
             * current 12 give totalEpisodes 80 and currentEpisode 12. heatNum, type, playUrl, desc
             * and dramaSourceType are not carried over.
             */
            public DramaInfo toUserStatistics() {
                DramaInfo info = new DramaInfo();
                info.dramaId = this.dramaId;
                info.title = this.dramaName;
                info.type = this.typeName;
                info.coverImage = this.coverUrl;
                info.totalEpisodes = this.maxEpisodeNo;
                info.currentEpisode = this.current;
                return info;
            }
        }

        /**
         * One globalUnlockEpisode number plus per-drama entries. The entry list starts empty, not
         * null, when its key is missing.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList();

            public static class SpecialUnlockConfig {
                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "id")
                public String id;

                public SpecialUnlockConfig() {
                }
            }

            public UnlockEpisodeConfig() {
            }
        }

        public ActivityConfig() {
        }
    }

    /**
     * Balance and withdrawal data read through the root balanceInfo field. balance and
     * totalBalance are doubles, while showBalance is a String. Its nested types hold stair rules,
     * cashback bands, red-packet rates and the user's withdrawal counters.
     */
    public static class BalanceInfo {
        /**
         * Each RedpackRate pairs a long adTimes with a String redpackRate, so the rate needs
         * parsing before use.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRate> adTimesRedpackRateReverses;

        @JSONField(name = "showBalance")
        public String showBalance;

        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<CashbackConfig> withdrawBalanceRatioConfigs;

        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        @JSONField(name = "totalBalance")
        public double totalBalance;

        /**
         * expireTime and effectTime are kept as raw longs, with no conversion in this class.
         */
        @JSONField(name = "expireTime")
        public long expireTime;

        @JSONField(name = "balance")
        public double balance;

        @JSONField(name = "addTimes")
        public int addTimes;

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        @JSONField(name = "adTimes")
        public int adTimes;

        @JSONField(name = "effectTime")
        public long effectTime;

        /**
         * A noAdDivide value plus a list of StairRule bands. Every value in both is a String, so
         * numeric comparisons need parsing first.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            @JSONField(name = "stairConfigs")
            public List<StairRule> stairConfigs;

            /**
             * Pairs a current-balance range (currBalanceMin to currBalanceMax) with an add-balance
             * range (addBalanceMin to addBalanceMax), all held as strings and identified by id.
             */
            public static class StairRule {
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;

                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;

                @JSONField(name = "id")
                public String id;

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;

                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                public StairRule() {
                }
            }

            public BalanceStairConfig() {
            }
        }

        /**
         * A cashback band covering levels startLv to endLv as longs, with withdrawRatio and
         * cashbackRatio as doubles. withdrawRatio, cashbackRatio and configId also appear on
         * UserWithdrawInfo.
         */
        public static class CashbackConfig {
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            @JSONField(name = "endLv")
            public long endLv;

            @JSONField(name = "startLv")
            public long startLv;

            @JSONField(name = "configId")
            public int configId;

            /**
             * Builds a one-line text form by alternating a decoded label with each field value in
             * the order startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio and
             * configId, then closing with a brace. The labels are decoded again on every call.
             */
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.startLv).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.endLv).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.withdrawRatio).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.noWithdrawAllUpgrade).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.cashbackRatio).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.configId).append("}");
                return sb.toString();
            }

            public CashbackConfig() {
            }
        }

        public static class RedpackRate {
            @JSONField(name = "adTimes")
            public long adTimes;

            @JSONField(name = "redpackRate")
            public String redpackRate;

            public RedpackRate() {
            }
        }

        /**
         * The user's withdrawal counters and limits. Money amounts are strings, ratios are doubles
         * and the times counters are ints.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;

            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;

            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;

            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;

            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;

            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "configVersion")
            public int configVersion;

            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;

            /**
             * Starts at Double.MIN_VALUE, the smallest positive double (about 4.9e-324), not zero
             * or a negative number. If the key is missing, a test like cashbackRatio > 0 is
             * therefore true, while cashbackRatio == 0 is false.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

            @JSONField(name = "configId")
            public int configId;

            public UserWithdrawInfo() {
            }
        }

        public BalanceInfo() {
        }
    }

    /**
     * Has no JSONField annotations, so fastjson maps the keys first and second straight from the
     * field names. Used as the element type of everydayTasks.
     */
    public static class IntPair {
        public int first;

        public int second;

        public IntPair() {
        }
    }

    /**
     * Membership data read through the root memberInfo field: the user's current membership,
     * carousel dramas reusing RecommendDrama, and the goods on offer.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        @JSONField(name = "carouselDramas")
        public List<ActivityConfig.RecommendDrama> carouselDramas;

        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;

        /**
         * One membership product. Prices and names are strings, while payTypes lists the accepted
         * pay-type codes, which the methods below read.
         */
        public static class MemberGoods {
            @JSONField(name = "status")
            public String status;

            @JSONField(name = "tips")
            public String tips;

            @JSONField(name = "firstPrice")
            public String firstPrice;

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;

            @JSONField(name = "remark")
            public String remark;

            @JSONField(name = "prdId")
            public String prdId;

            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            @JSONField(name = "timeliness")
            public String timeliness;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;

            @JSONField(name = "commodityId")
            public String commodityId;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "prdName")
            public String prdName;

            @JSONField(name = "mchid")
            public String mchid;

            @JSONField(name = "subDesc")
            public String subDesc;

            @JSONField(name = "unitPrice")
            public String unitPrice;

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "showCommodityName")
            public String showCommodityName;

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;

            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            @JSONField(name = "commodityProperty")
            public String commodityProperty;

            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "commodityName")
            public String commodityName;

            @JSONField(name = "shelveStatus")
            public String shelveStatus;

            @JSONField(name = "originalPrice")
            public String originalPrice;

            /**
             * Elements may be null; hasPayType and supportsPayType skip null entries before
             * comparing.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;

            @JSONField(name = "payType")
            public int payType;

            /**
             * These three are static final ints with constant initialisers, so the compiler
             * inlines their values wherever they are used. Being static, they are not part of the
             * JSON mapping.
             */
            public static final int LIMIT_TEN = 10;
            public static final int LIMIT_TWENTY = 20;
            public static final int DEFAULT_CODE = 1;
            /**
             * Static but not final, so they are set by the static block below rather than inlined.
             * Any code can reassign them, and the pay-type methods read the current value on each
             * call.
             */
            public static int CODE_ONE;
            public static int CODE_TWO;
            public static int CODE_FOUR;
            public static int CODE_EIGHT;

            /**
             * Returns true only when payTypes holds an element equal to CODE_ONE. A null or empty
             * list returns false at once. The null check before num == CODE_ONE avoids unboxing
             * null, and the comparison is by value. Example: [2, null, 1] gives true, and [2, 4]
             * gives false.
             */
            public boolean hasPayType() {
                if (this.payTypes == null || this.payTypes.isEmpty()) {
                    return false;
                }
                for (Integer num : this.payTypes) {
                    if (num != null && num == CODE_ONE) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Returns defaultPayType when it is positive and present in payTypes. Otherwise it
             * returns the first listed code, or 0 if the list is null or empty. Example: with
             * payTypes [2, 1], a defaultPayType of 1 gives 1, while 4 or 0 gives 2. With payTypes
             * null, any default gives 0.
             */
            public int resolvePayType() {
                if (this.defaultPayType > 0 && this.payTypes != null && this.payTypes.contains(this.defaultPayType)) {
                    return this.defaultPayType;
                }
                if (this.payTypes == null || this.payTypes.isEmpty()) {
                    return 0;
                }
                return this.payTypes.get(0);
            }

            /**
             * Same scan as hasPayType, but it matches CODE_TWO. For example, [1, 2] gives true,
             * and [1] or null gives false.
             */
            public boolean supportsPayType() {
                if (this.payTypes != null && !this.payTypes.isEmpty()) {
                    for (Integer num : this.payTypes) {
                        if (num != null && num == CODE_TWO) {
                            return true;
                        }
                    }
                }
                return false;
            }

            public MemberGoods() {
            }

            static {
                // Runs once when MemberGoods is initialised, before any instance method, so the
                // pay-type checks see 1, 2, 4 and 8 unless other code reassigns them later.
                CODE_ONE = 1;
                CODE_TWO = 2;
                CODE_FOUR = 4;
                CODE_EIGHT = 8;
            }
        }

        /**
         * The user's current membership. expireTime and startTime are raw longs, and preOrderId is
         * a String.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "startTime")
            public long startTime;

            @JSONField(name = "payTimes")
            public int payTimes;

            @JSONField(name = "preOrderId")
            public String preOrderId;

            public UserMemberInfo() {
            }
        }

        public MemberInfo() {
        }
    }

    /**
     * Paired total and today counters for viewed episodes, finished episodes and ticket additions,
     * with dataTime as a raw long.
     */
    public static class UserStatistics {
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;

        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        @JSONField(name = "dataTime")
        public long dataTime;

        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        public UserStatistics() {
        }
    }

    /**
     * One element of the root viewDramaDetails list, identified by its String id.
     */
    public static class ViewedDrama {
        @JSONField(name = "lastViewTime")
        public String lastViewTime;

        @JSONField(name = "lastViewNo")
        public int lastViewNo;

        /**
         * receiveFinishAwardNo and viewOrder start at -1, not 0, so a payload without these keys
         * leaves -1, which differs from a parsed 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        @JSONField(name = "viewOrder")
        public int viewOrder = -1;

        /**
         * Episode lists are held as strings, and both start empty rather than null when their keys
         * are missing.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList();

        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList();

        public ViewedDrama() {
        }
    }

    /**
     * One element of the root withdrawInfos list. amount is a String, and withdrawConditions has
     * no initialiser, so it stays null when its key is missing.
     */
    public static class WithdrawInfo {
        @JSONField(name = "type")
        public int type;

        @JSONField(name = "amount")
        public String amount;

        @JSONField(name = "ord")
        public int ord;

        @JSONField(name = "withdrawId")
        public String withdrawId;

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;

        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        /**
         * A single condition with a conditionType, a targetNum and a lastShow value, all ints.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;

            @JSONField(name = "lastShow")
            public int lastShow;

            @JSONField(name = "conditionType")
            public int conditionType;

            public WithdrawCondition() {
            }
        }

        public WithdrawInfo() {
        }
    }

    @JSONField(name = "activityChannel")
    public int activityChannel;

    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    @JSONField(name = "configInfo")
    public ActivityConfig configInfo;

    @JSONField(name = "currTime")
    public long currTime;

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    /**
     * Defaults to 1 when the payload lacks the key, unlike the other int fields, which default to
     * 0. ViewedDrama.dramaSourceType has no such default.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;

    @JSONField(name = "fastAdConfig")
    public AdConfig fastAdConfig;

    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    /**
     * Has no JSONField annotation, but as a public field fastjson still maps it by its own name,
     * globalConfig.
     */
    public String globalConfig;

    /**
     * highEcpmComparePre and highEcpmJudgeList use the TimesRecord and VideoAdRecord types and are
     * filled from JSON like the other nested objects.
     */
    @JSONField(name = "highEcpmComparePre")
    public TimesRecord highEcpmComparePre;

    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdRecord> highEcpmJudgeList;

    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "newUser")
    public boolean newUser;

    @JSONField(name = "realUserMode")
    public String realUserMode;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    @JSONField(name = "userCtime")
    public long userCtime;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "userMode")
    public String userMode;

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;

    /**
     * Starts as an empty list, so a payload without this key gives an empty list rather than null.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewedDrama> viewDramaDetails = new ArrayList();

    /**
     * Starts at -1, the same default as ViewedDrama.viewOrder, so a missing key is not read as
     * order 0.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
}
