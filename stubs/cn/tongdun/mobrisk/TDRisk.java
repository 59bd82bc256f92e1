// Stand-in for the Tongdun risk SDK (not served): init keeps the options; the black box is empty and the callback answers at once.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final int COUNTRY_CN = 1;
    static Builder options;

    public static void initWithOptions(Context context, Builder builder) { options = builder; }

    public static String getBlackBox() { return ""; }

    public static String getBlackBox(TDRiskCallback callback) { String bb = getBlackBox(); callback.onEvent(bb); return bb; }

    public static class Builder {
        String partnerCode, appKey;
        int country;
        boolean noPackageList, noSensor;
        public Builder partnerCode(String s) { partnerCode = s; return this; }
        public Builder appKey(String s) { appKey = s; return this; }
        public Builder country(int c) { country = c; return this; }
        public Builder disableInstallPackageList() { noPackageList = true; return this; }
        public Builder disableSensor() { noSensor = true; return this; }
    }
}
