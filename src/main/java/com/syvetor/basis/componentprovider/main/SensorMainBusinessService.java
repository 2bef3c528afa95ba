package com.syvetor.basis.componentprovider.main;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Base of the business modules' main services: keeps the config the host hands over
 * (handleConfig), so that the module can read it later.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Nullable
    private volatile JSONObject config;

    /** Keeps the config the host received for the module. */
    protected void handleConfig(@Nullable JSONObject config) {
        this.config = config;
    }

    /** The config last handed to handleConfig, or null. */
    @Nullable
    public JSONObject getConfig() {
        return config;
    }
}
