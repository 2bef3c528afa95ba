package com.syvetor.basis.componentprovider;

import android.app.Activity;

import androidx.annotation.Nullable;

import unnamed.JumpParams;

/**
 * Opens the host's pages and tells the page url that belongs to an app label.
 */
public interface IPageService {

    void openPage(@Nullable Activity activity, JumpParams params);

    @Nullable
    String getPageUrl(String label);
}
