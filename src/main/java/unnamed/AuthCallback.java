package unnamed;

/**
 * Result of an Alipay login: the bound Alipay user id, or the failure message.
 */
public interface AuthCallback {

    void onSuccess(StringValueHolder aliUserId);

    void onFailure(String message);
}
