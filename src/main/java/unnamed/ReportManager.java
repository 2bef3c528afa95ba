/*
 * Switches crash reporting on or off from a boolean flag in the app's default shared preferences.
 * init stores the context and preferences and registers this object as a change listener, then
 * starts reporting if the flag reads true; a missing key counts as true. Later changes to that key
 * either start reporting again or cancel the reporter. Subclasses can override buildBundle,
 * getUriSegment and getInteractionMode to set the reporter's extras, URI segment and interaction
 * mode. init must run first, because initReporting reads the context field and the listener reads
 * the preferences field, and both are null until init sets them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_BODY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;
    /**
     * Null until init runs, and public, so callers reach the same preferences object that this
     * listener is registered on.
     */
    public SharedPreferences preferences = null;

    /**
     * Registers for preference changes and starts reporting if it is enabled.
     */
    public void init(Context aContext) {

        context = aContext;

        preferences = PreferenceManager.getDefaultSharedPreferences(aContext.getApplicationContext());
        // Android's SharedPreferences keeps listeners only weakly, so the caller must keep this
        // object referenced or change callbacks stop arriving.
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            // The default of true means reporting is on unless the key was explicitly stored as
            // false. If the read throws, for example because the key holds a non-boolean value,
            // enabled stays false and reporting is not started.
            enabled = preferences.getBoolean(PREF_ENABLED_KEY, true);
        }
        catch(Exception e) {
            // unable to load enabled status from preferences
        }

        if(enabled) {
            initReporting();
        }
        else {
            AppLog.logDebug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{})+context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * buildBundle,please override it
     */
    public Bundle buildBundle(){
        // The base version adds no extras; initReporting passes whatever an override returns
        // straight to the reporter.
        return new Bundle();
    }

    /**
     * The reporter is configured from the three overridable hooks and the application context, and
     * start is called only after all of them are set. A preference change back to true calls this
     * again.
     */
    private void initReporting() {
        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{}));

        // grab a reporter
        ReportBuilder reporter = ReportBuilder.create();

        // set uri
        reporter.setUri(getReportUri());

        // set options
        reporter.setMode(getInteractionMode());

        // set extras
        reporter.setExtras(buildBundle());

        // go
        reporter.setContext(context.getApplicationContext());
        reporter.start();

    }

    public Uri getReportUri(){

        // The URI is built from a constant prefix, then the subclass segment, then a constant
        // suffix, so overriding getUriSegment changes only the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+this.getUriSegment()+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ReportingInteractionMode getInteractionMode(){
        return ReportingInteractionMode.NOTIFICATION;
    }

    public String getUriSegment(){
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Changes to any other key are ignored.
        if(PREF_ENABLED_KEY.equals(key)) {
            boolean nowEnabled = false;
            try {
                // The value is read through the stored field rather than the sharedPreferences
                // argument, with the same default of true and the same fallback to false on error
                // as init.
                nowEnabled = preferences.getBoolean(key, true);
            } catch (Exception e) {
                // unable to load enabled status from preferences
            }

            if(nowEnabled) {
                initReporting();
            }
            else {
                // grab a reporter instance
                ReportBuilder reporter = ReportBuilder.create();

                // cancel if exists
                reporter.cancel();
            }
        }

    }
}
