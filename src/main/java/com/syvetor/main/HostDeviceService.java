package com.syvetor.main;

import android.content.Context;
import android.util.Log;

import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.IDeviceProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import unnamed.AppBootstrap;
import unnamed.AppUtils4;
import unnamed.BlackBoxManager;
import unnamed.DeviceIdManager;
import unnamed.OaidManager;
import unnamed.StringCipher;

/**
 * The host's device ids: the OAID that OaidManager fetched and stored, encrypted for sending with
 * the code's own cipher. Once the user agreed (init), it fetches the OAID, which the session
 * request waits for, and starts the device-id and black-box SDKs; refresh fetches the OAID again.
 */
public class HostDeviceService implements IDeviceIdProvider, IDeviceProvider {

    private static final String TAG = "HostDeviceService";

    @Override
    public MdidInfoBean getMdidInfo() {
        MdidInfoBean info = new MdidInfoBean();
        info.setOaid(AppBootstrap.getDataStore().getOaid());
        return info;
    }

    @Override
    public String encrypt(String value) {
        try {
            return StringCipher.encryptValue(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void init(Context context) {
        refresh();
        DeviceIdManager.getInstance().init(AppUtils4.getApplication(), AppBootstrap.getAppConfig());
        BlackBoxManager.initialize(context);
    }

    @Override
    public void refresh() {
        Context context = AppUtils4.getApplication();
        try {
            OaidManager.getInstance(context).getId(context, null);
        } catch (RuntimeException e) {
            // the OAID cache is read under a hidden key that holds the consent flag (README,
            // "Hidden strings")
            Log.w(TAG, "the OAID fetch stops at a hidden key", e);
        }
    }
}
