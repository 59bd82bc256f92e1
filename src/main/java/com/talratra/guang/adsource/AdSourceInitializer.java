package com.talratra.guang.adsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdClassEntry;
import unnamed.AdSourceRegistry;
import unnamed.StringDecoder;

// Registers one ad network (its SDK start-up and its loader factory) with AdSourceRegistry at the start, as
// KuaishouAdSourceInitializer does for Kuaishou; each network's initializer names its two classes.
public abstract class AdSourceInitializer implements Initializer<Boolean> {
    private final Class<?> providerClass, loaderClass;

    protected AdSourceInitializer(Class<?> providerClass, Class<?> loaderClass) {
        this.providerClass = providerClass;
        this.loaderClass = loaderClass;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdClassEntry config = new AdClassEntry();
        config.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        config.providerClass = providerClass;
        config.loaderClass = loaderClass;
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
