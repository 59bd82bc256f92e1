/*
 * Abstract base fragment that routes its lifecycle and visibility events into a LazyFragment
 * proxy, and the proxy calls back into the subclass through onVisible, onInvisible and
 * lazyFetchData. onViewCreated and onActivityCreated each set a flag. Whichever of the two runs
 * while the other's flag is already set calls markViewCreated on the proxy, so the proxy is only
 * told after both have run. setUserVisibleHint, onHiddenChanged and onResume pass visibility
 * changes on to the proxy. Most overridden lifecycle methods also report the event to the tracking
 * helper.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

/**
 * Fragment 懒加载抽象类, 具体的懒加执行见 {@link LazyFragment} 具体实现
 *
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set by onViewCreated and never cleared; onActivityCreated reads it to decide whether the
     * proxy can be told the view exists.
     */
    private boolean mViewCreate = false;
    /**
     * Set by onActivityCreated and never cleared; onViewCreated reads it for the same pairing
     * check.
     */
    private boolean mActivityCreate = false;
    /**
     * The proxy is built with this fragment; its three overrides are how proxy events reach the
     * abstract hooks declared below.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onVisible() {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes the proxy's visible event on to the subclass hook.
            LazyLoadFragment.this.onVisible();
            long timeTaken = System.currentTimeMillis() - currentTimeMillis;
            if (timeTaken > 1714467468075L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes the proxy's invisible event on to the subclass hook.
            LazyLoadFragment.this.onInvisible();
            long timeTaken = System.currentTimeMillis() - currentTimeMillis;
            if (timeTaken > 1714467468075L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            // The proxy's lazy-load event goes to lazyFetchData, which does not share the proxy
            // method's name.
            LazyLoadFragment.this.lazyFetchData();
            long timeTaken = System.currentTimeMillis() - currentTimeMillis;
            if (timeTaken > 1714467468075L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        // Record this step, then notify the proxy only if onViewCreated has already run; otherwise
        // onViewCreated makes the call later.
        mActivityCreate = true;
        if (mViewCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Mirror of onActivityCreated: whichever of the two runs second triggers markViewCreated,
        // so the order of the two callbacks does not matter.
        mViewCreate = true;
        if (mActivityCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        // The created view is reported to the tracking helper after the proxy has been updated.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        // Store the hint through super before the proxy is told that visibility may have changed.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // The proxy is asked to re-evaluate visibility each time the fragment resumes.
        lazyLoadProxyFragment.refreshVisibility();
        FragmentTrackHelper.trackFragmentResume(this);
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fragment 可见时回调
     *
     * @see #onInvisible()
     */
    @Keep
    public abstract void onVisible();
    /**
     * Fragment 不可见时回调
     *
     * @see #onVisible()
     */
    @Keep
    public abstract void onInvisible();
    /**
     * 懒加载时回调
     *
     * @see #onVisible()
     */
    @Keep
    public abstract void lazyFetchData();

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onPause();
        // Pause only reports to the tracking helper and does not touch the proxy, so no
        // onInvisible is forwarded from here.
        FragmentTrackHelper.trackFragmentPause(this);
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Turns the hidden flag into a user-visible hint by calling super, which bypasses this
        // class's setUserVisibleHint override. The proxy is then notified on the next line, and
        // tracking gets a hidden-changed event rather than a hint event. For example, hidden=true
        // stores the hint false.
        super.setUserVisibleHint(!hidden);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468075L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
