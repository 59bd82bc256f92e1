package com.syvetor.drama.mine;

import com.syvetor.web.view.QuanWebView;

// The mine page has loaded: run what waits for it.
public class MineWebLoadCallback implements QuanWebView.PageLoadListener {
    @Override
    public void onPageFinished() { DramaMineFragment.Companion.notifyFragmentLoadFinish(); }
}
