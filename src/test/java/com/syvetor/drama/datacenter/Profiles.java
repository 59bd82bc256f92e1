package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/** Feeds DataCenter the server's user-profile answer the way its request callback receives it (the server is out of reach). */
public final class Profiles {
    public static final String PAID = "{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":20}}}";
    public static final String UNPAID = "{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":0}}}";

    public static void feed(String profile) throws Exception {
        DataCenter center = DataCenter.Companion.getInstance();
        Method answer = DataCenter.class.getDeclaredMethod("refreshUserStateInternal", DataCenter.class, long.class, Function1.class, boolean.class, JSONObject.class);
        answer.setAccessible(true);
        answer.invoke(center, center, -1L, (Function1<Boolean, Unit>) ok -> Unit.INSTANCE, true, new JSONObject().put("", profile));
    }

    /**
     * Waits until DataCenter has no index request in flight and its answers have run. A request made while one is in
     * flight is queued and, if that one ends before the queueing runs, is never answered: callers wait for this first.
     */
    public static void awaitIndexRequest() throws Exception {
        Field f = DataCenter.class.getDeclaredField("isRequesting");
        f.setAccessible(true);
        AtomicBoolean requesting = (AtomicBoolean) f.get(DataCenter.Companion.getInstance());
        await(() -> !requesting.get());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until [done] holds (answers come from worker threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
