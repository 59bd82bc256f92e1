package com.syvetor.basis.base.activity;

// An activity that sets its content itself in onCreate.
public abstract class BaseLoadingActivity extends BaseActivity {
}
