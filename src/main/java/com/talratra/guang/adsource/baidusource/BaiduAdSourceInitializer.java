/*
 * Registers the Baidu ad source by handing the base initializer its SDK start-up class, its loader
 * factory class and its version code; all registration work happens in the inherited create.
 */
package com.talratra.guang.adsource.baidusource;

import com.talratra.guang.adsource.AdSourceInitializer;

import unnamed.AdConstants4;
import unnamed.AdLoaderFactory6;
import unnamed.AdSdkBootstrap;

public class BaiduAdSourceInitializer extends AdSourceInitializer {
    public BaiduAdSourceInitializer() {
        super(AdSdkBootstrap.class, AdLoaderFactory6.class, AdConstants4.VERSION_CODE);
    }
}
