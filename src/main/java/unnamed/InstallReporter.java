/*
 * Shows the ad SDK's open-or-install dialog and reports what happened as tracking events.
 * showInstallDialog stores the SDK's return code in dialogResult and reports it. The dialog's
 * button callback then routes to notifyInstallAction or notifyOpenAction, which read that stored
 * code to pick an INSTALL or OPEN state for the caller's callback and report again. reportStatus
 * is the single place events are built and sent.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallReporter {

    /**
     * Holds the return code of the latest showOpenOrInstallAppDialog call and is -100 until the
     * first call. The notify methods treat any value other than 1 as the open case.
     */
    private static int dialogResult = -100;

    public static void showInstallDialog(final InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int button) {
                long startTime = System.currentTimeMillis();
                // Button 1 takes the install path; any other button value takes the open path.
                if (button == 1) {
                    notifyInstallAction(callback);
                } else {
                    notifyOpenAction(callback);
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                // Prints elapsed time only above this fixed constant, the same pattern used by
                // every method here.
                if (costTime > 1706499799233L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Saved for the later button callback, which reads it instead of receiving it as an
        // argument.
        dialogResult = result;
        // Code 0 marks the callback as having no app and reports (0, -100). Codes 1 and 2 are only
        // reported, and any other code reports nothing. The -100 second field means no button has
        // been handled yet.
        if (result == 0) {

            callback.setOpenState(GdtApkType.Type.NO_APP);
            reportStatus(0, -100);

        } else if (result == 1) {
            reportStatus(1, -100);
        } else if (result == 2) {
            reportStatus(2, -100);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When dialogResult is 1, the callback's install state becomes INSTALL and (1, 0) is reported.
     * Otherwise, including -100 before any dialog, it becomes OPEN and (2, 0) is reported.
     */
    private static void notifyInstallState(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        if (dialogResult == 1) {

            callback.setInstallState(GdtApkType.Type.INSTALL);
            reportStatus(1, 0);

        } else {

            callback.setInstallState(GdtApkType.Type.OPEN);
            reportStatus(2, 0);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry, also reached from the dialog for button 1; its reports carry 0 as the second
     * field.
     */
    public static void notifyInstallAction(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        notifyInstallState(callback);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same choice as notifyInstallState but sets the open state and reports 1 as the
     * second field. For example, dialogResult 2 gives OPEN and reports (2, 1).
     */
    private static void notifyOpenState(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        if (dialogResult == 1) {

            callback.setOpenState(GdtApkType.Type.INSTALL);
            reportStatus(1, 1);

        } else {

            callback.setOpenState(GdtApkType.Type.OPEN);
            reportStatus(2, 1);

        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyOpenAction(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        notifyOpenState(callback);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one event carrying both ints under two decoded keys. A JSONException is printed and
     * swallowed, so the event is dropped but the caller carries on. First field: 0 no app, 1 or 2
     * per dialogResult. Second field: -100 dialog shown, 0 install path, 1 open path.
     */
    private static void reportStatus(int isInstall, int isFromLeftButton) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isInstall);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFromLeftButton);
            EventTracker2.getInstance(AppBootstrap.getAppContext()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706499799233L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
