/*
 * Groups string constants that are each produced by StringDecoder.decode when the interface is
 * first initialized. As interface members they are implicitly public, static and final; the nested
 * interface is implicitly public and static too, and holds one more decoded value.
 */
package unnamed;

/**
 * Fields resolve on first access to the interface, so any failure in StringDecoder surfaces at
 * that point.
 */
public interface StringConstants {
    String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});


	/**
	 * Reached as StringConstants.ConstantStrings.encodedText; it is initialized separately from
	 * the outer interface's fields.
	 */
	interface ConstantStrings {
		String encodedText = StringDecoder.decode(new byte[]{},
				new byte[]{});
	}
}
