/*
 * Resume reaches the presenter after the activity's own onResume, while pause and destroy reach it
 * before the activity's own handling, so the presenter runs inside the activity's resumed span.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.BasePresenter;

// Creates the page's presenter before the layout and init hooks run, and passes it the page's lifecycle.
public abstract class BasePresenterActivity2<P extends BasePresenter> extends BaseTitleBarActivity {
    private P presenter;
    public int returnState;

    public abstract P newBasePresenter();

    public P getPresenter() { return presenter; }

    /**
     * A presenter set here replaces the created one and receives the later lifecycle calls.
     */
    public void setPresenter(P presenter) { this.presenter = presenter; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = newBasePresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
