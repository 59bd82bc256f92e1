package com.syvetor.drama.datacenter;

import org.json.JSONObject;

import java.lang.reflect.Method;

/** Hands DataCenter a user profile the way the server's answer reaches it (JSON keys the code reads are hidden, so ""). */
public final class FakeProfile {
    public static void member(int memberType) throws Exception {
        String profile = "{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":" + memberType + "}}}";
        DataCenter center = DataCenter.Companion.getInstance();
        Method answer = DataCenter.class.getDeclaredMethod("refreshUserStateInternal", DataCenter.class, long.class,
                kotlin.jvm.functions.Function1.class, boolean.class, JSONObject.class);
        answer.setAccessible(true);
        answer.invoke(center, center, -1L, new IndexNeedConfigSuccessCallback(center), true, new JSONObject().put("", profile));
    }
}
