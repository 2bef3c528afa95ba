package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityComponentManager;
import unnamed.AdComponent;
import unnamed.AdInfo2;
import unnamed.SensorsAnalytics;
import unnamed.StringDecoder;

/**
 * Sensors events of the ads that pages show through ActivityComponentManager: closed, time on screen,
 * completed. The events' names and keys are hidden strings.
 */
public final class SensorsMustangAD {

    static final String EVENT_AD_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_AD_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_AD_COMPLETE = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_SOURCE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_POSITION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_SOURCE_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_ECPM = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Kotlin-style companion: callers write SensorsMustangAD.Companion.getInstance(). */
    public static final Companion Companion = new Companion();

    private static volatile SensorsMustangAD instance;

    private SensorsMustangAD() {
    }

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            if (instance == null) {
                synchronized (SensorsMustangAD.class) {
                    if (instance == null) {
                        instance = new SensorsMustangAD();
                    }
                }
            }
            return instance;
        }
    }

    /** Tracks that the component's ad was closed. */
    public void trackAdClose(AdComponent component) {
        JSONObject props = adProperties(component);
        if (props != null) {
            SensorsAnalytics.trackEvent(EVENT_AD_CLOSE, props);
        }
    }

    /** Tracks how long the ad was on screen, counted from the last ad show ActivityComponentManager recorded (nothing when none was recorded). */
    public void trackAdDuration(AdComponent component) {
        long shownAt = ActivityComponentManager.getLastShownTime();
        JSONObject props = adProperties(component);
        if (props == null || shownAt <= 0) {
            return;
        }
        try {
            props.put(KEY_DURATION, Math.max(0, System.currentTimeMillis() - shownAt));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.trackEvent(EVENT_AD_DURATION, props);
    }

    /** Tracks that the ad of the page's ad id ran to its end. */
    public void trackAdComplete(AdComponent component, String adId) {
        JSONObject props = adProperties(component);
        if (props == null) {
            return;
        }
        try {
            props.put(KEY_AD_ID, adId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.trackEvent(EVENT_AD_COMPLETE, props);
    }

    /** @return the component's ad info as event properties, or null when there is no component */
    private static JSONObject adProperties(AdComponent component) {
        if (component == null) {
            return null;
        }
        JSONObject props = new JSONObject();
        try {
            if (component.getRequest() != null) {
                props.put(KEY_AD_ID, component.getRequest().getAdId());
            }
            AdInfo2 info = component.getAdInfo();
            if (info != null) {
                props.put(KEY_SOURCE, info.getSourceName());
                props.put(KEY_SOURCE_ID, info.getSourceId());
                props.put(KEY_POSITION_ID, info.getPositionId());
                props.put(KEY_ECPM, info.getEcpm());
                if (info.getSourceType() != null) {
                    props.put(KEY_SOURCE_TYPE, info.getSourceType().name());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return props;
    }
}
