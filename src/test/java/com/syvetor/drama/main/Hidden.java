package com.syvetor.drama.main;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.web.CommonWebViewFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.UserProfile;

/** Test stand-ins for what hidden strings break: colours and routes named by them, and the server's answers. */
public final class Hidden {
    /** Use with @Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = ROUTER). */
    public static final String ROUTER = "com.alibaba.android.arouter.launcher";

    /** A hidden colour ("") reads as black; real colours parse as usual. */
    @Implements(Color.class)
    public static class Colors {
        @Implementation
        protected static int parseColor(String s) {
            return s.isEmpty() ? Color.BLACK : reflector(ColorRef.class).parseColor(s);
        }
    }

    @ForType(Color.class)
    interface ColorRef {
        @Static @Direct int parseColor(String s);
    }

    /** A hidden route path resolves to a web page (the route tables of the web module aren't in this build). */
    @Implements(ARouter.class)
    public static class Routes {
        public static Postcard last;
        public static Class<?> next = CommonWebViewFragment.class;
        @RealObject ARouter real;

        @Implementation
        protected Postcard build(String path) {
            return path.isEmpty() ? new Postcard("", "") : reflector(RouterRef.class, real).build(path);
        }

        @Implementation
        protected Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
            if (!postcard.getPath().isEmpty()) return reflector(RouterRef.class, real).navigation(context, postcard, requestCode, callback);
            last = postcard;
            try {
                androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) next.newInstance();
                f.setArguments(postcard.getExtras());
                return f;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            } finally {
                next = CommonWebViewFragment.class;
            }
        }
    }

    /** Use with @Config(shadows = Hidden.Permissions.class, instrumentedPackages = PERMISSIONS); grant "" to the app. */
    public static final String PERMISSIONS = "com.blankj.utilcode.util.PermissionUtils";

    /** A permission named by a hidden string ("") reads as declared in the manifest. */
    @Implements(PermissionUtils.class)
    public static class Permissions {
        @Implementation
        protected static List<String> getPermissions() {
            return List.of("");
        }
    }

    @ForType(ARouter.class)
    interface RouterRef {
        @Direct Postcard build(String path);
        @Direct Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback);
    }

    /** Hands DataCenter a user profile the way the server's answer reaches it. */
    public static void serve(UserProfile profile) throws Exception {
        Profiles.feed(JSON.toJSONString(profile));
        ShadowLooper.idleMainLooper();
    }

    /** The operating mode the server's user mode resolved to (cached by OperateModeUtil). */
    public static void mode(int mode) throws Exception {
        Field f = OperateModeUtil.class.getDeclaredField("operateMode");
        f.setAccessible(true);
        f.setInt(null, mode);
    }

    private Hidden() {}
}
