package com.syvetor.basis.base.activity;

import android.view.View;

// A page over the previous one: window and content (baseContentMain) get the colours the subclass names.
public abstract class BaseTransparentActivity extends BaseActivity {
    protected View baseContentMain;

    public abstract int backgroundColor();

    public abstract int activityBackgroundColor();

    @Override
    public void initBeforeContentView() {
        super.initBeforeContentView();
        getWindow().setBackgroundDrawableResource(activityBackgroundColor());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        baseContentMain = findViewById(android.R.id.content);
        baseContentMain.setBackgroundResource(backgroundColor());
    }
}
