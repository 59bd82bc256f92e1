// Stand-in for the private encode24 body codec (not served; its algorithm is not in the tree): passes the body through.
package com.android.encode.encode24;

public class GZEncodeUtils {
    public static String aEn3(String s) { return s; }

    public static String aDe3(String s) { return s; }
}
