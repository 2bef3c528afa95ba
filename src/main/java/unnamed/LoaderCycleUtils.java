/*
 * Walks a chain of AdLoader nodes linked by getNext() with a slow and a fast pointer and returns
 * the pair of nodes where the chain loops back.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleUtils {
    /**
     * 获取广告节点中有没有双向引用的引用点
     * @return null 就是正常的
     */
    public static AdLoader[] findCycleNodes(AdLoader cycle) {
        long startTime = System.currentTimeMillis();
        // Fewer than two nodes cannot loop.
        if (cycle == null || cycle.getNext() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799680L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader slow = cycle.getNext();
        AdLoader fast = cycle.getNext().getNext();
        AdLoader temp = cycle;
        AdLoader[] result = null;
        // A chain that reaches null ends the loop with result still null.
        while (fast != null && fast.getNext() != null) {
            // Example: for A→B→A, slow is B and fast is A. fast.getNext() is B, so the result is
            // {A, B}. When fast lands on slow instead, temp, the node walked before slow, is
            // paired with slow.
            if (fast.getNext() == slow || fast == slow) {
                if (fast.getNext() == slow) {
                    result = new AdLoader[]{fast, slow};
                } else {
                    result = new AdLoader[]{temp, slow};
                }
                break;
            }
            temp = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799680L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
