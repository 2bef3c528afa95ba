package unnamed;

/**
 * Event posted with a WeChat Pay result: code 0 success, 1 cancelled, 2 failed, 3 other; message.
 */
public class PayResultEvent {

    public int code;
    public String message;
}
