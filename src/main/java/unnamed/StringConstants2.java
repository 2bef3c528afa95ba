/*
 * Holds 58 string constants, each made at initialization time by passing two byte arrays to
 * StringDecoder.decode rather than written as a literal. Code reads them by naming the fields,
 * either through the interface or unqualified from a class that implements it. Because every
 * initializer is a method call, none of the fields is a compile-time constant. Their values are
 * therefore not inlined into the code that uses them, and each is computed once, when the
 * interface is first initialized.
 */
package unnamed;

/**
 * Initializing a class that implements this interface does not initialize the interface. Only the
 * first read of one of its fields does, and that single read runs all 58 decode calls, not just
 * the one for the field being read.
 */
public interface StringConstants2 {

	/**
	 * The public, static and final modifiers add nothing here, since every interface field has
	 * them implicitly. Each call gets two newly allocated arrays, so no array object is shared
	 * between fields. If decode throws, the first access fails with ExceptionInInitializerError,
	 * and every later access to any of these fields fails with NoClassDefFoundError.
	 */
	public final static String text01 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text02 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text03 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text04 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text05 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text06 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text07 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text08 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text09 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text10 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text11 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text12 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text13 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text14 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text15 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text16 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text17 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text18 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * Initializers run in declaration order. This one, the nineteenth, runs only after text01
	 * through text18 have been assigned. A failure in an earlier call means this call never runs.
	 */
	public final static String text19 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text20 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text21 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text22 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text23 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text24 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text25 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text26 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text27 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text28 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text29 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text30 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text31 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text32 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text33 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text34 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text35 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text36 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text37 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text38 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text39 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * Moving or reordering declarations changes the order of the decode calls. That order matters
	 * only if decode keeps state between calls, which cannot be judged from here.
	 */
	public final static String text40 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text41 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text42 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text43 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text44 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text45 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text46 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text47 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text48 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text49 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text50 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text51 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text52 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text53 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text54 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text55 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text56 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public final static String text57 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * This is the last initializer. The interface counts as initialized only after this call
	 * returns, and a field added below it would be decoded after this one.
	 */
	public final static String text58 = StringDecoder.decode(
			new byte[] {}, new byte[] {});
}
