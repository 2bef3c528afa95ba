/** Stand-in for the Baidu ad SDK's ExpressResponse (the SDK is not served): one loaded template (express) ad. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

/**
 * One template ad the SDK loaded; {@link #render()} makes its view.
 */
public interface ExpressResponse {

    boolean isAdAvailable();

    View getExpressAdView();

    int getStyleType();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void render();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason, HashMap<String, Object> info);

    /** Receives the render, exposure and click events of a template ad. */
    interface ExpressInteractionListener {

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
