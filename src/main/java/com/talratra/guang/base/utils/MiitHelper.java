package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the device's OAID through the MSA SDK and tells the listener once: the id, or the
 * SDK's error code.
 */
public class MiitHelper implements IIdentifierListener {

    /** Told the OAID, or why there is none. */
    public interface IdListener {
        void onIdReceived(@NonNull String oaid);

        void onIdFailed(int errorCode);
    }

    private final IdListener listener;
    private final AtomicBoolean answered = new AtomicBoolean(false);

    public MiitHelper(IdListener listener) {
        this.listener = listener;
    }

    /** Starts the look-up; the answer may come later, on a worker thread. */
    public void getDeviceIds(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable t) {
            code = ErrorCode.INIT_HELPER_CALL_ERROR;
        }
        // INIT_ERROR_RESULT_DELAY: the result comes through OnSupport later; 0: it has come already
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            fail(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        if (!isSupport || TextUtils.isEmpty(oaid)) {
            fail(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
            return;
        }
        if (answered.compareAndSet(false, true) && listener != null) {
            listener.onIdReceived(oaid);
        }
    }

    private void fail(int code) {
        if (answered.compareAndSet(false, true) && listener != null) {
            listener.onIdFailed(code);
        }
    }
}
