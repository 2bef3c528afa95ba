/*
 * Runs an Alipay authorization in three stages. A plain request through DeviceNetController
 * returns JSON whose data node carries a Base64 string, which is decoded, decompressed with
 * LzCompressor and passed as UTF-8 text to the Alipay SDK's AuthTask.authV2. The SDK's result map
 * is wrapped in ConfigParser, and its status and memo choose whether the listener gets onSuccess,
 * onCancel or onError. Request failures and exceptions thrown by the sendPlainRequest call also
 * end in onError.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper2 {
    /**
     * These are the status and memo values the SDK result is compared against, decoded once when
     * the class loads.
     */
    private static final String SUCCESS_MEMO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ERROR_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_MEMO_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_MEMO_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_MEMO_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AUTH_KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns once the request is issued, and the outcome reaches the caller only through
     * listener.
     */
    public static void authenticate(Activity activity, AlipayAuthListener listener) {
        try {
            DeviceNetController.getInstance().sendPlainRequest(retData -> {
                // 提取数据节点
                JSONObject dataNode = retData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A response without the data node stops here with an error, before any decoding
                // is tried.
                if (dataNode == null) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 提取关键字段
                String encryptedData = dataNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dataNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or missing payload is reported here rather than handed to Base64
                // decoding and decompression.
                if (TextUtils.isEmpty(encryptedData)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The payload was compressed and then Base64-encoded, so it is undone in reverse
                // order to get the text authV2 expects.
                byte[] compressedData = Base64.decode(encryptedData, Base64.DEFAULT);
                byte[] inflatedData = LzCompressor.decompress(compressedData);
                String inflatedStr = new String(inflatedData, StandardCharsets.UTF_8);

                // 授权操作
                AuthTask authTask = new AuthTask(activity);
                boolean isShowLoading = true;
                // Passing true asks the SDK to show its loading view, and authV2 returns the raw
                // result map when the user is done.
                Map<String, String> authResult = authTask.authV2(inflatedStr, isShowLoading);

                // 结果处理
                ConfigParser authResultObj = new ConfigParser(authResult, true);
                String resultStatus = authResultObj.getResultStatus();
                String memo = authResultObj.getMemo();

                // Success needs both status and memo to match, while a matching status with
                // another memo falls through to the later checks.
                if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(memo, RESULT_MEMO_SUCCESS)) {
                    String authCode = authResultObj.getPrimaryToken();
                    String token = authResultObj.getSecondaryToken();

                    // If either token is missing, the whole result becomes an error, so onSuccess
                    // only ever gets two non-empty values.
                    if (TextUtils.isEmpty(authCode) || TextUtils.isEmpty(token)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    notifySuccess(listener, new AlipayAuthBean(authCode, token));
                } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                    notifyCancel(listener);
                } else if (TextUtils.equals(resultStatus, ERROR_STATUS)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(memo, RESULT_MEMO_FAILED)) {
                    // The memo is checked only after both status checks, so a recognised status
                    // decides the outcome first.
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Any other status and memo combination is reported as a generic error.
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, apiError -> notifyError(listener, apiError.getMessage()));
        } catch (Exception e) {
            // Exceptions from issuing the request are logged and turned into an error callback
            // instead of reaching the caller.
            e.printStackTrace();
            notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The notify helpers skip a null listener, so authenticate can run without one.
     */
    private static void notifyError(AlipayAuthListener listener, String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private static void notifySuccess(AlipayAuthListener listener, AlipayAuthBean authBean) {
        if (listener != null) {
            listener.onSuccess(authBean);
        }
    }
}
