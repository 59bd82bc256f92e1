// Stand-in for the GDT/YLH ad SDK (not served): global privacy switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    static boolean agreePrivacy, collectInstallStatus;

    public static void setAgreePrivacyStrategy(boolean b) { agreePrivacy = b; }

    public static void setEnableCollectAppInstallStatus(boolean b) { collectInstallStatus = b; }
}
