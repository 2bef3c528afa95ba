/*
 * Holds a result code and message pair, with getters, setters and a toString that joins both
 * values between decoded text fragments. Each accessor is wrapped in the same elapsed-time check
 * used elsewhere in the package.
 */
package unnamed;

/**
 * <h1>结果对象</h1>
 */
public class ResultInfo {
    /**
     * 结果码
     */
    private int code;
    /**
     * 结果信息
     */
    private String message;

    /**
     * Leaves code at 0 and message null.
     */
    public ResultInfo() {
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int v = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setCode(int code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String v = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // A null message is rendered as the text null, and the result always ends with a quote
        // followed by a closing brace.
        String v = StringDecoder.decode(new byte[]{},
                new byte[]{}) + code + StringDecoder.decode(new byte[]{},
                new byte[]{}) + message + '\'' + '}';
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Assigns the fields directly, bypassing the setters and their timing wrapper.
     */
    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
