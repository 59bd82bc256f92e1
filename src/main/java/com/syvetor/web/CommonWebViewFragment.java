/*
 * Inflates gz_drama_overall_web, gives its QuanWebView a DramaWebInterface bridge and no page
 * callback, then loads the address stored in the arguments under the key StringDecoder.decode
 * gives.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.web.DramaWebInterface;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

// A tab page that shows the web page whose address comes in the arguments.
public class CommonWebViewFragment extends LayoutBaseFragment {
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() { return R.layout.gz_drama_overall_web; }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        // With a null callback, QuanWebView drops the touch areas the page reports.
        mQuanWebView.setWebPageCallback(new DramaWebInterface(), null);
        Bundle args = getArguments();
        // No arguments means no load; a missing key loads the empty string.
        if (args != null) mQuanWebView.loadUrl(args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), false);
    }

    @Override
    public boolean onBackPressed() { return mQuanWebView != null && mQuanWebView.onBackPressed(); }
}
