package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account API client used by AuthManager: the account/password login and plain account requests
 * (such as the SMS code request).
 */
public class ApiService extends NetworkHelper {

    /**
     * The account service's key and its login path: hidden strings of the app's code, empty here.
     */
    private static final String SERVICE_KEY = "";
    private static final String LOGIN_PATH = "";

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";

    public ApiService(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return SERVICE_KEY;
    }

    /** POSTs an empty body to the url (a full URL, or a function path of the account service). */
    public void postJson(String url, Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {
        post(resolve(url), new JSONObject(), successListener, errorListener);
    }

    /** POSTs account and password to the login path. */
    public void postForm(String account, String pwd, Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_ACCOUNT, account);
            body.put(KEY_PASSWORD, pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(encryptSecondary(LOGIN_PATH), body, successListener, errorListener);
    }

    private String resolve(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return encryptSecondary(url != null ? url : "");
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        createRequestManager()
                .setUrl(url)
                .setBody(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
    }
}
