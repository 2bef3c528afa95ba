package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the basis module's API controllers: application context, the shared request queue and the
 * service path that the subclass names.
 */
public abstract class BaseNetController {

    public Context context;
    public RequestQueue requestQueue;

    public BaseNetController(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueHolder.getRequestQueue(this.context);
    }

    /** The service path of this controller's API, put between the host and the function path. */
    public abstract String getBaseUrl();

    /** The service part of this controller's URLs. */
    public String getHost() {
        return getBaseUrl();
    }
}
