package com.syvetor.basis.base.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;

// Injects the route arguments, sets up the status bar, sets the subclass's layout, then calls initView().
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initBeforeContentView();
        if (layoutResID() != 0) setContentView(layoutResID());
        initView();
    }

    public int layoutResID() { return 0; }

    public void initView() { }

    public void initBeforeContentView() {
        if (isNeedTranslateBar()) BarUtils.transparentStatusBar(this);
        else BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? statusBarMColor() : statusBarColor()));
    }

    public boolean isNeedTranslateBar() { return true; }

    // status bar colour below Android M, where the bar's icons can't be dark
    public int statusBarColor() { return android.R.color.black; }

    public int statusBarMColor() { return android.R.color.white; }
}
