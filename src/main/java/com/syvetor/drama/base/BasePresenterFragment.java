/*
 * The presenter is resumed after the fragment, and paused and destroyed before it.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.BasePresenter;

// A layout fragment with a presenter made in onCreate that follows the fragment's lifecycle.
public abstract class BasePresenterFragment<P extends BasePresenter> extends LayoutBaseFragment {
    private P presenter;

    public abstract P newBasePresenter();

    public P getPresenter() { return presenter; }

    public void setPresenter(P presenter) { this.presenter = presenter; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so getPresenter is still null during that call.
        presenter = newBasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // If newBasePresenter returned null, onResume has already thrown NullPointerException.
        presenter.destroy();
        super.onDestroy();
    }
}
