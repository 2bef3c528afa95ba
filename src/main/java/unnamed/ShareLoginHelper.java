/*
 * Wraps the UMShareAPI calls on the WEIXIN platform for fetching the user's profile and for
 * removing authorisation, turning each SDK callback into a call on a LoadListener. Each callback
 * checks the listener for null, so passing null drops every result. fetchUserInfo copies the
 * profile map into a CityResult, while logout reports success with a null payload.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareLoginHelper {
    public static void fetchUserInfo(Activity act, LoadListener listener) {
        UMShareAPI umShareAPI = UMShareAPI.get(act);
        // The LoadListener is called from these UMAuthListener callbacks, not when this method
        // returns.
        umShareAPI.getPlatformInfo(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                if (listener != null) {
                    CityResult cityResult = new CityResult();
                    cityResult.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.sex = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.headImageUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.privilege = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cityResult.title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onSuccess(cityResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins two decode results with the error code i between them,
                    // then appends the throwable's message, or an empty string when throwable is
                    // null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                if (listener != null) {
                    // Cancellation is forwarded without the code i.
                    listener.onCancel();
                }
            }
        });
    }

    public static void logout(Activity act, LoadListener listener) {
        UMShareAPI umShareAPI = UMShareAPI.get(act);
        umShareAPI.deleteOauth(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Success carries no data, so listeners must accept a null result.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                if (listener != null) {
                    // Unlike fetchUserInfo, the error code and throwable are dropped and only a
                    // fixed message is sent.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
