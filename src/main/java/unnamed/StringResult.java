/*
 * A WeightedValue that carries a String; its constructors pass an optional code and data to the
 * superclass.
 */
package unnamed;

public class StringResult extends WeightedValue<String> {
    public static final int DEFAULT_CODE = 0;

    public StringResult() {}

    public StringResult(int code) {
        super(code);
    }

    public StringResult(int code, String data) {
        super(code, data);
    }
}
