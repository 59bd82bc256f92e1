package com.syvetor.basis.base.activity;

import unnamed.TitleBarOptions;

public abstract class BaseTitleBarActivity extends BaseActivity {
    // null: the page has no title bar
    public abstract TitleBarOptions titleBarOptions();
}
