/*
 * Bridges a DWebView's JavaScript calls to native app behaviour. onCreate stores the web view and
 * its script container, and each @JavascriptInterface method reads JSON arguments from the page.
 * The void methods act by posting EventBus events, updating the shared DramaCommonWebView
 * singleton, recolouring the navigation bar or handing touch areas to the container. The methods
 * that take a CompletionHandler answer asynchronously: they ask the DataCenter singleton for
 * membership or drama lists and complete the handler with a fastjson string.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DisableTouchAreaReceiver;
import unnamed.DramaItem;
import unnamed.DramaSummary;
import unnamed.FloatWindowEvent;
import unnamed.InjectJSContainer;
import unnamed.StringDecoder;
import unnamed.TabMaskEvent;
import unnamed.UserMovieTicketEvent;
import unnamed.WebInterface;
import unnamed.WithdrawGuideEvent;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInterface {

    /**
     * Null until onCreate runs; controlMainTabMask returns early while it is null.
     */
    private DWebView dWebView;
    /**
     * Gets disable-touch areas only when it also implements DisableTouchAreaReceiver.
     */
    private InjectJSContainer injectJSContainer;

    /**
     * Must run before the page calls any bridge method that reads these fields.
     */
    @Override
    public void onCreate(DWebView webView, InjectJSContainer injectJSContainer) {
        dWebView = webView;
        this.injectJSContainer = injectJSContainer;
    }

    /**
     * Clears nothing, so both fields keep their references after destruction.
     */
    @Override
    public void onDestroy(DWebView webView) {
    }

    /*
     * 悬浮窗状态变化
     * */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject values) {
        if (values == null) {
            return;
        }
        // 日志内容只被构造，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                JsonUtils.formatJson(values.toString());
        // optString returns an empty string for a missing key, so an absent state stops here.
        String floatWindowState = values.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(floatWindowState)) {
            return;
        }
        // Every non-empty state is stored, even one that matches none of the checks below.
        DramaCommonWebView.Companion.getInstance().updateFloatWindowState(floatWindowState);
        // The checks are separate ifs rather than else-ifs, so one state can set off more than one
        // of the branches that follow.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatWindowState) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatWindowState)) {
            EventBus.getDefault().post(new FloatWindowEvent());
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatWindowState)) {
            EventBus.getDefault().post(new WithdrawGuideEvent());
        }
        // Besides the event, this state closes the open activity whose name matches
        // DramaPlayActivity's simple name.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(floatWindowState)) {
            EventBus.getDefault().post(new UserMovieTicketEvent());
            DramaCommonWebView.Companion.getInstance().finishActivity(DramaPlayActivity.class.getSimpleName());
        }
    }

    /**
     * 控制主页Tab上的蒙层遮罩
     * */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject values) {
        if (values == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        // 日志内容只被构造，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(values.toString());
        // The parameters are read on the UI thread because WebView methods must be called from the
        // thread that owns the view.
        ThreadUtils.runOnUiThread(() -> {
            String url = dWebView.getOriginalUrl();
            String displayTypeText = values.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String colorText = values.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing delay gives 0 ms, so the action is posted to run on the next UI loop pass;
            // a missing duration becomes 250 and is passed on unchanged in TabMaskEvent.
            long delay = values.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = values.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // Logged-in users get a tab mask event; all others only get a navigation bar colour
            // change. In both branches a display type that matches neither string does nothing.
            if (ComponentManager.Companion.getInstance().getAccount().isLogin()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The first value shows the mask (true) and the second hides it (false), and
                    // both carry the page's original URL.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(displayTypeText)) {
                        EventBus.getDefault().post(new TabMaskEvent(true, colorText, duration, url));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(displayTypeText)) {
                        EventBus.getDefault().post(new TabMaskEvent(false, colorText, duration, url));
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is fetched only when the delayed task runs, so it may have
                    // changed or be gone by then.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(displayTypeText)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(displayTypeText)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject values) {
        if (values == null) {
            return;
        }
        // 日志内容只被构造，不输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + JsonUtils.formatJson(values.toString());
        final String disableTouchAreas = values.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The array is parsed on the bridge thread, before the switch to the UI thread; only the
        // finished list is handed over.
        final List<DisableTouchAreaBean> list = JSON.parseArray(disableTouchAreas, DisableTouchAreaBean.class);

        ThreadUtils.runOnUiThread(() -> {
            InjectJSContainer container = injectJSContainer;
            // For any other container type the parsed list is discarded.
            if (container instanceof DisableTouchAreaReceiver) {
                ((DisableTouchAreaReceiver) container).setDisableTouchAreas(list);
            }
        });
    }

    @JavascriptInterface
    public void isMemberUser(JSONObject values, final CompletionHandler handler) {
        // The arguments are ignored; the boolean answer is serialised as JSON text. Returning null
        // satisfies the callback's Unit-returning Kotlin type.
        DataCenter.Companion.getInstance().isMemberUser(isMember -> {
            handler.complete(JSON.toJSONString(isMember));
            return null;
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject values, final CompletionHandler handler) {
        // Same reply shape as isMemberUser, but the answer comes from checkMemberStatus.
        DataCenter.Companion.getInstance().checkMemberStatus(isMember -> {
            handler.complete(JSON.toJSONString(isMember));
            return null;
        });
    }

    /**
     * 最近观看的短剧列表
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject values, final CompletionHandler handler) {
        // Defaults are a size of 10 and isAll true. When isAll is true, Long.MAX_VALUE is passed;
        // otherwise 30 * 1000 = 30000.
        int size = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isAll = values.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestDramaListHistory(isAll ? Long.MAX_VALUE : 30 * 1000L,
                items -> {
                    List<DramaItem> resultItems = new ArrayList<>();
                    // With 25 items and size 10, only the first 10 are copied into the new list;
                    // with 6 items, all 6 are copied.
                    if (items.size() > size) {
                        resultItems.addAll(items.subList(0, size));
                    } else {
                        resultItems.addAll(items);
                    }
                    for (DramaItem item : resultItems) {
                        // This changes the DramaItem objects themselves, so any other holder of
                        // these items sees the replaced cover URL.
                        if (DramaUtil.INSTANCE.containsKeyword(item.getIdText())) {
                            item.coverUrl = item.zpDrama.getCoverUrl();
                        }
                    }
                    handler.complete(JSON.toJSONString(resultItems));
                    return null;
                });
    }

    /**
     * 获取所有短剧列表
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject values, final CompletionHandler handler) {
        // Same defaults and DataCenter argument as dramaHistory.
        int size = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isAll = values.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isAll ? Long.MAX_VALUE : 30 * 1000L,
                dramaSummaryList -> {
                    for (DramaSummary dramaSummary : dramaSummaryList) {
                        // Only summaries longer than size are cut and get the cover replacement; a
                        // summary with 10 items and size 10 keeps its covers as they were.
                        if (dramaSummary.dramaList.size() > size) {
                            List<DramaItem> items = dramaSummary.dramaList.subList(0, size);
                            for (DramaItem item : items) {
                                if (DramaUtil.INSTANCE.containsKeyword(item.getIdText())) {
                                    item.coverUrl = item.zpDrama.getCoverUrl();
                                }
                            }
                            // subList is a view backed by the original list, so the summary now
                            // holds a window onto it rather than a copy.
                            dramaSummary.dramaList = items;
                        }
                    }
                    handler.complete(JSON.toJSONString(dramaSummaryList));
                    return null;
                });
    }

    /**
     * 获取所有短剧列表
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject values, final CompletionHandler handler) {
        // Same defaults, truncation and cover rule as requestAllDramaListByHeatType; only the
        // DataCenter query differs.
        int size = values.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isAll = values.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isAll ? Long.MAX_VALUE : 30 * 1000L,
                dramaSummaryList -> {
                    for (DramaSummary dramaSummary : dramaSummaryList) {
                        if (dramaSummary.dramaList.size() > size) {
                            List<DramaItem> items = dramaSummary.dramaList.subList(0, size);
                            for (DramaItem item : items) {
                                if (DramaUtil.INSTANCE.containsKeyword(item.getIdText())) {
                                    item.coverUrl = item.zpDrama.getCoverUrl();
                                }
                            }
                            dramaSummary.dramaList = items;
                        }
                    }
                    // The whole summary list, with its shortened lists, is serialised as one JSON
                    // string for the page.
                    handler.complete(JSON.toJSONString(dramaSummaryList));
                    return null;
                });
    }
}
