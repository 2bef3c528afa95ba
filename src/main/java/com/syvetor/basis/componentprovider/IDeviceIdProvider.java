package com.syvetor.basis.componentprovider;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * The device ids the host collected (MSA ids), and the encryption the host applies to an id
 * before it is sent.
 */
public interface IDeviceIdProvider {

    @Nullable
    MdidInfoBean getMdidInfo();

    /** The id encrypted for sending; throws when the host cannot encrypt it (the caller sends it as it is). */
    @Nullable
    String encrypt(String value);
}
