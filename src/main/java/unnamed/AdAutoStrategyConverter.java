/*
 * Builds an AdRecord model from an auto-strategy protobuf response, and can summarise a model back
 * into text. Each strategy becomes a Group with its id as code and its ad position type as level.
 * Each of a strategy's tables becomes a Section, and each table detail becomes a Measurement.
 * First-version strategies fill the model's groups, while second-version ones fill its extra
 * groups through convertStrategy. convertTables and convertDetails return null for null or empty
 * input, so a Group's sections and a Section's measurements may be null.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息：{@link AdAutoStrategyProto.AdAutoStrategyResponse}和模型：{@link AdRecord}之间的转换
 */
public class AdAutoStrategyConverter {

    /**
     * Each of the two lists gets a model list whenever the response's list is non-null, even if it
     * is empty. So a response with no strategies still yields empty, rather than null, groups and
     * extra groups.
     */
    public static AdRecord convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        AdRecord strategyModel = new AdRecord();
        List<AdAutoStrategyProto.AdAutoStrategy> list = response.getAutoStrategiesList();
        if (list != null) {
            ArrayList<AdRecord.Group> groups = new ArrayList<>();
            strategyModel.setGroups(groups);

            // This loop body repeats the mapping in convertStrategy, so a change to how a strategy
            // maps to a Group must be made in both places.
            for (AdAutoStrategyProto.AdAutoStrategy group : list) {
                AdRecord.Group regionGroup = new AdRecord.Group();
                regionGroup.setCode(group.getAutoStrategyId());
                regionGroup.setLevel(group.getAdPositionType());

                List<AdAutoStrategyProto.AdAutoStrategyTable> pbTables = group.getAdAutoStrategyTablesList();
                regionGroup.setSections(convertTables(pbTables));

                groups.add(regionGroup);
            }
        }
        // Second-version strategies go into the separate extra-groups list, not into groups, so
        // callers can tell the two sets apart.
        List<AdAutoStrategyProto.AdAutoStrategy> list2 = response.getAutoV2StrategiesList();
        if (list2 != null) {
            ArrayList<AdRecord.Group> groups = new ArrayList<>();
            strategyModel.setExtraGroups(groups);

            for (AdAutoStrategyProto.AdAutoStrategy group : list2) {
                AdRecord.Group regionGroup = convertStrategy(group);

                groups.add(regionGroup);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyModel;
    }

    /**
     * The count always adds the sizes of both lists, but the extra groups join the listed codes
     * only if prefix is still empty after the first branch. That happens when there are no primary
     * groups, or when the decoded prefix is empty. Example: with 2 groups, 3 extra groups and a
     * non-empty decoded prefix, the text shows a count of 5 but lists only the 2 primary codes.
     */
    public static String buildStrategyText(AdRecord strategyModel) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Group> list = strategyModel.getGroups();
        ArrayList<AdRecord.Group> list2 = strategyModel.getExtraGroups();
        StringBuilder sb = new StringBuilder();
        List<AdRecord.Group> totalList = new ArrayList<>();
        String prefix = "";
        int groupCount = 0;
        if (list != null) {
            groupCount = list.size();
        }
        // A null or empty primary list leaves prefix empty, which sends control into the
        // extra-groups branch below.
        if (groupCount > 0) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            totalList.addAll(list);
        }
        int countSum = groupCount;
        if (list2 != null) {
            countSum += list2.size();
        }

        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (list2 != null) {
                totalList.addAll(list2);
            }
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(countSum);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a total of zero, no code section is appended, so the text ends right after the
        // count.
        if (countSum > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdRecord.Group item : totalList) {
                sb.append(item.getCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String resultStr = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }

    /**
     * Maps one strategy to a Group the same way the first loop in convertResponse does. Any tables
     * are converted through convertTables, so sections may be null.
     */
    public static AdRecord.Group convertStrategy(AdAutoStrategyProto.AdAutoStrategy group) {
        long startTime = System.currentTimeMillis();
        AdRecord.Group regionGroup = new AdRecord.Group();
        regionGroup.setCode(group.getAutoStrategyId());
        regionGroup.setLevel(group.getAdPositionType());

        List<AdAutoStrategyProto.AdAutoStrategyTable> pbTables = group.getAdAutoStrategyTablesList();
        regionGroup.setSections(convertTables(pbTables));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return regionGroup;
    }

    /**
     * Each table becomes a Section: rank comes from the abscissa, and priority and weight come
     * from the high and low bid prices. The cast narrows the bid prices to int, so a fractional
     * price such as 12.9 would become 12. The platform list is handed straight to setLabels.
     */
    private static ArrayList<AdRecord.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Section> places = null;
        // Null and empty inputs both return null, not an empty list, so callers must null-check
        // the sections.
        if (tables != null && tables.size() > 0) {
            places = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable pbTable : tables) {
                AdRecord.Section place = new AdRecord.Section();
                place.setRank(pbTable.getAbscissa());
                place.setPriority((int) pbTable.getBidPriceHigh());
                place.setWeight((int) pbTable.getBidPriceLow());

                List<AdAutoStrategyProto.AdAutoStrategyDetail> pbDetails = pbTable.getAutoStrategyDetailsList();
                place.setMeasurements(convertDetails(pbDetails));
                place.setLabels(pbTable.getAdPlatformsList());

                places.add(place);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return places;
    }

    /**
     * Count and limit take the high and low eCPM gaps, narrowed to int by the cast. Offset takes
     * the ordinate and ratio takes the probability. A null or empty detail list returns null.
     */
    private static ArrayList<AdRecord.Measurement> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Measurement> ranges = null;
        if (details != null && details.size() > 0) {
            ranges = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail pbDetail : details) {
                AdRecord.Measurement range = new AdRecord.Measurement();
                range.setCount((int) pbDetail.getEcpmGapHigh());
                range.setLimit((int) pbDetail.getEcpmGapLow());
                range.setOffset(pbDetail.getOrdinate());
                range.setRatio(pbDetail.getProbability());
                ranges.add(range);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ranges;
    }
}
