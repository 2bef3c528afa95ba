/*
 * Drives two runtime permission flows for a MustCheckPermissionActivity: the full storage set and
 * a set without phone state. Each request method calls the activity's check method at once if
 * everything is granted, otherwise lets the activity show a rationale with a callback, or asks the
 * system. The activity must forward its permission results to onRequestPermissionsResult, which
 * routes them by request code. The callbacks hold the activity weakly so a pending rationale does
 * not keep it alive.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /** The storage and phone state permissions, as the idiom module's permission screen asks for them. */
    private static final String[] STORAGE_PERMISSIONS = StoragePermissionHelper.getStoragePermissions();

    /** The storage permissions without phone state. */
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = StoragePermissionHelper.getStorageNotPhoneStatePermissions();

    /**
     * These request codes tell the two flows apart in onRequestPermissionsResult; a result from
     * another request using 0 or 1 would be routed here as well.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 1;

    private StoragePermissions() {
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStoragePermissions();

        // Already granted: no dialog is shown and the activity proceeds directly.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNeedPermission();
            return;
        }

        // The activity shows its explanation and later calls proceed or cancel on the callback,
        // which either asks the system or reports a denial.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageShowRationale(new StorageCallback(activity));
            return;
        }

        // Asynchronous; the answer comes back through onRequestPermissionsResult with
        // REQUEST_STORAGE.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
    }

    /**
     * Same three-way decision as requestStoragePermission, for the set without phone state and
     * request code 1.
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStorageNotPhoneStatePermissions();
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStateCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity,
                                                  int requestCode,
                                                  int[] grantResults) {
        // Codes other than the two constants match no case and are ignored, so the activity can
        // forward every result here.
        switch (requestCode) {
            case REQUEST_STORAGE:
                // A single denied entry in grantResults sends the flow to the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // No rationale right after a denial means the system will not show the dialog
                    // again, so the activity is told never-ask-again instead of a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStoragePermissions())) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_STORAGE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getStorageNotPhoneStatePermissions())) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    /**
     * Given to the activity's rationale UI: proceed asks the system again with REQUEST_STORAGE,
     * and cancel reports a plain denial without a system dialog.
     */
    public static final class StorageCallback implements PermissionRequest {

        /**
         * A weak reference, so a rationale dialog holding this callback does not keep a finished
         * activity alive; once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        /**
         * Private, so only requestStoragePermission creates these callbacks.
         */
        private StorageCallback(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_STORAGE);
            }
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity != null) {
                activity.onStorageDenied();
            }
        }
    }

    /**
     * Counterpart of StorageCallback for the set without phone state, using request code 1 and the
     * matching denial callback.
     */
    public static final class PhoneStateCallback implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStateCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), REQUEST_STORAGE_NOT_PHONE_STATE);
            }
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            // If the activity is gone, the cancellation is dropped and no callback runs.
            if (activity != null) {
                activity.onStorageNotPhoneStateDenied();
            }
        }
    }

}
