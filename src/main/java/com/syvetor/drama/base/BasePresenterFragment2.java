/*
 * onCreate injects routed arguments and builds the presenter, and onCreateView inflates
 * layoutResID. The first onResume after each view creation calls lazyFetchData, while pause and
 * destroy reach the presenter before the fragment's own handling.
 */
package com.syvetor.drama.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BasePresenter;

// A routed fragment with a presenter; its data is fetched once the view is first resumed (lazyFetchData).
public abstract class BasePresenterFragment2<P extends BasePresenter> extends Fragment {
    private P presenter;
    private boolean fetched;

    public abstract int layoutResID();

    public abstract P newBasePresenter();

    public void lazyFetchData() { }

    public P getPresenter() { return presenter; }

    public void setPresenter(P presenter) { this.presenter = presenter; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so newBasePresenter can read the injected fields.
        ARouter.getInstance().inject(this);
        presenter = newBasePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(layoutResID(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        if (!fetched) {
            fetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes a recreated view fetch again, e.g. after returning from the back
        // stack; a plain pause and resume does not.
        fetched = false;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
