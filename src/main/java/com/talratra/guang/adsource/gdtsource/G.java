/*
 * Registers a third ad source with PlatformManager as an androidx.startup Initializer. create
 * delegates to initGdtSource, which registers the descriptor built by newAdSourceInfo, using
 * SdkInitializer, AdLoaderCreator and id 30002. dependencies returns an empty list, so no other
 * initializer must run first. Every method measures its own elapsed milliseconds and prints them
 * with a decoded suffix only when they exceed a fixed threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator;
import unnamed.AdSourceInfo;
import unnamed.PlatformManager;
import unnamed.SdkInitializer;
import unnamed.StringDecoder;

public class G implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull final Context context) {
        long startTime = System.currentTimeMillis();
        // The returned Boolean becomes the value that androidx.startup records for this
        // initializer.
        Boolean initResult = initGdtSource(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799221L) {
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
        if (duration > 1706499799221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean initGdtSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        //注册广告源
        PlatformManager.registerSource(newAdSourceInfo());
        // TRUE is returned whenever registerSource returns normally; there is no failure path.
        Boolean result = Boolean.TRUE;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    private AdSourceInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo info = new AdSourceInfo();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.sdkInitializer = SdkInitializer.class;
        info.loaderFactory = AdLoaderCreator.class;
        // 30002 differs from the 30001 that both B and C use.
        info.sourceId = 30002;
        info.sourceKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799221L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return info;
    }
}
