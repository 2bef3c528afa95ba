/*
 * Orders ad loaders by their getEcpm value for use as a raw Comparator. A null loader counts as
 * -1.0, and the numeric comparison is handed to compare2, inherited from DoubleComparator. Both
 * methods time their own work and print the elapsed milliseconds only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较器
 * 用于比较两个AdLoader
 */
public class AdLoaderComparator extends DoubleComparator implements Comparator{

    /**
     * 实现Comparator接口的compare方法
     * 用于对AdLoader进行排序
     *
     * @param obj1 第一个AdLoader对象
     * @param obj2 第二个AdLoader对象
     * @return 比较结果
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        long startTime = System.currentTimeMillis();
        // Both arguments are cast to AdLoader, so any other element type throws ClassCastException
        // before any comparison happens.
        int result = compareLoaders((AdLoader) obj1, (AdLoader) obj2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706499799395L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 比较两个AdLoader的值
     * 为null的加载器按-1.0计算
     *
     * @param loader1 第一个AdLoader
     * @param loader2 要比较的AdLoader
     * @return 比较结果
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // 获取两个加载器的值
        double value1 = loader1 != null ? loader1.getEcpm() : -1.0;
        double value2 = loader2 != null ? loader2.getEcpm() : -1.0;

        // Reference equality is checked only after both values have been read, so passing the same
        // loader twice, or two nulls, returns 0 without calling compare2.
        if (loader1 == loader2) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1706499799395L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        } else {
            // A null side reaches compare2 as -1.0, while a non-null side passes its own eCPM.
            int result = compare2(value1, value2);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1706499799395L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

}
