/*
 * Three outcomes of an authorization: success with the bean, a user cancel, or an error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Result of an Alipay authorization.
 */
public interface AlipayAuthListener {

    void onSuccess(AlipayAuthBean alipayAuthBean);

    void onCancel();

    void onError(String error);
}
