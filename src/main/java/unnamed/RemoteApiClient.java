/*
 * Sends JSON requests built with JsonObjectRequest2 using method code 1, addressing each one with
 * the result of passing a decoded constant through encryptWithAbstractKey. That method builds a
 * signature from the channel id, the key from getKey and the given text, and the signature itself
 * becomes the request URL. fetchString hands the caller the response as text, while the two post
 * methods put a string, and optionally a list, under decoded keys in the body and hand back the
 * JSON object. Results reach callers only through the Volley listeners they pass in.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends NetworkHelper {
    public RemoteApiClient(Context context) {
        super(context);
    }

    /**
     * The body is an empty JSON object, and the success lambda converts the JSONObject response
     * with toString, so the caller's String listener never sees the object itself.
     */
    public void fetchString(Response.Listener<String> success, Response.ErrorListener error){
        long t0 = System.currentTimeMillis();
        String finalUrl = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonObjectRequest2 jsonRequest = JsonObjectRequest2.newBuilder(context)
                .setUrl(finalUrl)
                .setParams(new JSONObject())
                .setSuccessListener(response -> {
                    long t1 = System.currentTimeMillis();
                    success.onResponse(response.toString());
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1706499799614L){
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error)
                .setMethod(1)
                .build2();

        jsonRequest.execute();
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1706499799613L){
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonParam(String jsonParam, Response.Listener<JSONObject> success, Response.ErrorListener error){
        long t0 = System.currentTimeMillis();
        String finalUrl = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParam);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the request is still built and
            // sent, with a body that lacks this key.
            e.printStackTrace();
        }

        JsonObjectRequest2 jsonRequest = JsonObjectRequest2.newBuilder(context)
                .setUrl(finalUrl).setParams(jsonParams)
                .setMethod(1)
                .setSuccessListener(success)
                .setErrorListener(error)
                .build2();

        jsonRequest.execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799614L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonWithList(String jsonStr, List<String> list, Response.Listener<JSONObject> success, Response.ErrorListener error){
        long t0 = System.currentTimeMillis();
        String finalUrl = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStr);
            // A null list and an empty list both leave the second key out of the body rather than
            // sending an empty array; JSONArray copies the list's elements at this point.
            if (list != null && list.size() > 0){
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest2 jsonRequest = JsonObjectRequest2.newBuilder(context)
                .setUrl(finalUrl).setParams(jsonParams)
                .setMethod(1)
                .setSuccessListener(success)
                .setErrorListener(error)
                .build2();

        jsonRequest.execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799613L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithAbstractKey(String plainText) {
        long t0 = System.currentTimeMillis();
        // The value returned is a signature over channel id, key and text rather than a
        // transformed copy of the text, and every request method here uses it as its URL.
        String signature = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getChannelId(),
                getKey(),
                plainText
        );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799613L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    @Override
    public String getKey() {
        long t0 = System.currentTimeMillis();
        // The key is decoded again on each call, once for every signed URL that
        // encryptWithAbstractKey builds.
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799613L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
