/*
 * Record of one video ad play, serialized by fastjson under the @JSONField names: start time, end
 * time and ecpm as a string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdRecord {
    // 开始广告的时间
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    // 结束广告的时间
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    // 本次广告的ecpm
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Joins constant labels with the three fields, closing with a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' + '}';
    }
}
