package unnamed;

/**
 * Listener of a WeChat Pay sent by WxPayHelper: code 0 success, 1 cancelled, 2 failed, 3 other.
 */
public interface PayListener {

    void onPayResult(int code, String message);
}
