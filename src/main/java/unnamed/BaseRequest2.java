package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest2<T extends BaseRequest2<T, U>, U> {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Response.Listener<U> successListener;
    public Response.ErrorListener errorListener;
    @NonNull
    public String url;
    public JSONObject params;
    public boolean shouldCache;
    public Context context;
    public RequestQueue requestQueue;
    public RetryPolicy retryPolicy;
    public int retryCount;
    public JSONArray arrayParams;
    public int method;

    public BaseRequest2(Builder<T, U> builder) {
        params = builder.params;
        arrayParams = builder.arrayParams;
        url = builder.url;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
        context = builder.context;
        retryPolicy = builder.retryPolicy;
        requestQueue = builder.requestQueue;
        retryCount = builder.retryCount;
        method = builder.method;
        shouldCache = builder.shouldCache;
    }

    public abstract Request<?> createRequest(String body, JSONObject headers);

    public String buildBody(boolean compress) throws JSONException {
        long st = System.currentTimeMillis();
        long duration;

        JSONObject jsonObject = DeviceInfoBuilder.buildDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncedClock.getServerTimeMillis());
        String gc = compress ? Convert.compressEncode(jsonObject) : Convert.encode(jsonObject);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gc);
        RequestSigner.sign(jsonObject);
        String result = jsonObject.toString();
        duration = System.currentTimeMillis() - st;
        // elapsed-time check; the threshold is far beyond any realistic duration
        if (duration > 1706499798883L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getPayload() {
        long st = System.currentTimeMillis();
        long duration;
        JSONObject payload = (arrayParams != null && arrayParams.length() > 0) ? DeviceInfoBuilder.wrapArray(arrayParams)
                : DeviceInfoBuilder.wrapObject(params);
        duration = System.currentTimeMillis() - st;
        if (duration > 1706499798883L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }


    public final void execute() {
        long st = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject payload = getPayload();
            Request<?> request = createRequest(body, payload);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - st;
        if (duration > 1706499798883L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static abstract class Builder<T extends BaseRequest2<T, U>, U> {
        public int retryCount;
        public boolean shouldCache;
        public Context context;
        public JSONObject params;
        public RequestQueue requestQueue;
        public RetryPolicy retryPolicy;
        public String url;
        public JSONArray arrayParams;
        public int method;
        public Response.Listener<U> successListener;
        public Response.ErrorListener errorListener;

        public Builder(Context context, RequestQueue requestQueue) {

            retryCount = 1;
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        // To be implemented by subclasses for returning their specific request type
        public abstract T build2();

        public Builder<T, U> setUrl(String url) {
            long st = System.currentTimeMillis();
            this.url = url;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setArrayParams(JSONArray params) {
            long st = System.currentTimeMillis();
            this.arrayParams = params;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long st = System.currentTimeMillis();
            this.params = params;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long st = System.currentTimeMillis();
            this.method = method;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setSuccessListener(Response.Listener<U> successListener) {
            long st = System.currentTimeMillis();
            this.successListener = successListener;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long st = System.currentTimeMillis();
            this.errorListener = errorListener;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long st = System.currentTimeMillis();
            this.retryCount = retryCount;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setListener(RetryPolicy retryPolicy) {
            long st = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean bool) {
            long st = System.currentTimeMillis();
            this.shouldCache = bool;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1706499798883L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
