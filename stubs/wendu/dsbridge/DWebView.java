// Stand-in for DSBridge's DWebView (jitpack only): a WebView that runs JavaScript on the main thread; the page's
// dsBridge calls ("namespace.method", {data, _dscbstub}) reach the @JavascriptInterface methods of the objects added
// under that namespace, and an async answer goes back to the page's callback.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DWebView extends WebView {
    private final Map<String, List<Object>> objects = new HashMap<>();

    public DWebView(Context context) { super(context); super.addJavascriptInterface(new Bridge(), "_dsbridge"); }

    public DWebView(Context context, AttributeSet attrs) { super(context, attrs); super.addJavascriptInterface(new Bridge(), "_dsbridge"); }

    public void addJavascriptObject(Object object, String namespace) {
        List<Object> list = objects.get(namespace == null ? "" : namespace);
        if (list == null) objects.put(namespace == null ? "" : namespace, list = new ArrayList<>());
        list.add(object);
    }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.evaluateJavascript(script, null);
        else post(() -> super.evaluateJavascript(script, null));
    }

    private void answer(String callback, Object value, boolean complete) {
        try {
            if (callback != null) evaluateJavascript(callback + "(" + new JSONObject().put("data", value).put("complete", complete) + ")");
        } catch (JSONException ignored) {
        }
    }

    public final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) throws Exception {
            int dot = methodName.lastIndexOf('.');
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr);
            String callback = args.optString("_dscbstub", null);
            List<Object> list = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
            for (Object target : list == null ? new ArrayList<>() : list) {
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) continue;
                    Class<?>[] types = m.getParameterTypes();
                    // This stub matches a method by name alone, whatever its parameter types, and
                    // passes null when the data does not fit the first parameter; DSBridge instead
                    // looks up only methods declared with an Object parameter, optionally followed
                    // by a CompletionHandler.
                    Object data = types.length > 0 && types[0].isInstance(args.opt("data")) ? args.opt("data") : null;
                    Object value = types.length == 2 ? m.invoke(target, data, new CompletionHandler<Object>() {
                        public void complete(Object v) { answer(callback, v, true); }
                        public void complete() { answer(callback, null, true); }
                        public void setProgressData(Object v) { answer(callback, v, false); }
                    }) : types.length == 1 ? m.invoke(target, data) : m.invoke(target);
                    return new JSONObject().put("code", 0).put("data", value).toString();
                }
            }
            return new JSONObject().put("code", -1).toString();
        }
    }
}
