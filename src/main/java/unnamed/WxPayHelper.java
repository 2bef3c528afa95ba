/*
 * Starts a WeChat payment from a server-issued order and turns the WeChat SDK's response into a
 * numeric code and a message. Failures found before or during sending are published at once as
 * code 3 through PayController, and the registered listener is dropped. Finished results can be
 * broadcast on EventBus.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper {
    public static void sendPay(Activity activity, PayOrder payOrder, PayListener callback) {
        // The API object is created for the order's own appId, so each order picks its WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payOrder.appId, false);
        // Installed WeChat versions below the SDK's payment level take the else branch and never
        // get a request.
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // 注意：要先注册回调，然后在发请求
            PayController.getInstance().setListener(callback);
            // Each order field is copied as it is. The request is sent only after the listener is
            // set.
            PayReq req = new PayReq();
            req.appId = payOrder.appId;
            req.partnerId = payOrder.partnerId;
            req.prepayId = payOrder.prepayId;
            req.packageValue = payOrder.packageValue;
            req.nonceStr = payOrder.nonceStr;
            req.timeStamp = payOrder.timeStamp;
            req.sign = payOrder.sign;
            // When the request cannot be handed to WeChat, the failure is reported as code 3 and
            // the listener is cleared, so a later payment does not get a stale callback.
            if (!api.sendReq(req)) {
                PayController.getInstance().getPublisher().onNext(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayController.getInstance().setListener(null);
            }
        } else {
            // The unsupported case reports the same code 3 as a send failure. Only this case also
            // shows a toast.
            PayController.getInstance().getPublisher().onNext(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayController.getInstance().setListener(null);
            ToastUtils3.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        // The event carries the code and message as given; this method does no mapping.
        EventBusManager.getInstance().post(event);
    }

    // Result codes: 0 success, 1 cancelled, 2 failed, 3 other
    public static Pair<Integer, String> parseResp(BaseResp resp) {
        // Code 3 and the default message remain when the response is not a pay response.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                // Other WeChat error codes keep code 3 and use WeChat's own error text. An empty
                // text is replaced by a fixed message.
                default:
                    message = resp.errStr;
                    if (TextUtils.isEmpty(message)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(code, message);
    }
}
