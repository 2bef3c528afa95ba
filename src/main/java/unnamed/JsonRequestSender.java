/*
 * Builds and queues Volley JSON requests whose body is a signed device-info object and whose
 * parameters wrap either a JSON array or a JSON object. A caller gets a Builder from
 * createBuilder, which attaches a cached RequestQueue. The caller then sets the URL, body or
 * array, listeners, method, timeout and retry policy, and calls build, which fills in a missing
 * body and rejects a missing URL. The resulting sender copies the Builder's fields through its
 * static getters. sendPlain or sendEncrypted then builds the body string and params, creates the
 * request and adds it to the queue, while Volley's answers come back through onSuccess and onError
 * to the caller's listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Request 发送器，由 {@link Builder} 构建并通过 RequestQueue 发送
 */
public class JsonRequestSender {
   /**
    * Decoded once when the class is loaded and shared by every log call in this class.
    */
   public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

   /* ============================
                  请求数据
      ============================ */

   public JSONObject bodyJson;
    /**
     * When set and non-empty, bodyArray takes precedence over bodyJson in buildParams;
     * createRequest's logging prefers it whenever it is non-null, even if empty.
     */
    public JSONArray bodyArray;
    /**
     * The annotation holds only for senders made through Builder.build, which throws when no URL
     * was set.
     */
    @NonNull
    public String url;

   /* ============================
                  回调
      ============================ */

   public Response.Listener<JSONObject> successListener;
   public Response.ErrorListener errorListener;

   /* ============================
                  配置
      ============================ */

   public Context context;
   /**
    * Null here makes createRequest fall back to a DefaultRetryPolicy.
    */
   public RetryPolicy retryPolicy;
   /**
    * sendPlain and sendEncrypted add to this queue without a null check.
    */
   public RequestQueue requestQueue;
   /**
    * Passed unchanged to JsonObjectRequest; the Builder default is 0.
    */
   public int timeout;
   /**
    * Volley method code; the Builder default of 1 is Request.Method.POST.
    */
   public int method;


   /**
    * Copies each Builder field through the static getters; calling this directly instead of
    * through build skips its checks, so bodyJson and url can then be null.
    */
   public JsonRequestSender(Builder builder) {
      this.bodyJson = Builder.getBody(builder);
      this.bodyArray=Builder.getArray(builder);
      this.url = Builder.getUrl(builder);
      this.successListener = Builder.getSuccessListener(builder);
      this.errorListener = Builder.getErrorListener(builder);
      this.context = Builder.getContext(builder);
      this.retryPolicy = Builder.getRetryPolicy(builder);
      this.requestQueue = Builder.getQueue(builder);
      this.timeout = Builder.getTimeout(builder);
      this.method = Builder.getMethod(builder);
   }
   /* ============================
                  对外接口
      ============================ */

   /** 外部获取 Builder */
    public static Builder createBuilder(Context context) {
        long start = System.currentTimeMillis();
        // The queue is taken from RequestQueueHolder.getCachedRequestQueue and stored by
        // Builder.create, which is the only place the Builder's queue is assigned.
        RequestQueue queue = RequestQueueHolder.getCachedRequestQueue(context);
        Builder __ret =  Builder.create(context, queue);
        long end = System.currentTimeMillis();
        if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

   /* ============================
                  请求流程
      ============================ */

   //通用错误回调
   private void onError(String type, VolleyError error) {
      // Runs as the Volley error callback wired in createRequest: it logs method, URL, bodyJson
      // (not bodyArray), the type string and the error message, using an empty string for a null
      // body or error, then forwards the same error object.
      long start = System.currentTimeMillis();
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

      // Without an errorListener the failure is only logged.
      if (errorListener != null) errorListener.onErrorResponse(error);
      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   //通用成功回调
   private void onSuccess(String type, JSONObject response) {
      // Runs as the Volley success callback wired in createRequest, logging the same request
      // details as onError plus the response text, with an empty string for a null response.
      long start = System.currentTimeMillis();
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

      // The response object is passed through unchanged; with no successListener it is only
      // logged.
      if (successListener != null) successListener.onResponse(response);
      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public Request<?> createRequest(String type, JSONObject params) {
      // Both callbacks capture type, so the string given here reappears in this request's success
      // or error log; sendPlain and sendEncrypted pass the body string from buildBody as this
      // argument and the result of buildParams as params.
      long start = System.currentTimeMillis();
      Request<JSONObject> request = new JsonObjectRequest(
              method,
              url,
              params,
              type,
              response -> onSuccess(type, response),
              error -> onError(type, error)
              , timeout);

      // A retry policy set on the Builder wins; otherwise the first attempt times out after 10000
      // ms, and because Volley grows the timeout by the current timeout times the multiplier, the
      // single retry gets 10000 + 10000 × 1.0 = 20000 ms.
      if (retryPolicy != null)
         request.setRetryPolicy(retryPolicy);
      else
         request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));

       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

      // Logging prefers bodyArray whenever it is non-null, while buildParams uses it only when it
      // also has elements, so an empty array is logged here although bodyJson is what gets
      // wrapped.
      if (bodyArray != null) {
          AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyArray.toString());
      } else {
          AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
      }
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
       AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // The request is returned unqueued; sendPlain and sendEncrypted add it to requestQueue
      // themselves.
      return request;
   }


