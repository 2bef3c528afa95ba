package unnamed;

import com.android.volley.Request;

/**
 * Handle on a request that an API call has put on the queue, so the caller can cancel it.
 */
public class ApiResult {

    private final Request<?> request;

    private ApiResult(Request<?> request) {
        this.request = request;
    }

    public static ApiResult fromRequest(Request<?> request) {
        return new ApiResult(request);
    }

    public Request<?> getRequest() {
        return request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public boolean isCanceled() {
        return request == null || request.isCanceled();
    }
}
