/*
 * Sends event reports through the network helper it extends, supplying its own fixed key and
 * device-info strings. reportEvent wraps the event text in a one-field JSON body, sends it to an
 * address produced by encryptWithAbstractKey, and passes results to the caller's Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class AdReporter extends NetworkHelper {

    public AdReporter(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        // Returns a fixed decoded constant, the same on every call.
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String getDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // A login status of 0 selects the first of two fixed constants; any other status gets the
        // second.
        if (AppBootstrap.getLoginStatus() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706499799614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 上报事件
     *
     * @param event   事件内容
     * @param success 成功回调
     * @param error   失败回调
     */
    public void reportEvent(String event, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        // The target address is a fixed constant passed through the inherited
        // encryptWithAbstractKey.
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            
            // Sent with method code 1; the success and error listeners are handed on unchanged.
            createRequestManager()
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            // A failure while building the body or request is only printed, and this handler calls
            // neither listener, so the caller gets no result.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
