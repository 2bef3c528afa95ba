/*
 * Runs two permission flows that share one pattern. A request method calls the activity's
 * annotated method directly when every listed permission is already granted. Otherwise it hands
 * the activity a rationale object when one should be shown, or asks the system with that flow's
 * request code. onRequestPermissionsResult, forwarded from the activity, routes by that code: all
 * granted calls the method, and a denial leads to the never-ask-again handler when no rationale
 * would show, else to the denied handler. The rationale classes hold the activity weakly and
 * either re-issue the request or report denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;

import java.lang.ref.WeakReference;

/** PermissionsDispatcher-style helper that requests IdiomCheckPermissionActivity's storage (and phone state) permissions and routes the results to its annotated methods. */
public final class StoragePermissionHelper {

    /**
     * Codes 0 and 1 tell the two flows apart in onRequestPermissionsResult, so they must stay
     * distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;

    private static final int STORAGE_NOT_PHONE_STATE_REQUEST_CODE = 1;

    /** The permissions of {@code IdiomCheckPermissionActivity.checkStorageNeedPermission}'s {@code @NeedsPermission}. */
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    /** The permissions of {@code IdiomCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission}'s {@code @NeedsPermission}. */
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Private so the class is used only through its static methods.
     */
    private StoragePermissionHelper() {}

    /**
     * Returns the array itself, not a copy, so writing into the result changes what later requests
     * ask for.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * hasSelfPermissions needs every listed permission. Example: storage granted but
     * READ_PHONE_STATE missing falls through to the rationale or a request for all three.
     */
    public static void requestStoragePermission(@NonNull IdiomCheckPermissionActivity target) {
        String[] strings = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, strings)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, strings)) {
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, strings, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Same flow as requestStoragePermission, but for the two storage permissions only, with its
     * own code.
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull IdiomCheckPermissionActivity target) {
        String[] strings = STORAGE_NOT_PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, strings)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, strings)) {
            target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, strings, STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
        }
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Codes other than the two defined here are ignored. verifyPermissions succeeds only when
     * every result is granted.
     */
    public static void onRequestPermissionsResult(@NonNull IdiomCheckPermissionActivity target, int requestCode, int[] grantResults) {
        if (requestCode != STORAGE_REQUEST_CODE) {
            if (requestCode == STORAGE_NOT_PHONE_STATE_REQUEST_CODE) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
            }
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            target.checkStorageNeedPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStorageDenied();
        }
    }

    /**
     * Rationale for the two-permission flow, passed to onStorageNotPhoneStateShowRationale.
     */
    public static final class StorageNotPhoneStateRationale implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; both
         * callbacks do nothing once it is collected.
         */
        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull IdiomCheckPermissionActivity targetActivity) {
            this.activityRef = new WeakReference<>(targetActivity);
        }

        /**
         * Re-requests with the same code, so the answer reaches the same branch of
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            IdiomCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, StoragePermissionHelper.getStorageNotPhoneStatePermissions(), StoragePermissionHelper.STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
        }

        /**
         * Reports a plain denial, never the never-ask-again case.
         */
        @Override
        public void cancel() {
            IdiomCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * Rationale for the three-permission flow; same weak holding and behaviour as
     * StorageNotPhoneStateRationale.
     */
    public static final class StorageRationale implements PermissionRequest {

        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull IdiomCheckPermissionActivity targetActivity) {
            this.activityRef = new WeakReference<>(targetActivity);
        }

        @Override
        public void proceed() {
            IdiomCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            // Uses STORAGE_REQUEST_CODE so the result routes to the storage branch.
            ActivityCompat.requestPermissions(target, StoragePermissionHelper.getStoragePermissions(), StoragePermissionHelper.STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            IdiomCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }
}
