// Stand-in for the Baidu mobads SDK (not served): init succeeds; callbacks answer on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class BDAdConfig {
    static boolean inited;
    String appName, appSid;

    public void init() { inited = true; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static class Builder {
        private final BDAdConfig c = new BDAdConfig();
        public Builder setAppName(String s) { c.appName = s; return this; }
        public Builder setAppsid(String s) { c.appSid = s; return this; }
        public BDAdConfig build(Context context) { return c; }
    }

    static class Bid {
        String appSid;
        boolean won;
        public void setAppSid(String s) { appSid = s; }
        public String getECPMLevel() { return ""; }
        /**
         * Win and loss only flip a flag here; the Baidu SDK reports them to its server.
         */
        public void biddingSuccess(String price) { won = true; }
        public void biddingFail(String reason, HashMap<String, Object> info) { won = false; }
    }
}
