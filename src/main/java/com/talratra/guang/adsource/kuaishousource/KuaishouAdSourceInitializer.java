/*
 * Builds a description of one ad source and registers it with AdSourceRegistry while androidx App
 * Startup runs. The description holds an adapter class (KsAdSdkAdapter), a loader factory class
 * (AltAdLoaderFactory), the numeric code 30002, and two decoded strings used as its name and
 * source key. create hands off to initialize, which builds the entry with newAdSourceInfo and adds
 * it to the registry. dependencies is empty, so this initializer does not wait for any other.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdClassEntry;
import unnamed.AdSourceRegistry;
import unnamed.AltAdLoaderFactory;
import unnamed.KsAdSdkAdapter;
import unnamed.StringDecoder;

public class KuaishouAdSourceInitializer implements Initializer {

    /**
     * Returns a new entry on every call, so two calls never share one object. name and sourceKey
     * come from StringDecoder and are not literals here.
     */
    private AdClassEntry newAdSourceInfo() {

        long startTime = System.currentTimeMillis();

        AdClassEntry config = new AdClassEntry();
        config.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        config.providerClass = KsAdSdkAdapter.class;

        config.loaderClass = AltAdLoaderFactory.class;
        config.code = 30002;
        config.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = (System.currentTimeMillis()  - startTime);
        if (elapsed > 1714467462344L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return config;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {

        long startTime = System.currentTimeMillis();

        // App Startup keeps whatever create returns as this component's result; here that is the
        // Boolean from initialize.
        Boolean result = initialize(context);

        long elapsed = (System.currentTimeMillis()  - startTime);
        if (elapsed > 1714467462344L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {

        long startTime = System.currentTimeMillis();

        // An empty list lets App Startup run this initializer with no other initializer required
        // to run first.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();

        long elapsed = (System.currentTimeMillis()  - startTime);
        if (elapsed > 1714467462344L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return dependencies;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {

        long startTime = System.currentTimeMillis();

        AdClassEntry config = newAdSourceInfo();

        // Each call to initialize passes a freshly built entry to the registry, so calling it more
        // than once registers more than one entry unless AdSourceRegistry merges them.
        AdSourceRegistry.addConfig(config);
        // The result is TRUE whenever addConfig returns normally; a failure can only surface as an
        // exception from the calls above.
        Boolean result = Boolean.TRUE;

        long elapsed = (System.currentTimeMillis()  - startTime);
        if (elapsed > 1714467462344L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return result;
    }
}
