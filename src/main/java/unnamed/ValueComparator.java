/*
 * Orders AdInfo3 items by price: compare casts its raw arguments and delegates to compareItems,
 * which passes the two prices to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) { long start = System.currentTimeMillis();
	try{
		// Either argument not being an AdInfo3 makes the cast throw ClassCastException.
		AdInfo3 m1 = (AdInfo3) o1;
		AdInfo3 m2 = (AdInfo3) o2;
		return compareItems(m1, m2);
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799395L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }

	/**
	 * Compares two items by price; the same instance compares as equal.
	 */
	public int compareItems(AdInfo3 m1, AdInfo3 m2) { long start = System.currentTimeMillis();
	try{
		double price1 = m1.price;
		double price2 = m2.price;

		// The identity check gives 0 for the same instance without consulting compare2.
		if (m1 == m2) {
			return 0;
		} else {
			return compare2(price1, price2);
		}
	} finally { long duration = System.currentTimeMillis() - start;if (duration > 1706499799395L) {
								   System.out.println(duration + StringDecoder.decode(
													  new byte[]{},
													  new byte[]{}));
	}} }
}
