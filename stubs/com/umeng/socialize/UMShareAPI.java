// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for UMShareAPI. No platform SDK is present, so a profile request cannot be authorized:
 * it reports an error to the listener; deleting an authorization completes (there is none to keep).
 * Every request is recorded.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final List<String> requests = new ArrayList<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        record("getPlatformInfo " + media);
        if (listener == null) {
            return;
        }
        listener.onStart(media);
        listener.onError(media, UMAuthListener.ACTION_GET_PROFILE,
                new IllegalStateException("No " + media + " login SDK in this build"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        record("deleteOauth " + media);
        if (listener == null) {
            return;
        }
        listener.onStart(media);
        listener.onComplete(media, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }

    private synchronized void record(String request) {
        requests.add(request);
    }

    /** The requests made, oldest first. */
    public synchronized List<String> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }
}
