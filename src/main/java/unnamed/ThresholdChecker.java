/*
 * Decides whether an ad's eCPM, given as a decimal string, is high enough, using reward stats read
 * from ConfigStorage. The first check takes the first record whose start–end range contains the
 * finish count. It passes if the current eCPM is at least that record's eCPM, and only that one
 * record is tried. Otherwise, the second check averages the most recent recentTimes stored eCPMs.
 * It passes if the current eCPM reaches that average scaled by beyondPercent and a further fixed
 * factor. With no stats, or when neither check passes, the result is false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 函数：ThresholdChecker
 * 功能：判断视频广告的 eCPM 是否达到分组记录或近期平均值的门槛。
 */
public class ThresholdChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 方法：isThresholdMet
     * 功能：根据视频组、分组号、eCPM 判断是否达到阈值
     * 流程：
     * 1. 找到完成次数落在其区间内的第一条记录，检查当前 eCPM 是否不低于其 eCPM
     * 2. 否则取最近 N 条 eCPM 记录计算平均值，再乘以比例作为门槛
     *
     * @param records   分组配置
     * @param timesRecord  本组复看配置
     * @param currentEcpm  当前广告 eCPM
     * @return 是否达到门槛
     */
    public static boolean isThresholdMet(List<VideoAdRecord> records, TimesRecord timesRecord, String currentEcpm) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (records != null) {
                records.toString();
            }
            if (timesRecord != null) {
                timesRecord.toString();
            }
        }

        // Both checks need these stats, so a null here leads straight to false.
        RewardStatsData tie = ConfigStorage.getConfig();

        if (tie != null) {

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            msg += tie.toString();

            //---------------------------------------- 先查 records ----------------------------------------

            if (records != null) {
                final long count = tie.rewardVideoFinishCount;
                for (VideoAdRecord record : records) {

                    // The range is inclusive at both ends. A count of 3 matches start 1 and end 3,
                    // but not start 4.
                    if (record.startVideoTimes > count || count > record.endVideoTimes) {
                        continue;
                    }
                    if (DebugFlags.isDebug()) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString();
                    }
                    try {
                        // A non-numeric currentEcpm or record.ecpm throws here. The exception is
                        // swallowed, and control moves on to the break and then the second check.
                        int ecpmHigh = new BigDecimal(currentEcpm).compareTo(new BigDecimal(record.ecpm));
                        if (ecpmHigh >= 0) {
                            if (DebugFlags.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                    // 只检查第一条匹配的记录
                    break;
                }
            }

            if (DebugFlags.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            //---------------------------------------- 再查 timesRecord ----------------------------------------

            if (timesRecord != null) {
                final String adEcpms = tie.lastRewardVideoEcpms;
                if (adEcpms != null) {
                    final List<String> thisAdEcpmsList = Arrays.asList(adEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    int recentTimes = timesRecord.recentTimes;
                    if (DebugFlags.isDebug()) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + thisAdEcpmsList.size();
                    }

                    // With fewer stored values than recentTimes, the average check is skipped.
                    if (thisAdEcpmsList.size() >= recentTimes) {
                        if (DebugFlags.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        int startIndex = thisAdEcpmsList.size();
                        List<String> ecpmsCopy = thisAdEcpmsList;
                        if (startIndex > recentTimes) {
                            // For example, five stored values with recentTimes 3 give subList(2,
                            // 5), the last three.
                            ecpmsCopy = ecpmsCopy.subList(startIndex - recentTimes, ecpmsCopy.size());
                        }
                        // 求和
                        BigDecimal ecpmTotal = new BigDecimal(0);
                        for (String item : ecpmsCopy) {
                            // This parse sits outside the try below. A non-numeric stored entry
                            // therefore throws out of the method instead of returning false.
                            ecpmTotal = ecpmTotal.add(new BigDecimal(item));
                        }

                        try {
                            // 平均值 × beyondPercent × 系数
                            BigDecimal condition1 = ecpmTotal.divide(new BigDecimal(ecpmsCopy.size()), RoundingMode.HALF_UP);
                            condition1 = condition1.multiply(new BigDecimal(timesRecord.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugFlags.isDebug()) {
                                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + condition1.toString();
                            }

                            // Equality counts as meeting the threshold, as in the record check.
                            int ecpmHigh1 = new BigDecimal(currentEcpm).compareTo(condition1);
                            if (ecpmHigh1 >= 0) {
                                if (DebugFlags.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return false;
    }
}
