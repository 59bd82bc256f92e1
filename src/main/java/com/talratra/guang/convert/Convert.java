/*
 * Static helpers: encode and decode turn UTF-8 text into unwrapped Base64 and back, passing null
 * through, and every JSONObject helper returns the MD5 of the object's toString.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.Md5Utils;

// Request codec: bodies travel Base64-coded, signatures are the MD5 of the signed JSON
public class Convert {
    public static String encode(String s) {
        return s == null ? null : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String s) {
        // Base64.decode throws IllegalArgumentException on malformed input, and this method does
        // not catch it.
        return s == null ? null : new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * aEn1 and aDe1 delegate directly to encode and decode.
     */
    public static String aEn1(String s) {
        return encode(s);
    }

    public static String aDe1(String s) {
        return decode(s);
    }

    /**
     * MD5 of the raw ID string.
     */
    public static String encodeId(String id) {
        return Md5Utils.md5(id);
    }

    /**
     * The hash depends on toString's key order, so two objects with the same content but keys
     * added in different order may sign differently.
     */
    public static String sign(JSONObject o) {
        return Md5Utils.md5(o.toString());
    }

    /**
     * encodeSigned, encodeUnsigned, l1I1 and i1l111II all return the same value as sign.
     */
    public static String encodeSigned(JSONObject o) {
        return sign(o);
    }

    public static String encodeUnsigned(JSONObject o) {
        return sign(o);
    }

    public static String l1I1(JSONObject o) {
        return sign(o);
    }

    public static String i1l111II(JSONObject o) {
        return sign(o);
    }
}
