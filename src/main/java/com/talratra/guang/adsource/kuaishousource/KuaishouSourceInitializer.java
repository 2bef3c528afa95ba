/*
 * Registers one ad source with PlatformManager as an androidx.startup Initializer. create calls
 * registerAdSource, which builds an AdSourceInfo through newAdSourceInfo, hands it to
 * PlatformManager.registerSource and returns true as the component value. The info carries a
 * decoded name and key, the id 30002, KsSdkInitializer as its SDK initializer class and
 * AdLoaderFactory3 as its loader factory class. dependencies returns an empty list, so startup
 * needs no other initializer to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory3;
import unnamed.AdSourceInfo;
import unnamed.KsSdkInitializer;
import unnamed.PlatformManager;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {
    /**
     * Builds a new AdSourceInfo on each call; the initializer and factory are stored as Class
     * objects, so nothing is instantiated here.
     */
    private AdSourceInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo info = new AdSourceInfo();
        // 广告源名字
        info.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 对应的初始化类
        info.sdkInitializer = KsSdkInitializer.class;
        // 对应的广告加载类
        info.loaderFactory = AdLoaderFactory3.class;
        // 广告源对应的id
        info.sourceId = 30002;
        info.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The Boolean from registerAdSource is what startup keeps as this initializer's result.
        Boolean result = registerAdSource(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // The list is immutable and empty, so this initializer has no ordering constraints.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // If registerSource throws, the exception leaves create and true is never returned.
        PlatformManager.registerSource(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
