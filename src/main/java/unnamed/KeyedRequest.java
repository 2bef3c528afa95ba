package unnamed;

import android.text.TextUtils;

/**
 * 带唯一键和创建时间的请求包装
 */
public class KeyedRequest {

    private final String key;
    private final long createdAt;
    public final MediaItem2 request;

    private KeyedRequest(MediaItem2 request, long now) {
        this.createdAt = now;
        this.key = request.getDescription2();
        this.request = request;
    }

    public static KeyedRequest create(MediaItem2 request) {
        if (null == request) {
            return null;
        }

        // key 不能为空
        if (TextUtils.isEmpty(request.getDescription2())) {
            return null;
        }

        return new KeyedRequest(request, System.currentTimeMillis());
    }

    public String getKey() {
        return key;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
