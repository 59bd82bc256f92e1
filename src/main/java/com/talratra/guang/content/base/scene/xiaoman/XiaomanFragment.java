/*
 * Describes a view component backed by an androidx Fragment that can react to back presses, be
 * torn down, expose its Fragment for hosting and accept an ExtraFunction, with setLoading
 * inherited from AdViewComponent. SimpleXiaomanFragment fulfils the contract without any state: it
 * reports back presses as not handled, builds a fresh empty Fragment on each request and ignores
 * the arguments of its other methods.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdViewComponent;
import unnamed.ExtraFunction;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdViewComponent {

    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    /**
     * Has no fields, so each method acts the same no matter how often or in what order it is
     * called.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {


        /**
         * Returns false on every call, so this component never claims a back press.
         */
        @Override
        public boolean backPressed() {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468092L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void destroy() {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468092L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a new empty Fragment on each call, so two calls give different instances and the
         * caller owns whichever one it adds.
         */
        @Override
        public Fragment getNativeFragment() {
            long beginTime = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468092L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468092L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * setLoading comes from AdViewComponent; the listener is dropped, so a host relying on it
         * for loading updates receives none.
         */
        @Override
        public void setLoading(LoadingStateListener loadingStateListener) {
            long beginTime = System.currentTimeMillis();
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467468092L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
