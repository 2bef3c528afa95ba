/*
 * Registers an ad source with PlatformManager as an androidx.startup Initializer. Startup calls
 * create, which runs initBaiduSource; that method builds the source descriptor through
 * buildAdSourceInfo, registers it and returns TRUE. dependencies returns an empty list, so this
 * initializer declares no prerequisites. Every method times itself and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSdkInitializer;
import unnamed.AdSourceInfo;
import unnamed.DefaultAdLoaderFactory;
import unnamed.PlatformManager;
import unnamed.StringDecoder;

public class B implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull final Context context) {
        long startTime = System.currentTimeMillis();
        // This Boolean becomes the value that androidx.startup records as this initializer's
        // result.
        Boolean initResult = initBaiduSource(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799380L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return initResult;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // The raw list holds nothing, so no other initializer has to run before this one.
        List result = Collections.emptyList();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799380L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean initBaiduSource(@NonNull final Context context) {
        long startTime = System.currentTimeMillis();
        // The descriptor is fully populated before registration. Since there is no failure branch,
        // the result is TRUE whenever registerSource returns normally.
        AdSourceInfo info = buildAdSourceInfo();
        //注册广告源
        PlatformManager.registerSource(info);
        Boolean result = Boolean.TRUE;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799380L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    private AdSourceInfo buildAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo info = new AdSourceInfo();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.sdkInitializer = AdSdkInitializer.class;
        info.loaderFactory = DefaultAdLoaderFactory.class;
        // This id, 30001, is the same one C assigns to its source; G uses 30002.
        info.sourceId = 30001;
        info.sourceKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799379L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return info;
    }
}
