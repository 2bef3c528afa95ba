package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息：{@link AdAutoStrategyProto.AdAutoStrategyResponse}和模型：{@link AdRecord}之间的转换
 */
public class AdAutoStrategyConverter {

    public static AdRecord convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        AdRecord strategyModel = new AdRecord();
        List<AdAutoStrategyProto.AdAutoStrategy> list = response.getAutoStrategiesList();
        if (list != null) {
            ArrayList<AdRecord.Region> groups = new ArrayList<>();
            strategyModel.setGroups(groups);

            for (AdAutoStrategyProto.AdAutoStrategy group : list) {
                AdRecord.Region regionGroup = new AdRecord.Region();
                regionGroup.setCode(group.getAutoStrategyId());
                regionGroup.setLevel(group.getAdPositionType());

                List<AdAutoStrategyProto.AdAutoStrategyTable> pbTables = group.getAdAutoStrategyTablesList();
                regionGroup.setSections(convertTables(pbTables));

                groups.add(regionGroup);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> list2 = response.getAutoV2StrategiesList();
        if (list2 != null) {
            ArrayList<AdRecord.Region> groups = new ArrayList<>();
            strategyModel.setExtraGroups(groups);

            for (AdAutoStrategyProto.AdAutoStrategy group : list2) {
                AdRecord.Region regionGroup = convertStrategy(group);

                groups.add(regionGroup);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyModel;
    }

    public static String buildStrategyText(AdRecord strategyModel) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Region> list = strategyModel.getGroups();
        ArrayList<AdRecord.Region> list2 = strategyModel.getExtraGroups();
        StringBuilder sb = new StringBuilder();
        List<AdRecord.Region> totalList = new ArrayList<>();
        String prefix = "";
        int groupCount = 0;
        if (list != null) {
            groupCount = list.size();
        }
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
            totalList.addAll(list2);
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(countSum);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (countSum > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdRecord.Region item : totalList) {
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

    public static AdRecord.Region convertStrategy(AdAutoStrategyProto.AdAutoStrategy group) {
        long startTime = System.currentTimeMillis();
        AdRecord.Region regionGroup = new AdRecord.Region();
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

    private static ArrayList<AdRecord.Place> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Place> places = null;
        if (tables != null && tables.size() > 0) {
            places = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable pbTable : tables) {
                AdRecord.Place place = new AdRecord.Place();
                place.setAbscissa(pbTable.getAbscissa());
                place.setBidPriceHigh((int) pbTable.getBidPriceHigh());
                place.setBidPriceLow((int) pbTable.getBidPriceLow());

                List<AdAutoStrategyProto.AdAutoStrategyDetail> pbDetails = pbTable.getAutoStrategyDetailsList();
                place.setRanges(convertDetails(pbDetails));
                place.setPlatforms(pbTable.getAdPlatformsList_2());

                places.add(place);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799415L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return places;
    }

    private static ArrayList<AdRecord.Range> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Range> ranges = null;
        if (details != null && details.size() > 0) {
            ranges = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail pbDetail : details) {
                AdRecord.Range range = new AdRecord.Range();
                range.setEcpmGapHigh((int) pbDetail.getEcpmGapHigh());
                range.setEcpmGapLow((int) pbDetail.getEcpmGapLow());
                range.setOrdinate(pbDetail.getOrdinate());
                range.setProbability(pbDetail.getProbability());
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
