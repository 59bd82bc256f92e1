/*
 * Wraps ARouter navigation in static helpers: URL-based navigation with or without transition
 * animations, fragment lookup by path, and a fixed route that carries parameters as extras. Both
 * URL methods follow the same flow. An empty URL returns early, and a lost route goes through
 * handleLostRoute to a SensorsData event that is sent only outside debug mode. A thrown exception
 * is logged and shown as a toast posted through MainThread2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由导航辅助类
 * 提供ARouter路由导航相关功能
 */
public class RouteNavigator {

    /**
     * 通过路由路径导航到Fragment
     * @param routePath Fragment路由路径
     * @return 创建的Fragment实例
     */
    public static Fragment navigateToFragment(String routePath) {
        // The result is cast without a check, so the path must be registered for a Fragment type.
        return (Fragment) ARouter.getInstance()
                .build(routePath)
                .navigation();
    }

    /**
     * 通过路由URL进行页面跳转（带转场动画）
     * @param routeUrl 路由URL
     * @param activity 上下文Activity
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void navigateWithAnim(String routeUrl, Activity activity, int enterAnim, int exitAnim) {
        boolean isDebug = DebugConfig.isEnabled();

        // 空URL检查
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }

        try {
            // Building from a parsed Uri lets the whole URL, not only a path, select the route,
            // and passing the Activity gives ARouter a target for the enter and exit animations.
            ARouter.getInstance().build(Uri.parse(routeUrl))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // A route with no match is not shown to the user here; it is only
                            // reported.
                            handleLostRoute(postcard);
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The application context is taken before posting, so the Runnable captures only that
            // context and the exception.
            Context context = activity.getApplicationContext();

            // Both branches post the toast through MainThread2 rather than showing it directly;
            // debug mode shows the exception message, other modes a fixed decoded text.
            if (DebugConfig.isEnabled()) {
                MainThread2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThread2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 处理无效路由情况
     * @param postcard 路由信息
     */
    public static void handleLostRoute(Postcard postcard) {
        // Shared lost-route handler for both URL navigation methods; it only delegates to
        // reportLostRoute.
        reportLostRoute(postcard);
    }

    /**
     * 上报无效路由统计
     * @param postcard 路由信息
     */
    private static void reportLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();

        // Events are sent only outside debug mode and only when the postcard has a Uri; a postcard
        // without one is skipped silently.
        if (!DebugConfig.isEnabled() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The event carries the full lost URL plus a second, constant property.
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), uri.toString());
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jsonObject);
            } catch (JSONException e) {
                // A JSON failure only skips this report and leaves navigation unaffected.
                e.printStackTrace();
            }
        }
    }

    /**
     * 带参数打开固定路由
     * @param routePath 字符串参数
     * @param jsonParam 字符串参数
     */
    public static void openRouteWithParams(String routePath, String jsonParam) {
        // Every call opens the same decoded route. routePath does not choose the destination; it
        // is passed as an extra alongside jsonParam and a boolean flag that is always true.
        ARouter.getInstance()
                .build(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .withString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jsonParam)
                .withBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), true)
                .withString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), routePath)
                .navigation();
    }

    /**
     * 通过路由URL直接导航（不带转场动画）
     * @param routeUrl 路由URL
     * @param context 上下文
     */
    public static void navigateUri(String routeUrl, Context context) {
        boolean isDebug = DebugConfig.isEnabled();

        // Same flow as navigateWithAnim without a transition; the given Context serves both the
        // navigation and the error toast.
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(routeUrl))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            if (DebugConfig.isEnabled()) {
                MainThread2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThread2.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }
}
