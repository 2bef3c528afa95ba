package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleUtils {
    /**
     * 获取广告节点中有没有双向引用的引用点
     * @return null 就是正常的
     */
    public static AdLoader[] findCycleNodes(AdLoader cycle) {
        long startTime = System.currentTimeMillis();
        if (cycle == null || cycle.getNextLoader() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799680L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader slow = cycle.getNextLoader();
        AdLoader fast = cycle.getNextLoader().getNextLoader();
        AdLoader temp = cycle;
        AdLoader[] result = null;
        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    result = new AdLoader[]{fast, slow};
                } else {
                    result = new AdLoader[]{temp, slow};
                }
                break;
            }
            temp = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799680L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
