/*
 * Static helpers for setting up, driving and tearing down Android WebViews. initWebView applies a
 * fixed settings profile, registers the view in a static list of weak references through
 * addWebViewRef, then removes JavaScript interfaces on old API levels. setBlockNetworkImageForAll
 * later walks that same list to switch image loading on every registered view that is still alive.
 * The other helpers build JavaScript call strings by splicing arguments in after a separator, run
 * or probe scripts, post JSON bodies, forward events over EventBus and decide how a navigation URL
 * is handled. Every method measures its own elapsed time and prints it only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * dec 网页处理工具
 */
public class WebViewUtils {

    /**
     * Registry of initialized WebViews, created lazily by addWebViewRef and only touched under the
     * WebViewUtils.class lock. Weak references let views that are no longer used be collected;
     * cleared or null entries are pruned whenever a view is added or images are toggled.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * dec 将所有网页图片的加载重置
     */
    public static void setBlockNetworkImageForAll(boolean blockImage) {
        long enterMillis = System.currentTimeMillis();

        // The try/finally makes the timing check run even if a settings call throws inside the
        // loop.
        try {
            synchronized (WebViewUtils.class) {
                if (webViewRefs != null) {
                    // Dead entries are collected here and removed after the loop, because removing
                    // them from an ArrayList during a for-each would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> beRemoveWebViewRefs = new ArrayList<>();

                    for (WeakReference<WebView> webViewRef : webViewRefs) {
                        if (webViewRef == null) {
                            beRemoveWebViewRefs.add(webViewRef);
                            continue;
                        }

                        WebView webView = webViewRef.get();
                        if (webView == null) {
                            beRemoveWebViewRefs.add(webViewRef);
                            continue;
                        }

                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blockImage);
                        }
                    }

                    // Pruning here keeps the list from growing with references whose WebView has
                    // already been collected.
                    webViewRefs.removeAll(beRemoveWebViewRefs);
                }
            }
        } finally {
            // The elapsed milliseconds are printed only when they exceed the fixed threshold;
            // otherwise the method produces no output.
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * dec post json 数据到网页
     *
     * @param webView 网页对象
     * @param url     网址
     * @param jo      json对象
     */
    public static void postJsonUrl(WebView webView, String url, JSONObject jo) {
        long enterMillis = System.currentTimeMillis();

        // The body puts jo under one decoded key next to two other decoded keys set to 0. If a put
        // throws, the failure is only logged, and whatever was filled in so far is still posted.
        JSONObject postJsonData = new JSONObject();
        try {
            postJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes() with no argument encodes the JSON text in the platform default charset.
        byte[] postData = postJsonData.toString().getBytes();
        // webView is dereferenced without a null check, so callers must pass a live view.
        webView.postUrl(url, postData);
        // The analytics helper receives the same url and byte array that were just posted.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);//埋点

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 在 API level 17 以下移除 js 接口
     *
     * @param webView 网页对象
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long enterMillis = System.currentTimeMillis();

        // Interfaces are removed only below API 17, and a null view is skipped. From API 17 onward
        // this call does nothing apart from the timing check.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 销毁网页
     *
     * @param webView 网页对象
     */
    public static void destroyWebView(WebView webView) {
        long enterMillis = System.currentTimeMillis();

        if (webView != null) {
            // The view is detached from its parent before it is destroyed. The cast assumes that
            // any parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }

            // Child views are removed first and destroy() is called last. The view's entry in
            // webViewRefs is not removed here; it is pruned once the weak reference clears.
            webView.removeAllViews();
            webView.destroy();
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将参数依次插入到 methodName 的分隔符之后，String 类型参数两侧加上前后缀
     *
     * @param methodName    方法名
     * @param params        要执行的js方法参数，String或Object，Object类型推荐使用JsonObject或JSONObject构成
     */
    public static String formatString(String methodName, Object... params) {
        long enterMillis = System.currentTimeMillis();

        // methodName comes back unchanged when it is null or blank, when params is null, or when
        // the separator is not found.
        if (methodName != null && !TextUtils.isEmpty(methodName.trim()) && params != null) {
            int index = methodName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer sb = new StringBuffer();

                // The result keeps methodName up to and including the single character at the
                // separator's index. For example, if the separator sits at index 3 of a
                // 6-character name, the result is the first 4 characters, then the joined params,
                // then the last 2 characters.
                sb.append(methodName.substring(0, index + 1));

                // needChar records whether a parameter has already been written, so the delimiter
                // goes only between items. Null params are skipped entirely, so ("a", null, 5)
                // yields two items and no empty slot.
                boolean needChar = false;
                for (Object p : params) {
                    if (p != null) {
                        if (p instanceof String) {
                            // Only String values are wrapped in the decoded prefix and suffix. Any
                            // other object is appended through its toString(), so JSONObject
                            // values appear as JSON text.
                            p = StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        if (!needChar) {
                            needChar = true;
                            sb.append(p);
                        } else {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(p);
                        }
                    }
                }

                // The tail after the separator character is appended unchanged.
                sb.append(methodName.substring(index + 1, methodName.length()));

                methodName = sb.toString();
            }
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return methodName;
    }

    /**
     * dec 兼容js执行
     *
     * @param dwebView dweb中的Webview
     * @param js      js方法
     */
    public static void evaluateJs(DWebView dwebView, String js) {
        long enterMillis = System.currentTimeMillis();

        // A null view or a blank script is ignored. Any exception from evaluation is printed and
        // not rethrown, so callers get no failure signal.
        if (dwebView != null) {
            if (js != null && !TextUtils.isEmpty(js.trim())) {
                try {
                    dwebView.evaluateJavascript(js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 初始化网页
     *
     * @param context app相关信息
     * @param webView 初始化的网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean dubug) {
        long enterMillis = System.currentTimeMillis();

        if (webView != null && context != null) {
            // The application context is used for the database directory, so the directory is not
            // tied to the passed-in context.
            Context appContext = context.getApplicationContext();

            // setWebContentsDebuggingEnabled exists only from API 19. It is a static setting, so
            // it affects all WebViews in the process.
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(dubug);
            }
            // Any WebChromeClient installed earlier is replaced with a default one.
            webView.setWebChromeClient(new WebChromeClient());

            WebSettings settings = webView.getSettings();
            // If the view has no settings, the method returns early, and the view is neither
            // registered nor stripped of its interfaces.
            if (settings == null) {
                long usedTime = System.currentTimeMillis() - enterMillis;
                if (usedTime > 1714467462956L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            settings.setJavaScriptEnabled(true);//支持js脚本
            settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置是否允许JS打开新窗口
            settings.setAppCacheEnabled(true);//打开应用缓存
            settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
            settings.setUseWideViewPort(true);//增大窗口可见区域
            settings.setLoadWithOverviewMode(true);//设置此属性，可任意比例缩放。
            settings.setSupportZoom(true);//设置支持缩放
            settings.setBuiltInZoomControls(true);//使用内置的缩放机制
            settings.setDisplayZoomControls(false);//可以隐藏原生的缩放控制器
            settings.setAllowFileAccess(true);//允许访问文件数据
            settings.setLoadsImagesAutomatically(true);//支持自动加载图片
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//开启缓存机制

            settings.setSupportMultipleWindows(false);//不支持多窗口

            settings.setDatabaseEnabled(true);//开启数据库缓存
            // Database files go into a private app directory whose name comes from a decoded
            // string.
            settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());//指定路径下创建缓存数据库和缓存目录
            settings.setGeolocationEnabled(true);//开启定位功能
            // Text zoom is pinned at 100 percent, so page text ignores the system font scale.
            settings.setTextZoom(100);
            settings.setAllowUniversalAccessFromFileURLs(false);

            // Registering the view here includes it in later setBlockNetworkImageForAll calls.
            // addWebViewRef ignores a view that is already registered, so calling initWebView
            // twice on one view is harmless.
            addWebViewRef(webView);

            if (Build.VERSION.SDK_INT >= 21) {
                // Mixed-content mode exists only from API 21. Compatibility mode lets some
                // insecure subresources load on secure pages.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Interface removal runs last and only has an effect below API 17.
            removeJavascriptInterfaces(webView);
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 检测js状态
     *
     * @param webView  网页对象
     * @param js       js函数
     * @param callback 检测结果回调
     */
    public static void checkJsCondition(WebView webView, String js, ValueCallback<Boolean> callback) {
        long enterMillis = System.currentTimeMillis();

        // A null or empty script reports false right away, without touching the WebView.
        if (TextUtils.isEmpty(js)) {
            if (callback != null) {
                callback.onReceiveValue(false);
            }
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both decoded patterns as regular expressions. The cleaned
                // script is then placed twice into the decoded format template.
                js = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The result arrives asynchronously. The callback gets true only when the returned
                // string exactly equals a decoded expected value.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js),
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                long enterMillisValue = System.currentTimeMillis();

                                if (callback != null) {
                                    callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                                }

                                long usedTimeValue = System.currentTimeMillis() - enterMillisValue;
                                if (usedTimeValue > 1714467462956L) {
                                    System.out.println(usedTimeValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            } catch (Exception e) {
                // Any exception reports true, including a NullPointerException from a null
                // webView. Apart from an empty script, only a mismatched evaluation result yields
                // false.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            // Below API 19 there is no evaluateJavascript, so the check always reports true.
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }

        // This timing covers only the synchronous part of the method and does not include the
        // callback.
        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 发送事件
     *
     * @param what 事件编号
     * @param msg  事件信息
     */
    public static void postMessageEvent(int what, String msg) {
        long enterMillis = System.currentTimeMillis();

        // Only a null msg is dropped; an empty string is still posted.
        if (msg == null) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WebMessageEvent webMessageEvent = new WebMessageEvent(what, msg);
        // The event goes to subscribers registered on the default EventBus, whose delivery thread
        // is set by each subscriber.
        EventBus.getDefault().post(webMessageEvent);

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dec 增加网页
     *
     * @param webView 网页对象
     */
    public static void addWebViewRef(WebView webView) {
        long enterMillis = System.currentTimeMillis();

        // A null view is ignored, so the registry never holds a reference to null.
        if (webView == null) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Lazy creation and the scan run under the same class lock as
            // setBlockNetworkImageForAll, so the two never iterate and modify the list at once.
            synchronized (WebViewUtils.class) {
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }

                ArrayList<WeakReference<WebView>> beRemoveWebViewRefs = new ArrayList<>();

                for (WeakReference<WebView> webViewRef : webViewRefs) {
                    if (webViewRef == null) {
                        beRemoveWebViewRefs.add(webViewRef);
                        continue;
                    }

                    if (webViewRef.get() == null) {
                        beRemoveWebViewRefs.add(webViewRef);
                        continue;
                    }

                    // 已经添加过则不再重复添加
                    if (webViewRef.get() == webView) {
                        return;
                    }
                }

                // Dead references are pruned before the new one is appended, so each live view
                // appears at most once.
                webViewRefs.removeAll(beRemoveWebViewRefs);
                webViewRefs.add(new WeakReference<>(webView));
            }
        } finally {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * dec 处理网页中的url跳转
     *
     * @param context      上下文
     * @param url          需要后续处理的url
     * @return 返回是否进行后续处理
     */
    public static boolean handleUrl(Context context, String url) {
        long enterMillis = System.currentTimeMillis();

        // url is dereferenced directly, so a null url throws before isSpecialScheme's null
        // handling can apply. The two decoded prefixes are the only cases that return false.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isSpecialScheme(url)) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Any other URL is handed to startActivity with a decoded action. Failures such as
            // ActivityNotFoundException are swallowed, and true is still returned.
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {

            }

            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 将参数插入到 methodName 的分隔符之后，String 类型参数两侧加上前后缀
     *
     * @param methodName    方法名
     * @param param  要执行的js方法参数
     */
    public static String insertArg(String methodName, Object param) {
        long enterMillis = System.currentTimeMillis();

        // The rules match formatString with a single argument: methodName is returned unchanged
        // when it is blank, when param is null, or when the separator is missing.
        if (methodName != null && !TextUtils.isEmpty(methodName.trim()) && param != null) {
            int index = methodName.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (index != -1) {
                if (param instanceof String) {
                    param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Only the first occurrence of the separator is used. For example, with the
                // separator at index 2 of "abcde", the result is "abc" plus param plus "de".
                methodName = methodName.substring(0, index + 1) + param + methodName.substring(index + 1, methodName.length());
            }
        }

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodName;
    }

    /**
     * A null url counts as special and returns true. The remaining checks test four decoded
     * prefixes in order, and the first match returns true.
     */
    private static boolean isSpecialScheme(String url) {
        long enterMillis = System.currentTimeMillis();

        if (url == null) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - enterMillis;
            if (usedTime > 1714467462956L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The last prefix test gives the result directly, so a url matching none of the four
        // prefixes returns false.
        boolean isSpecialScheme = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long usedTime = System.currentTimeMillis() - enterMillis;
        if (usedTime > 1714467462956L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecialScheme;
    }
}
