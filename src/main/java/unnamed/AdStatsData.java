/*
 * Holds one snapshot of ad statistics counts and pricing figures that fastjson maps to and from
 * JSON under the names given on each annotation. The counts and the data time are stored as longs,
 * while the eCPM and ARPU figures are stored as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsData {
    // 开屏展示次数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    // 激励视频完成次数
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    // 今日激励视频完成次数
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    // 数据时间
    @JSONField(name = "dataTime")
    public long dataTime;
    // 第一次看激励计费价格
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    // 最后一次激励计费
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;
    // 实时全局arpu
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;


    /**
     * Joins decoded label pieces with the field values in a fixed order: data time, ARPU, the two
     * reward counts, splash count, then the two eCPM fields. The ARPU and eCPM values are each
     * followed by a single quote, and the text ends with a closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dataTime + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                realtimeAllArpu + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                rewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                splashShowCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                firstRewardVideoEcpm + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastRewardVideoEcpms + "'}";
    }
}
