package com.syvetor.drama.fuli;

import com.syvetor.web.view.QuanWebView;

// The welfare page has loaded: run what waits for it.
public class WebViewPageLoadListener implements QuanWebView.PageLoadListener {
    @Override
    public void onPageFinished() { DramaFuliFragment.Companion.notifyFragmentLoadFinish(); }
}
