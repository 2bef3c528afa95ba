/*
 * Shows a permission statement screen and asks for storage access, plus phone-state access on
 * Android below 10 when AppSettings reports a differing stored value, then reports the outcome to
 * a static callback. Callers check needRequestPermission, then call requestPermission to store the
 * callback and start this activity. onCreate picks one of two permission sets, and
 * PermissionsDispatcher routes the system result to the matching grant, denial or never-ask-again
 * method. Each of those reports analytics flags and ends in allowAndFinish or rejectAndFinish. A
 * denial stores a timestamp that stops further requests for 24 hours.
 */
package com.syvetor.idiom.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.idiom.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFixer;
import unnamed.AppSettings;
import unnamed.AppUtils4;
import unnamed.AnalyticsReporter;
import unnamed.PreferenceStore;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class IdiomCheckPermissionActivity extends AppCompatActivity {

    /**
     * Set by requestPermission and read when the screen finishes; because it is static, a later
     * request replaces an earlier callback, and it is never cleared after use.
     */
    public static IdiomPermissionCallback mIdiomPermissionCallback;

    // 一天内拒绝过则不再请求
    private static boolean hasDenied() {
        // Reads the timestamp written by saveDenied, defaulting to 0 when none is stored, which
        // makes the difference far larger than a day.
        long deniedTime = PreferenceStore.openFirst(AppUtils4.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // 24*60*60*1000 = 86,400,000 ms; a denial saved 23 hours ago returns true, one saved 25
        // hours ago returns false.
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000;
    }


    public static boolean hasPermission(Context context) {
        // Checks two permissions when phone state is not needed, otherwise three, matching the set
        // that onCreate requests.
        if(isNotNeedImeiPermission()){
            return PermissionUtils.hasSelfPermissions(context,StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            return PermissionUtils.hasSelfPermissions(context,StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    // 是否拥有手机通话权限
    private boolean hasPhoneStatePermission() {
        return PermissionUtils.hasSelfPermissions(AppUtils4.getApplication(),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 是否拥有存储读写权限
    private boolean hasStoragePermission() {
        return PermissionUtils.hasSelfPermissions(AppUtils4.getApplication(),StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True unless the device runs below API 29 and AppSettings reports a differing stored value;
     * on API 30, for example, it is always true, so phone state is neither shown nor requested.
     */
    private static boolean isNotNeedImeiPermission(){
        // 仅在安卓10以下且满足条件时才请求通话权限
        boolean notNeedImei = !(Build.VERSION.SDK_INT < 29 && AppSettings.getInstance().hasDifferentStoredValue());
        if (notNeedImei) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeedImei;
    }

    public static boolean needRequestPermission(Context context) {
        // True only when something is missing and no denial was saved in the last 24 hours, so
        // callers skip launching the screen otherwise.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(IdiomPermissionCallback idiomPermissionCallback) {
        // Stored before the launch because the new activity reads the callback from this static
        // field, not from the intent.
        mIdiomPermissionCallback = idiomPermissionCallback;
        ActivityUtils.startActivity(new Intent(AppUtils4.getApplication(), IdiomCheckPermissionActivity.class));
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the finish analytics flag is reported before onAllow
        // is called.
        finish();
        IdiomPermissionCallback mIdiomPermissionCallback = IdiomCheckPermissionActivity.mIdiomPermissionCallback;
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onAllow();
        }
    }

    public void rejectAndFinish() {
        finish();
        IdiomPermissionCallback mIdiomPermissionCallback = IdiomCheckPermissionActivity.mIdiomPermissionCallback;
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onReject();
        }
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , "android.permission.READ_PHONE_STATE"
    })
    public void checkStorageNeedPermission() {
        // PermissionsDispatcher calls this only after all three permissions are granted, so both
        // groups are reported as true.
        AnalyticsReporter.reportFlag2_11_12(true);
        AnalyticsReporter.reportFlag2_21_22(true);
        allowAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportFlag2_11_12(true);
        allowAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , "android.permission.READ_PHONE_STATE"
    })
    public void onStorageNeverAskAgain() {
        // The user may have granted one group and refused the other, so each flag reflects that
        // group's current state.
        AnalyticsReporter.reportFlag2_11_12(hasStoragePermission());
        AnalyticsReporter.reportFlag2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        // Only storage was requested in this mode, so the refusal is reported as false.
        AnalyticsReporter.reportFlag2_11_12(false);
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , "android.permission.READ_PHONE_STATE"
    })
    public void onStorageShowRationale(final PermissionRequest request) {
        // Continues straight to the system dialog with no extra explanation, since the statement
        // layout is already on screen.
        request.proceed();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            , "android.permission.READ_PHONE_STATE"
    })
    public void onStorageDenied() {
        // Saving the time first makes hasDenied true for the next 24 hours, so onCreate and
        // needRequestPermission stop asking.
        saveDenied();
        AnalyticsReporter.reportFlag2_11_12(hasStoragePermission());
        AnalyticsReporter.reportFlag2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter.reportFlag2_11_12(false);
        rejectAndFinish();
    }

    private static void saveDenied() {
        PreferenceStore preferenceStore = PreferenceStore.openFirst(AppUtils4.getApplication());
        // Stores the current time in milliseconds, which hasDenied compares against the 24-hour
        // window; commitAsync writes it in the background.
        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        preferenceStore.commitAsync();
    }

    @Override
    public void finish() {
        // Both allowAndFinish and rejectAndFinish pass through here. The transition 0,0 removes
        // the closing animation.
        AnalyticsReporter.reportFlag3(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day ends the screen at once with onReject, without inflating
        // the layout or asking again.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.idiom_permission_statement);

            TextView title = findViewById(R.id.title);
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView tvStorage = findViewById(R.id.permission_storage);
            SpannableString permissionStorage = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first five characters of the storage line; the decoded text must be at
            // least five characters long, or setSpan throws.
            permissionStorage.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvStorage.setText(permissionStorage);

            TextView tvPhoneState = findViewById(R.id.permission_phonestate);
            SpannableString permissionPhoneState = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same applies to the first eight characters of the phone-state line, so a shorter
            // decoded text would make setSpan throw.
            permissionPhoneState.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPhoneState.setText(permissionPhoneState);

            // Must make the same choice as hasPermission, so the set requested here and the set
            // later checked agree.
            if(isNotNeedImeiPermission()){
                // 隐藏通话权限
                tvPhoneState.setVisibility(View.GONE);
                // 请求存储权限（不含通话权限）
                StoragePermissionHelper.requestStorageNotPhoneStatePermission(this);
                // 打点 权限弹窗展示
                AnalyticsReporter.reportStage2_1();
            }else{
                // 请求存储及通话权限
                StoragePermissionHelper.requestStoragePermission(this);
                // 打点 权限弹窗展示
                AnalyticsReporter.reportStage2_1();
                AnalyticsReporter.reportStage2_2();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can call the matching annotated method; without it, no
        // callback reaches the caller and the screen never finishes.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * onAllow follows a full grant of the requested set; onReject follows a denial, a
     * never-ask-again choice, or a denial saved within the last day.
     */
    public interface IdiomPermissionCallback {
        void onAllow();

        void onReject();
    }
}
