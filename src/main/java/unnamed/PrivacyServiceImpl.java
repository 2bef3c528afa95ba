/*
 * Answers the privacy check through the callback. It answers true at once when the policy was
 * already accepted, and false when no live Activity can show the dialog; otherwise the dialog's
 * listener answers. The attached context is held weakly, so a destroyed Activity is not kept
 * alive, and a cleared reference falls back to the top Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * The privacy check through PrivacyPolicyManager: agreed already, or asked in the policy dialog
 * on the attached Activity (else the top one).
 */
public class PrivacyServiceImpl implements PrivacyService {

    private WeakReference<Context> contextRef = new WeakReference<>(null);

    @Override
    public void attachContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void checkPrivacy(final ResultCallback<Boolean> callback) {
        PrivacyPolicyManager manager = PrivacyPolicyManager.getInstance();
        if (manager.isPolicyAccepted()) {
            deliver(callback, true);
            return;
        }
        // Maps the attached context to its Activity. A cleared reference, or a context with no
        // Activity, gives null, and then the top Activity is tried.
        Activity activity = ActivityUtils.getActivityByContext(contextRef.get());
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity == null || activity.isFinishing()) {
            // nowhere to ask: not agreed yet
            deliver(callback, false);
            return;
        }
        manager.ensurePolicy(activity, new RewardDialogListener() {
            @Override
            public void onResult(int result) {
                // Only a decline (2) answers here; any other result waits for onComplete, which
                // reports true.
                if (result == 2) {
                    deliver(callback, false);
                }
            }

            @Override
            public void onComplete() {
                deliver(callback, true);
            }
        });
    }

    private static void deliver(ResultCallback<Boolean> callback, boolean agreed) {
        // A null callback means nobody is waiting, so the answer is dropped.
        if (callback != null) {
            callback.onSuccess(agreed);
        }
    }
}
