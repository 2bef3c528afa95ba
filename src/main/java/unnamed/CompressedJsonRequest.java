/*
 * Builds a Volley JSON request that adds one fixed entry to the parent's form parameters and
 * gzip-compresses the body before sending. Both changes come from overriding getParams and
 * getBody. The constructors pass every argument through to JsonObjectRequest unchanged.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * 压缩请求体的 JSON 请求：
 * 1. 在父类参数基础上追加一个固定参数。
 * 2. 对原始 JSON 体进行 Gzip 压缩，减少传输字节数。
 */
public class CompressedJsonRequest extends JsonObjectRequest {

    /* ---------- 构造器 ---------- */

    /**
     * @param method        请求方法
     * @param url           请求地址
     * @param jsonRequest   请求 JSON
     * @param encryptionKey 加密密钥
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String encryptionKey, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, encryptionKey, listener, errorListener);
    }

    /* ---------- 参数 ---------- */

    /**
     * 在父类参数基础上追加一个固定参数。
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long s = System.currentTimeMillis();
        // The map comes from the parent and is changed in place, so it has to be mutable. The put
        // replaces any value already stored under the same key.
        Map<String, String> params = super.getParams();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The elapsed time is printed only when it exceeds the fixed threshold; the returned map
        // is the same either way.
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499798892L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return params;
    }

    /* ---------- 体 ---------- */

    /**
     * 将原始 body 进行 Gzip 压缩后再发送。
     */
    @Override
    public byte[] getBody() {
        long s = System.currentTimeMillis();
        // Compression runs on the parent's finished body bytes, so the receiver must gunzip before
        // any further decoding.
        byte[] original = super.getBody();
        original = FileUtils3.gzipCompress(original);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499798892L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return original;
    }

    /**
     * Works like the six-argument constructor but also forwards the int option to the parent,
     * which handles it.
     */
    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String encryptionKey, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int option) {
        super(method, url, jsonRequest, encryptionKey, listener, errorListener, option);
    }
}
