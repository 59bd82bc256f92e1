/*
 * Registers the GDT ad source by passing the base initializer a permission-aware SDK class, the
 * default loader factory class and a version code; the inherited create adds the entry to the
 * registry.
 */
package com.talratra.guang.adsource.gdtsource;

import com.talratra.guang.adsource.AdSourceInitializer;

import unnamed.AdSdkConstants;
import unnamed.DefaultAdLoaderFactory;
import unnamed.PermissionAwareAdSdk;

public class GdtAdSourceInitializer extends AdSourceInitializer {
    public GdtAdSourceInitializer() {
        super(PermissionAwareAdSdk.class, DefaultAdLoaderFactory.class, AdSdkConstants.VERSION_CODE);
    }
}
