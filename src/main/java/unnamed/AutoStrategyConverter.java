/*
 * Converts an auto-strategy response into an AdRecord, and renders an AdRecord as a short summary
 * string. parseResponse turns the flash list into groups. Each group gets sections from
 * convertGroups, and each section gets measurements from convertItems. The address list becomes
 * extra groups through convertAddress. serialize reads both group lists back and writes the total
 * count, each list's size and, for a non-empty list, its group codes, with fixed text segments
 * from StringDecoder between them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * A null list counts as zero, so a report with neither list writes a total of 0, then 0 and 0,
     * with no code blocks. For example, 2 groups and 1 extra group give a total of 3, then 2
     * followed by two codes, then 1 followed by one code.
     */
    public static String serialize(AdRecord report) {
        long startTime = System.currentTimeMillis();
        List<AdRecord.Group> flashList = report.getGroups();
        List<AdRecord.Group> addrList = report.getExtraGroups();
        StringBuilder string = new StringBuilder();
        int flashNum = flashList != null ? flashList.size() : 0;
        int addrNum = addrList != null ? addrList.size() : 0;
        int totalGroup = flashNum + addrNum;
        string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        string.append(totalGroup);
        string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        string.append(flashNum);
        string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A list's code block, including its opening and closing segments, is written only when
        // that list has at least one group.
        if (flashNum > 0) {
            string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every code is followed by the separator segment, the last one included, so the
            // closing segment comes right after a separator.
            for (AdRecord.Group group : flashList) {
                string.append(group.getCode());
                string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        string.append(addrNum);
        string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (addrNum > 0) {
            string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdRecord.Group group : addrList) {
                string.append(group.getCode());
                string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            string.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = string.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799415L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  result;
    }

    /**
     * Address entries carry no sections. The section list is set to null and the URL goes into the
     * title, so extra groups differ from flash groups in both fields.
     */
    private static AdRecord.Group convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress strategy) {
        long startTime = System.currentTimeMillis();
        AdRecord.Group group = new AdRecord.Group();
        group.setCode(strategy.getAutoStrategyId());
        group.setLevel(strategy.getAdPositionType());
        group.setSections(null);
        group.setTitle(strategy.getUrl());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799414L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  group;
    }

    /**
     * A list field on the report is set only when the matching response list is non-null;
     * otherwise it keeps AdRecord's default. An empty flash list still yields an empty, non-null
     * groups list, because the list is created before the loop.
     */
    public static AdRecord parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        AdRecord report = new AdRecord();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<AdRecord.Group> groups = new ArrayList<AdRecord.Group>();
            report.setGroups(groups);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                AdRecord.Group group = new AdRecord.Group();
                // The strategy id becomes the group code, which serialize later prints, and the ad
                // position type becomes the level.
                group.setCode(config.getAutoStrategyId());
                group.setLevel(config.getAdPositionType());
                // A config with no tables gets null sections, because convertGroups returns null
                // for an empty input.
                group.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<AdRecord.Group> extraGroups = new ArrayList<AdRecord.Group>();
            report.setExtraGroups(extraGroups);
            for (AdAutoStrategyFileProto.AutoStrategyAddress strategy : addrList) {
                // Address groups are appended in response order, which is the order serialize
                // later prints their codes.
                AdRecord.Group group = convertAddress(strategy);
                extraGroups.add(group);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799414L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  report;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty. A section whose group has
     * no detail items therefore gets null measurements.
     */
    private static ArrayList<AdRecord.Measurement> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> strategyItemList) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Measurement> measurements = null;
        if (strategyItemList != null && strategyItemList.size() > 0) {
            measurements = new ArrayList<AdRecord.Measurement>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : strategyItemList) {
                AdRecord.Measurement measurement = new AdRecord.Measurement();
                // The high eCPM gap becomes count and the low gap becomes limit, both narrowed to
                // int by the casts. The ordinate and probability pass through unchanged as offset
                // and ratio.
                measurement.setCount((int) item.getEcpmGapHigh());
                measurement.setLimit((int) item.getEcpmGapLow());
                measurement.setOffset(item.getOrdinate());
                measurement.setRatio(item.getProbability());
                measurements.add(measurement);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799414L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return measurements;
    }

    /**
     * Follows the same null-for-empty rule as convertItems, so a config with an empty table list
     * yields null sections.
     */
    private static ArrayList<AdRecord.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> strategyGroupList) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Section> sections = null;
        if (strategyGroupList != null && strategyGroupList.size() > 0) {
            sections = new ArrayList<AdRecord.Section>();

            for (AdAutoStrategyFileProto.AdAutoStrategyGroup g : strategyGroupList) {
                AdRecord.Section section = new AdRecord.Section();
                // The abscissa becomes rank. The high bid price becomes priority and the low bid
                // price becomes weight, both narrowed to int by the casts.
                section.setRank(g.getAbscissa());
                section.setPriority((int) g.getBidPriceHigh());
                section.setWeight((int) g.getBidPriceLow());
                section.setMeasurements(convertItems(g.getAutoStrategyDetailsList()));
                // The platform list is handed over as the getter returns it; nothing here copies
                // it.
                section.setLabels(g.getAdPlatformsList());
                sections.add(section);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799414L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sections;
    }
}
