package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * API client for the account-cancel (logout) status used by LogoutChecker.
 */
public class FeedClient extends NetworkHelper {

    /**
     * The service's key and its two status paths: hidden strings of the app's code, empty here.
     */
    private static final String SERVICE_KEY = "";
    private static final String LATEST_STATUS_PATH = "";
    private static final String STATUS_PATH = "";

    public FeedClient(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return SERVICE_KEY;
    }

    /** Requests the latest logout status. */
    public void fetchLatest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        post(LATEST_STATUS_PATH, successListener, errorListener);
    }

    /** Requests the full logout status (cancel flag, logout switch and time). */
    public void fetchAll(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        post(STATUS_PATH, successListener, errorListener);
    }

    private void post(String path, Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        createRequestManager()
                .setUrl(encryptSecondary(path))
                .setBody(new JSONObject())
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
    }
}
