/*
 * Opens screens and fragments through ARouter. navigate and navigateWithAnimation parse a path
 * into a Uri and navigate with a callback that sends lost routes to onRouteLost, which reports
 * them to Sensors analytics outside debug builds. Navigation errors become a toast posted through
 * BackgroundExecutor2. navigateWithParam and buildFragment use fixed or given paths without error
 * handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {


    public static void onRouteLost(Postcard postcard) {
        trackRouteLost(postcard);
    }

    private static void trackRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Reports only in non-debug builds, and only for postcards that carry a Uri, such as those
        // built from Uri.parse in the navigate methods.
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The event carries the lost Uri string plus one fixed property. A JSONException
                // is printed and nothing is sent.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void navigate(String path, final Context context) {
        DebugConfig.isDebug();
        // Null or empty paths return before ARouter is touched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path)).navigation(context, new NavCallback() {
                // NavCallback requires onArrival; nothing happens on arrival.
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    // Keeps NavCallback's own lost handling before adding the analytics report.
                    super.onLost(postcard);
                    RouteNavigator.onRouteLost(postcard);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Debug builds show the exception text; other builds show a fixed message.
            if (DebugConfig.isDebug()) {
                BackgroundExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.show(context, e.getMessage());
                    }
                });
            } else {
                BackgroundExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }


    public static void navigateWithParam(String name, String aid) {
        // Builds a fixed route with two string extras and one boolean set to true. It then
        // navigates with no context or callback, so a lost route is not tracked here.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), aid)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), name)
                .navigation();
    }


    public static void navigateWithAnimation(String path, final Activity activity, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Same flow as navigate, with the enter and exit animations attached to the postcard.
            ARouter.getInstance().build(Uri.parse(path))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            RouteNavigator.onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The posted toast captures the application context rather than the activity.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                BackgroundExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.show(context, e.getMessage());
                    }
                });
            } else {
                BackgroundExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils3.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }


    public static Fragment buildFragment(String path) {
         // Returns whatever ARouter yields for the path; the cast throws ClassCastException if
         // that object is not a Fragment.
         return (Fragment)ARouter.getInstance().build(path).navigation();
    }


}
