/*
 * Holds ninety-two public string fields, each set once, when the class is initialized, to whatever
 * StringDecoder.decode returns for a pair of byte arrays written inline beside it; the class has
 * no methods, and callers read the fields directly.
 */
package unnamed;

/**
 * The JVM runs every field initializer below in textual order the first time the class is
 * initialized, for example on the first read of any one field, so all ninety-two decode calls
 * happen together at that moment. If any call throws, the error surfaces as
 * ExceptionInInitializerError and the class cannot be used afterwards; later accesses fail with
 * NoClassDefFoundError.
 */
public class StringConstants7 {
	/**
	 * The first array literal is passed as decode's first argument and the second as its second.
	 * In every field as written, both arrays have no elements.
	 */
	public static final String decodedString01 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	/**
	 * The value comes from a method call, so the field is not a compile-time constant. Other
	 * classes therefore read it at run time instead of copying a literal into their own bytecode,
	 * and editing these arrays takes effect without recompiling the code that reads the field.
	 */
	public static final String decodedString02 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString03 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString04 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString05 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString06 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString07 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString08 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	/**
	 * Each field is final, so it is assigned exactly once, during class initialization, and cannot
	 * be reassigned. If decode returns a shared or mutable object, the field still refers to that
	 * same object.
	 */
	public static final String decodedString09 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString10 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString11 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString12 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString13 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString14 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString15 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString16 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString17 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString18 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString19 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString20 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString21 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString22 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString23 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString24 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString25 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString26 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString27 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString28 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString29 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString30 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString31 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString32 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString33 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString34 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString35 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString36 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString37 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString38 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString39 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString40 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString41 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString42 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString43 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString44 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString45 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString46 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString47 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString48 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString49 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	/**
	 * Under the JVM's class-initialization lock, a thread that reads any of these fields waits
	 * until every initializer in this class has finished. It then sees all the assigned values
	 * without extra synchronization.
	 */
	public static final String decodedString50 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString51 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString52 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString53 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString54 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString55 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString56 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString57 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString58 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString59 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString60 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString61 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString62 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString63 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString64 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString65 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString66 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString67 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString68 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	/**
	 * No initializer here reads another field of this class, so the order among these declarations
	 * does not change any result. The one effect of order is which decode call runs first.
	 */
	public static final String decodedString69 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString70 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString71 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString72 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString73 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString74 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString75 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString76 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString77 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString78 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString79 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString80 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString81 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString82 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString83 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString84 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString85 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString86 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString87 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString88 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString89 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString90 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	public static final String decodedString91 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});

	/**
	 * When adding a field, follow the same pattern of two array literals passed to decode. A new
	 * initializer that read a field declared further down, through the class name, would see null,
	 * because that field would not yet be assigned at that point in initialization.
	 */
	public static final String decodedString92 = StringDecoder.decode(new byte[] {
			
	}, new byte[] {

	});
}
