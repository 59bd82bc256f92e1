package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

// A dialog showing the subclass's layout. Subclasses hook in under several names:
// after the layout is set (onCreate, init, initView, initViews, onInitViews), around show
// (onPreShow, onPrepareShow, onShow, onWindowShown) and on dismiss, where each dismiss hook's base
// version passes on to the next and the last one closes the dialog
// (callDismiss -> onDismiss -> onDialogDismiss -> onDismissStart -> close).
public abstract class AnimationDialog2 extends Dialog {
    public AnimationDialog2(Context context, int themeResId) { super(context, themeResId); }

    protected abstract int getLayoutId();

    protected void setupNavBar() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupNavBar();
        onCreate();
        init();
        initView();
        initViews();
        onInitViews();
    }

    protected void onCreate() { }

    protected void init() { }

    protected void initView() { }

    protected void initViews() { }

    protected void onInitViews() { }

    @Override
    public void show() {
        create();
        onPreShow();
        onPrepareShow();
        super.show();
        onShow();
        onWindowShown();
    }

    protected void onPreShow() { }

    protected void onPrepareShow() { }

    protected void onShow() { }

    protected void onWindowShown() { }

    @Override
    public void dismiss() { callDismiss(); }

    protected void callDismiss() { onDismiss(); }

    protected void onDismiss() { onDialogDismiss(); }

    protected void onDialogDismiss() { onDismissStart(); }

    protected void onDismissStart() { super.dismiss(); }
}
