// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which is not served.
package com.sensorsdata.analytics.android.sdk;

/**
 * Start options of the Sensors Analytics SDK: the server URL, which events are tracked automatically,
 * logging, and whether data collection waits for {@link SensorsDataAPI#enableDataCollect()}.
 */
public class SAConfigOptions {

    private final String serverUrl;
    private int autoTrackEventType;
    private boolean logEnabled;
    private boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** Bit set of automatic events: 1 $AppStart, 2 $AppEnd, 4 $AppClick, 8 $AppViewScreen. */
    public SAConfigOptions setAutoTrackEventType(int autoTrackEventType) {
        this.autoTrackEventType = autoTrackEventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    /** Collect nothing until {@link SensorsDataAPI#enableDataCollect()} is called. */
    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getAutoTrackEventType() {
        return autoTrackEventType;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isDataCollectDisabled() {
        return dataCollectDisabled;
    }
}
