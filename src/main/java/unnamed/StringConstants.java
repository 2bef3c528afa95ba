package unnamed;

public interface StringConstants {

	interface ConstantStrings {
		String encodedText = StringDecoder.decode(new byte[]{},
				new byte[]{});
	}
}
