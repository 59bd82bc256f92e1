/*
 * Registers the CSJ ad source by passing the base initializer its SDK start-up class, its loader
 * factory class and its SDK version code; the inherited create does the registration.
 */
package com.talratra.guang.adsource.csjsource;

import com.talratra.guang.adsource.AdSourceInitializer;

import unnamed.AdConstants2;
import unnamed.AdLoaderFactory7;
import unnamed.AdSdkInitializer;

public class CsjAdSourceInitializer extends AdSourceInitializer {
    public CsjAdSourceInitializer() {
        super(AdSdkInitializer.class, AdLoaderFactory7.class, AdConstants2.SDK_VERSION_CODE);
    }
}
