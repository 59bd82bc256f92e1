/*
 * Plain data holder for reward-video statistics. Each public field maps to JSON through its
 * @JSONField name, so renaming a Java field keeps the wire name unchanged. The ECPM and ARPU
 * values are held as strings rather than numbers, and toString renders all seven fields for
 * logging.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 激励视频
 */
public class RewardStatsData {
    /**
     * 数据时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;

    /**
     * arpu
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 激励视频播放数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * 今日激励视频播放数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 开屏展示数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 首次激励视频ecpm
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最近的激励视频ecpm
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Each decoded label precedes its field value. The three String fields are each followed
        // by a literal single quote, and the result ends with '}'. A null String field prints as
        // "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
