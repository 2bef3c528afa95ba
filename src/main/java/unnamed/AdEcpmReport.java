/*
 * Holds two lists of eCPM records that fastjson maps from JSON using the keys in the JSONField
 * annotations, and gives each record type an ordering for sorting. AdEcpmItem sorts by adPlatform,
 * then codeId, then newest execTime first. SeriesEcpmItem sorts by adType, then newest execTime
 * first. Each compareTo casts its argument and hands it to compareItem, so comparing against an
 * object of another type throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmReport {

	/**
	 * The JSON key "adIdEcpmList" differs from the field name, so this annotation is what binds
	 * the field to the key.
	 */
	@JSONField(name = "adIdEcpmList")

	public List<AdEcpmItem> adEcpmList;

	@JSONField(name = "seriesEcpmList")

	public List<SeriesEcpmItem> seriesEcpmList;

	/**
	 * Implements the raw Comparable, so compareTo accepts any Object and checks the type only
	 * through the cast.
	 */
	public static class AdEcpmItem implements Comparable {

		@JSONField(name = "codeId")

		public String codeId;

		@JSONField(name = "adPlatform")

		public String adPlatform;


		/**
		 * The ecpm value is kept as a string and plays no part in the ordering.
		 */
		@JSONField(name = "ecpm")

		public String ecpm;


		@JSONField(name = "execTime")

		public long execTime;

		/**
		 * Returns a negative, zero or positive value in the manner of compareTo. A null adPlatform
		 * or codeId on either item throws NullPointerException, from equals on this item or from
		 * compareTo on the other.
		 */
		public int compareItem(AdEcpmItem adEcpmItem) {
            long start = System.currentTimeMillis();
            if (this == adEcpmItem) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1706499799412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Platforms compare as strings, lexicographically and case-sensitively, so the
            // platform groups come out in string order.
            if (!this.adPlatform.equals(adEcpmItem.adPlatform)) {
                long end2 = System.currentTimeMillis();
                long elapsed2 = end2 - start;
                if (elapsed2 > 1706499799412L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(adEcpmItem.adPlatform);
            }
            if (!this.codeId.equals(adEcpmItem.codeId)) {
				long end3 = System.currentTimeMillis();
				long elapsed3 = end3 - start;
				if (elapsed3 > 1706499799412L) {
					System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return this.codeId.compareTo(adEcpmItem.codeId);
            }
            // The arguments are reversed so that a later execTime sorts first. With execTime 200
            // on this item and 100 on the other, Long.compare(100, 200) gives -1, so this item
            // comes before the other.
            int result = Long.compare(adEcpmItem.execTime, this.execTime);

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1706499799412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

		public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            // This cast is the only type check, so a mixed list fails during sorting rather than
            // being ordered.
            int result = compareItem((AdEcpmReport.AdEcpmItem) o);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1706499799412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
	}


	public static class SeriesEcpmItem implements Comparable {

		@JSONField(name = "adType")

		public int adType;


		@JSONField(name = "ecpm")

		public String ecpm;


		@JSONField(name = "execTime")

		public long execTime;

		/**
		 * Follows the same rules as AdEcpmItem.compareItem, with adType as the only key before
		 * time.
		 */
		public int compareItem(SeriesEcpmItem seriesEcpmItem) {
            long start = System.currentTimeMillis();
            if (this == seriesEcpmItem) {

                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1706499799412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // adType compares as an int in ascending order, so type 1 records come before type 2
            // records.
            if (this.adType != seriesEcpmItem.adType) {
                long end2 = System.currentTimeMillis();
                long elapsed2 = end2 - start;
                if (elapsed2 > 1706499799412L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, seriesEcpmItem.adType);
            }
            // The arguments are reversed again so that within one adType the most recent execTime
            // comes first.
            int result = Long.compare(seriesEcpmItem.execTime, this.execTime);

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1706499799412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
		}

		public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            // An argument that is not a SeriesEcpmItem throws ClassCastException here.
            int result = compareItem((AdEcpmReport.SeriesEcpmItem) o);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1706499799412L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
	}
}
