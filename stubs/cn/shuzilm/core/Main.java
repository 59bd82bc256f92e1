// Stand-in for the Shuzilm device-ID SDK (not served): init and config are kept; id queries answer with an empty id.
package cn.shuzilm.core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class Main {
    static String apiKey;
    static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String key) { apiKey = key; }

    public static void setConfig(String key, String value) { CONFIG.put(key, value); }

    public static void getOpenAnmsID(Context context, Listener l) { l.handler(""); }

    public static void getHMSOpenAnmsID(Context context, Listener l) { l.handler(""); }

    public static void getQueryID(Context context, String channel, String message, int type, DUListener l) { l.handle(""); }
}
