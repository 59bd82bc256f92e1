package com.talratra.guang.adsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdClassEntry;
import unnamed.AdSourceRegistry;
import unnamed.StringDecoder;

// Registers one ad network (its SDK start-up, its loader factory and its SDK version code) with AdSourceRegistry
// at the start, as KuaishouAdSourceInitializer does for Kuaishou; each network's initializer names its two classes and code.
public abstract class AdSourceInitializer implements Initializer<Boolean> {
    private final Class<?> providerClass, loaderClass;
    private final int code;

    protected AdSourceInitializer(Class<?> providerClass, Class<?> loaderClass, int code) {
        this.providerClass = providerClass;
        this.loaderClass = loaderClass;
        this.code = code;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdClassEntry config = new AdClassEntry();
        config.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        config.providerClass = providerClass;
        config.loaderClass = loaderClass;
        config.code = code;
        config.sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSourceRegistry.addConfig(config);
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
