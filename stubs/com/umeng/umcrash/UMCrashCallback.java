// Stand-in for Umeng APM's crash callback (com.umeng.umsdk:apm).
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
