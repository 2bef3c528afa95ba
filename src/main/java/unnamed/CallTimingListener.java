/*
 * Times each OkHttp call: callStart records the start in milliseconds, and callEnd or callFailed
 * logs the request URL with the elapsed time under JsonRequestClient3's tag when AppLog is
 * enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** OkHttp EventListener of JsonRequestClient3's client: logs how long each call took, when logging is on. */
public class CallTimingListener extends EventListener {
    /**
     * Builds a new listener for every call, so callStart is never shared between concurrent calls.
     */
    private static final EventListener.Factory FACTORY = call -> new CallTimingListener();

    private long callStart;

    public static EventListener.Factory get() {
        return FACTORY;
    }

    @Override
    public void callStart(@NonNull Call call) {
        callStart = System.currentTimeMillis();
    }

    @Override
    public void callEnd(@NonNull Call call) {
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(JsonRequestClient3.LOG_TAG, call.request().url() + " " + (System.currentTimeMillis() - callStart) + "ms");
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        if (AppLog.isEnabled()) {
            // Failed calls also append the IOException's message.
            AppLog.logVerbose(JsonRequestClient3.LOG_TAG, call.request().url() + " " + (System.currentTimeMillis() - callStart) + "ms " + ioe.getMessage());
        }
    }
}
