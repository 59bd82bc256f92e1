// Stand-in for the Kuaishou ad and content SDK (not served): ad info model.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName, corporationName, appPackageName, productName, adDescription;
    }
}
