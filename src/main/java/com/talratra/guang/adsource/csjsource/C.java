/*
 * Registers another ad source with PlatformManager as an androidx.startup Initializer. create
 * calls initCsjSource, which builds the descriptor inline with AdSdkAdapter as SDK initializer and
 * AdLoaderFactory5 as loader factory, then registers it and returns TRUE. dependencies is empty,
 * so it declares no prerequisites. Each method prints its elapsed milliseconds only past a fixed
 * threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdLoaderFactory5;
import unnamed.AdSdkAdapter;
import unnamed.PlatformManager;
import unnamed.StringDecoder;

public class C implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull final Context context) {
        long startTime = System.currentTimeMillis();
        // Unlike B and G, no Context is passed on, because initCsjSource takes none.
        Boolean initResult = initCsjSource();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799315L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return initResult;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List result = Collections.emptyList();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799315L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean initCsjSource() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo info = new AdSourceInfo();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.sdkInitializer = AdSdkAdapter.class;
        info.loaderFactory = AdLoaderFactory5.class;
        // This id, 30001, equals the one B registers; G uses 30002.
        info.sourceId = 30001;
        info.sourceKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        //注册广告源
        PlatformManager.registerSource(info);
        // There is no failure branch, so TRUE is returned whenever registerSource returns
        // normally.
        Boolean result = Boolean.TRUE;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799315L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
