/*
 * Defines how callers ask for one or several Material items and how they report show and click
 * statistics, either in general or for a given Material. Loading is asynchronous: results come
 * back through MaterialListener or MaterialsListener, each with a success path carrying non-null
 * data and an error path carrying a code and a message. The nested FunctionXiaomanEntrance
 * implements every method without loading anything, calling any listener or recording any
 * statistic.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {
    /**
     * Requests a single Material; the outcome is delivered later through the listener rather than
     * returned.
     */
    void loadMaterial(MaterialListener listener);

    /**
     * Batch form of loadMaterial: the outcome is a list of Material items handed to the listener.
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * Callback for loadMaterial; onSuccess promises a non-null Material, while failures go to
     * onError with a code and message instead.
     */
    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull Material material);

        void onError(String errCode, String errMsg);
    }

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<Material> materials);

        void onError(String errCode, String errMsg);
    }

    /**
     * Reports a show without naming a Material; the overload below reports one for a specific
     * Material.
     */
    void statShow();

    void statClick();

    void statShow(Material material);

    void statClick(Material material);

    /**
     * No method here has an observable effect: neither load method touches its listener, so a
     * caller waiting for onSuccess or onError receives nothing, and the stat methods record
     * nothing.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468091L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
