/*
 * Opens the system notification settings screen for this app and reports whether the app may post
 * notifications, choosing the platform mechanism by device model and API level.
 * openNotificationSettings fills one Intent whose action, data and extras depend on isSpecialModel
 * and Build.VERSION.SDK_INT, then starts it. areNotificationsEnabled2 answers true below API 19,
 * uses an AppOpsManager check reached by reflection for API 19 to 23, and
 * NotificationManagerCompat from API 24. The two static name constants feed only that reflective
 * path, and every action, scheme and extra key comes from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

/**
 * Has only static members and no mutable state, so its methods need no setup or instance.
 */
public class NotificationSettingsHelper {

    // Name of the AppOpsManager method looked up by reflection
    private static final String appOpsCheckMethod = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    // Name of the AppOpsManager field holding the op code
    private static final String opPostNotificationField = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The decoded name is the receiver of equals, so a null Build.MODEL gives false rather than
     * throwing.
     */
    public static boolean isSpecialModel() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(Build.MODEL);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799597L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public static void openNotificationSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Exactly one branch below fills this Intent, and it is launched once at the end.
        Intent intent = new Intent();
        // Needed because startActivity may be called with an application or service context rather
        // than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before the API level, so a matching device always gets the action
        // plus package Uri, whatever SDK_INT is.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Builds an opaque Uri with the app's package name as the scheme-specific part and no
            // fragment.
            intent.setData(Uri.fromParts(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    context.getPackageName(),
                    null
            ));
        } else {
            int apiLevel = Build.VERSION.SDK_INT;
            // From API 26 the package name and uid travel as extras instead of as Uri data.
            if (apiLevel >= 26) {
                intent.setAction(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                intent.putExtra(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        context.getPackageName()
                );
                intent.putExtra(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        context.getApplicationInfo().uid
                );
            } else {
                // The test is strict: SDK_INT 22 to 25 take this extras branch, while 21 and
                // below, including exactly 21, fall to the Uri branch.
                if (apiLevel > 21) {
                    intent.setAction(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    intent.putExtra(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            context.getPackageName()
                    );
                    intent.putExtra(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            context.getApplicationInfo().uid
                    );
                } else {
                    intent.setAction(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    intent.setData(Uri.fromParts(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            context.getPackageName(),
                            null
                    ));
                }
            }
        }
        // If no activity matches the intent, startActivity throws ActivityNotFoundException, which
        // is not caught here and reaches the caller.
        context.startActivity(intent);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1706499799597L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * SuppressLint silences lint about newer API calls; the SDK_INT checks below guard them at
     * runtime.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result;
        // Below API 19 no per-app check is made and the method simply reports enabled.
        if (Build.VERSION.SDK_INT < 19) {
            result = true;
            long elapsedTime0 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime0 > 1706499799597L) {
                System.out.println(elapsedTime0 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } else {
            // Only API 19 to 23 reach the reflective AppOps path; 24 and above skip to
            // NotificationManagerCompat.
            if (Build.VERSION.SDK_INT < 24) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                ApplicationInfo appInfo = context.getApplicationInfo();
                // The package name is read from the application context, while the uid comes from
                // context's ApplicationInfo.
                String packageName = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    // The lookup matches only a public method taking int, int, String; the call
                    // below must pass arguments in that same order.
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(
                            appOpsCheckMethod,
                            new Class[]{Integer.TYPE, Integer.TYPE, String.class}
                    );
                    // The field is static, so the object handed to get is ignored and only the
                    // field's int value matters.
                    int op = ((Integer) appOpsClass.getDeclaredField(opPostNotificationField).get(Integer.class)).intValue();
                    int mode = ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, new Object[]{op, Integer.valueOf(uid), packageName})).intValue();
                    // Only MODE_ALLOWED counts as enabled; any other mode returned gives false.
                    result = mode == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    // Any failure here, such as a missing method or field, an access error or an
                    // exception from the invoked method, is printed and treated as notifications
                    // disabled.
                    e.printStackTrace();
                    result = false;
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1706499799597L) {
                        System.out.println(elapsedTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return result;
                }
                long elapsedTime2 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime2 > 1706499799597L) {
                    System.out.println(elapsedTime2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return result;
            }
            // API 24 and later ask NotificationManagerCompat, which needs no reflection.
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsedTime3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime3 > 1706499799597L) {
                System.out.println(elapsedTime3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
        return result;
    }
}
