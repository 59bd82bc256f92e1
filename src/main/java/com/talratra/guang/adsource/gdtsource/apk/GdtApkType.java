/*
 * Wraps one enum, Type, whose three values are INSTALL, OPEN and NO_APP.
 */
package com.talratra.guang.adsource.gdtsource.apk;

public class GdtApkType {
    public enum Type { INSTALL, OPEN, NO_APP }
}