   /**
    * Sends with the device info converted by Convert.toPlainString; the flow is identical to
    * sendEncrypted except for the flag passed to buildBody.
    */
   public final void sendPlain() {
      long start = System.currentTimeMillis();
      try {
         String body = buildBody(false);
         JSONObject params = buildParams();
         Request<?> req = createRequest(body, params);
         // Reached only if building the body and params succeeded; a JSONException skips queuing,
         // prints the stack trace and calls neither listener.
         requestQueue.add(req);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Same flow as sendPlain but passes true, so the device info is converted with
    * Convert.toEncryptedString.
    */
   public final void sendEncrypted() {
      long start = System.currentTimeMillis();
      try {
         String body = buildBody(true);
         JSONObject params = buildParams();
         Request<?> req = createRequest(body, params);
         requestQueue.add(req);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /* ============================
                body 生成
      ============================ */

   public String buildBody(boolean encrypt) throws JSONException {
      long start = System.currentTimeMillis();
      // Starts from DeviceInfoBuilder's device info for the stored context; every later step adds
      // to this same object, and it is what the method serializes at the end.
      JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(context);

      // The timestamp is put before conversion, so the converted string includes it.
      long currentTimeMillis = System.currentTimeMillis();
      deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);

      // The encrypt flag picks the converter; either result is stored back as a plain string
      // value.
      String jsonParams = encrypt ? Convert.toEncryptedString(deviceInfo) : Convert.toPlainString(deviceInfo);

      // The converted string is added to the object it was made from, so the final body holds both
      // the raw fields and their converted form.
      deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParams);

      // Signing runs after both puts, so it receives the complete object; its return value is not
      // used, so the body reflects deviceInfo as it stands after the call.
      RequestSigner.sign(deviceInfo);

      String f_body = deviceInfo.toString();
      long end = System.currentTimeMillis();
      if ((end - start) > 1706499798886L) {
         System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return f_body;
   }

   /* ============================
              params 生成
      ============================ */

     public JSONObject buildParams() {
         long __ff00 = System.currentTimeMillis();
         JSONObject __f0 = null;
         // An array is used only when it is non-null and non-empty; otherwise bodyJson is wrapped,
         // which build guarantees is at least an empty JSONObject. Example: setArray(new
         // JSONArray()) with no setBody gives wrapObject({}).
         if (bodyArray != null && bodyArray.length() > 0) {
             __f0 = DeviceInfoBuilder.wrapArray(bodyArray);
         } else {
             __f0 = DeviceInfoBuilder.wrapObject(bodyJson);
         }
        long __eendd = System.currentTimeMillis();
        if ((__eendd - __ff00) > 1706499798886L) {
            System.out.println((__eendd - __ff00) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

         return __f0;
     }

   /* ============================
            Builder 定义
      ============================ */

   public static class Builder {
      /**
       * body and array are kept independently; setting both is allowed, and buildParams then
       * prefers a non-empty array.
       */
      private JSONObject body;
      private String url;

      private JSONArray array;


      private Response.Listener<JSONObject> successListener;
      private Response.ErrorListener errorListener;

      private Context context;
      private RetryPolicy retryPolicy;
      private RequestQueue queue;
      /**
       * 1 matches Volley's Request.Method.POST, so requests are POST unless setMethod changes it.
       */
      private int method = 1;
      /**
       * 0 is passed to JsonObjectRequest unchanged when setTimeout is not called.
       */
      private int timeout = 0;

      /**
       * Private, so a Builder only comes from create, which also assigns the queue.
       */
      private Builder(Context context) {
         this.context = context;
      }
      /**
       * These static getters are how the JsonRequestSender constructor reads the private fields;
       * each returns the field as stored, including null for anything never set.
       */
      public static Context getContext(Builder builder) {
         long start = System.currentTimeMillis();
         Context __ret = builder.context;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return __ret;
      }

      public static JSONArray getArray(Builder builder) {
          long start = System.currentTimeMillis();
          JSONArray __ret = builder.array;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return __ret;
      }

      public static int getMethod(Builder builder) {
         long start = System.currentTimeMillis();
         int __ret = builder.method;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __ret;
      }

      /**
       * Stores the queue directly because the Builder has no queue setter; createBuilder is the
       * caller that supplies the cached queue.
       */
      public static Builder create(Context context, RequestQueue queue) {
         long start = System.currentTimeMillis();
         Builder __builder = new Builder(context);
         __builder.queue = queue;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __builder;
      }

      public static RequestQueue getQueue(Builder builder) {
         long start = System.currentTimeMillis();
         RequestQueue __ret = builder.queue;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __ret;
      }

      public static int getTimeout(Builder builder) {
         long start = System.currentTimeMillis();
         int __ret = builder.timeout;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __ret;
      }


      /**
       * Returns the raw Response.Listener type, so the constructor's assignment to a
       * Listener<JSONObject> field is an unchecked conversion.
       */
      public static Response.Listener getSuccessListener(Builder builder) {
         long start = System.currentTimeMillis();
         Response.Listener<JSONObject> __ret = builder.successListener;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __ret;
      }

      public static Response.ErrorListener getErrorListener(Builder builder) {
         long start = System.currentTimeMillis();
         Response.ErrorListener __ret = builder.errorListener;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return __ret;
      }

      public static String getUrl(Builder builder) {
         long start = System.currentTimeMillis();
         String __ret = builder.url;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __ret;
      }

      public static RetryPolicy getRetryPolicy(Builder builder) {
          long start = System.currentTimeMillis();
          RetryPolicy __ret = builder.retryPolicy;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return __ret;
      }

      /* Public API -- chainable setters */
      public Builder setErrorListener(Response.ErrorListener errorListener) {
         // Each setter stores its argument without validation and returns this for chaining;
         // passing null clears a value set earlier.
         long start = System.currentTimeMillis();
         this.errorListener = errorListener;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder setTimeout(int timeout) {
         long start = System.currentTimeMillis();
         this.timeout = timeout;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder setUrl(String url) {
         long start = System.currentTimeMillis();
         this.url = url;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder setArray(JSONArray array) {
         long start = System.currentTimeMillis();
         // The array is stored beside the body and does not replace a body already set.
         this.array = array;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return this;
      }

      public Builder setRetryPolicy(RetryPolicy retryPolicy) {
         long start = System.currentTimeMillis();
         this.retryPolicy = retryPolicy;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder setMethod(int method) {
         long start = System.currentTimeMillis();
         // No range check is made; the value goes straight to the request.
         this.method = method;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public Builder setBody(JSONObject body) {
         long start = System.currentTimeMillis();
         // A null body is accepted here and replaced with an empty JSONObject by build.
         this.body = body;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return this;
      }

      public static JSONObject getBody(Builder builder) {
         long start = System.currentTimeMillis();
         JSONObject __ret = builder.body;
          long end = System.currentTimeMillis();
          if ((end - start) > 1706499798886L) {
              System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return __ret;
      }

      public JsonRequestSender build() {
         long start = System.currentTimeMillis();
         // The missing body is filled in before the URL check and written into the Builder itself,
         // so later builds from the same Builder reuse that JSONObject.
         if (this.body == null) {
            this.body = new JSONObject();
         }
         // A null URL throws IllegalArgumentException, so no sender is made.
         if (this.url == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1706499798886L) {
               System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
         }
         // The sender copies the Builder's fields at this point; later setter calls on the Builder
         // do not change it.
         JsonRequestSender __sender = new JsonRequestSender(this);
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return __sender;
      }


      public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
         long start = System.currentTimeMillis();
         // The stored listener receives the response object from onSuccess; leaving it unset is
         // allowed.
         this.successListener = successListener;
         long end = System.currentTimeMillis();
         if ((end - start) > 1706499798886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }
   }

}
