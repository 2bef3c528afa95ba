/*
 * Decides whether a current eCPM, given as a decimal string, is high enough by running two tests
 * against stats cached in ConfigCache. The first test is a floor taken from the range that holds
 * the count of finished reward videos. The second is a multiple of the average of recent stored
 * eCPMs. Either test passing returns true. Missing config, unparseable numbers or two failed tests
 * return false. Debug-only branches build strings that are then discarded, so they never change
 * the result.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PriceChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Range example: with rewardVideoFinishCount 7 and ranges [1,5] with floor "2.0" and [6,10]
     * with floor "3.5", the second range matches; a currentEcpm of "4" returns true, while "3"
     * falls through to the average test.
     */
    public static boolean meetsThreshold(List<VideoTimeInfo> videoTimes, RecentStats recentStats, String currentEcpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (videoTimes != null) {
                videoTimes.toString();
            }
            if (recentStats != null) {
                recentStats.toString();
            }
        }

        // Without cached config neither test can run, and the method returns false.
        AdStatsData config = ConfigCache.getCachedConfig();
        if (config != null) {
            String configText = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.toString();

            // 1. 检查绝对次数阈值
            if (videoTimes != null) {
                long count = config.rewardVideoFinishCount;
                for (VideoTimeInfo info : videoTimes) {
                    // Both bounds are inclusive; ranges are scanned in list order and only the
                    // first one that holds the count is used, so later overlapping ranges are
                    // ignored.
                    if (count >= info.startVideoTimes && count <= info.endVideoTimes) {
                        // 命中区间
                        if (DebugConfig.isDebug()) {
                            String matchText = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString();
                        }
                        // A parse failure in currentEcpm or in the range floor is swallowed and,
                        // like a lower eCPM, leads to the break, so the average test still runs.
                        try {
                            if (new BigDecimal(currentEcpm).compareTo(new BigDecimal(info.ecpm)) >= 0) {
                                if (DebugConfig.isDebug()) StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } catch (Exception ignore) {
                        }
                        break; // 只检查第一个命中的区间
                    }
                }
            }

            // 2. 检查平均值阈值
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (recentStats != null && config.lastRewardVideoEcpms != null) {
                String[] lastEcpmsString = config.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> lastEcpms = Arrays.asList(lastEcpmsString);
                int recentTimes = recentStats.recentTimes;
                if (DebugConfig.isDebug()) {
                    String countText = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpms.size();
                }

                // The average test runs only when at least recentTimes values are stored; with
                // fewer, it is skipped and the method returns false.
                if (lastEcpms.size() >= recentTimes) {
                    if (DebugConfig.isDebug()) StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 计算平均值
                    List<String> subEcpms = lastEcpms;
                    // Keeps only the last recentTimes entries; for example, with 5 stored values
                    // and recentTimes 3, the window is entries 3 to 5.
                    if (subEcpms.size() > recentTimes) {
                        subEcpms = subEcpms.subList(subEcpms.size() - recentTimes, subEcpms.size());
                    }

                    try {
                        BigDecimal sum = new BigDecimal(0);
                        for (String s : subEcpms) {
                            sum = sum.add(new BigDecimal(s));
                        }
                        // This divide keeps the scale of sum: "1" and "2" sum to 3 at scale 0, and
                        // 3 divided by 2 rounds HALF_UP to 2, not 1.5. A recentTimes of 0 gives an
                        // empty window, and dividing by zero throws; the exception is caught
                        // below, so the test fails.
                        BigDecimal average = sum.divide(new BigDecimal(subEcpms.size()), RoundingMode.HALF_UP);
                        // The threshold is the average multiplied by beyondPercent and by a
                        // further factor parsed from a decoded string.
                        BigDecimal threshold = average.multiply(new BigDecimal(recentStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (DebugConfig.isDebug()) {
                            String thresholdText = StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold.toString();
                        }
                        // The comparison is greater-or-equal, so an eCPM exactly at the threshold
                        // passes.
                        if (new BigDecimal(currentEcpm).compareTo(threshold) >= 0) {
                            if (DebugConfig.isDebug())
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        // Reached when config is missing or neither test passed.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
