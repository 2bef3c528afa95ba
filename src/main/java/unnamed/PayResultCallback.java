package unnamed;

/**
 * Result of a WeChat Pay.
 */
public interface PayResultCallback {

    void onPaySuccess();

    void onPayFailed(int errCode, String msg);

    /** Same as {@link #onPaySuccess()}. */
    default void onSuccess() {
        onPaySuccess();
    }

    /** Same as {@link #onPayFailed(int, String)}. */
    default void onFailure(int errCode, String msg) {
        onPayFailed(errCode, msg);
    }
}
