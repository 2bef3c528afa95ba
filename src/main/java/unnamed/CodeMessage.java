/*
 * Plain mutable holder that pairs an int code with a message; toString joins decoded fragments
 * around both values and ends with a quote and a closing brace.
 */
package unnamed;

public class CodeMessage {
    private int code;
    private String message;

    public CodeMessage() {
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.message + '\'' + '}';
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
