package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// A fragment whose view is the layout the subclass names.
public abstract class LayoutBaseFragment extends BaseFragment {
    public abstract int layoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }

    // true when the fragment handled the back press itself
    public boolean onBackPressed() { return false; }
}
