// Stand-in for the private encode24 crypto helper (not served; its algorithm is not in the tree): passes the text through.
package com.android.encode.encode24;

public class AESUtils {
    public static String encrypt(String s) { return s; }
}
