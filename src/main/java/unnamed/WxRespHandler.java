/*
 * Final, stateless holder of a static method that receives an OpenSDK BaseResp together with a
 * WxLoginCallback.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

final public class WxRespHandler {
    public static void onWxResponse(WxLoginCallback callback, BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798865L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
