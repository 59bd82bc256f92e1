/*
 * Receives the WeChat open SDK's results. Each intent, whether it arrives at creation or on reuse,
 * goes to an IWXAPI built with the configured app id, and the activity closes if the SDK does not
 * take it. A pay response is parsed once, handed to the pending callback and then posted. Every
 * response, pay or not, then goes to LoginService, and the activity finishes.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap;
import unnamed.LoginService;
import unnamed.ModuleRegistry;
import unnamed.PayCallback;
import unnamed.PayCallbackManager;
import unnamed.WxPayHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Only read in this class: it is the origin tag passed with each response to
     * LoginService.onWxResponse.
     */
    public static int tempFrom;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppBootstrap.getConfig().getWxAppId(), false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps later getIntent calls in step with the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Pair<Integer, String> result = WxPayHelper.parsePayResult(resp);
            PayCallback callback = PayCallbackManager.getInstance().getCallback();
            // Cleared before the call so a callback serves one pay response only; WxPayHelper
            // still gets the result when no callback is set.
            PayCallbackManager.getInstance().setCallback(null);
            if (callback != null) callback.onResult(result);
            WxPayHelper.postPayResult(result.first, result.second);
        }
        // Runs for every response type, pay included, so the login module sees pay responses too.
        LoginService service = ModuleRegistry.get(LoginService.class);
        if (service != null) service.onWxResponse(tempFrom, resp);
        finish();
    }
}
