/*
 * Serializable scene configuration whose six fields are public and are also exposed through
 * getters that return each field unchanged, so reading a field directly or through its getter
 * gives the same value.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * <pre>
 *     desc   : 场景配置类
 * </pre>
 */

public class SceneConfig implements Serializable {
    /**
     * Any field may be null; no getter supplies a default.
     */
    public String id;
    public String placeId;
    public String sceneId;
    /**
     * adId and adInsertId are separate values, and neither getter falls back to the other.
     */
    public String adId;
    public String adInsertId;
    /**
     * A plain string; nothing in this class checks it against the ContentPlatform constants.
     */
    public String platformName;

    /**
     * Each getter reads its field into a local and returns it with no defaulting, so callers must
     * handle null.
     */
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = id;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = placeId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * sceneId is independent of id, and getSceneId never falls back to getId.
     */
    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sceneId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adInsertId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = platformName;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468079L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
