package com.syvetor.basis.componentprovider;

import org.json.JSONObject;

/**
 * Takes the SDK's events that the host tracks itself.
 */
public interface IEventComponent {

    void trackEvent(String eventName, JSONObject eventValues);
}
