/*
 * Stores debug settings in the MediaStoreKeyValueStore singleton, each under its own decoded key:
 * a debug switch, a floating-window URL, a free-form debug string and a device number. It also
 * builds a DebugModel menu of five items that read and write those settings. Public setters hand
 * off to private savers, and the menu callbacks use the same accessors, so the menu and any other
 * caller see the same stored values. One button fetches every drama through the drama provider and
 * uploads the list as a JSON array while a shared static loading dialog is shown. A jump item
 * checks a token with a server request, then applies it as the device number, clears storage and
 * restarts the process.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.DramaInfo;
import kotlin.jvm.functions.Function1;
import unnamed.HttpJsonClient;
import unnamed.MainThread2;
import unnamed.MediaStoreKeyValueStore;
import unnamed.ParamBuilder;
import unnamed.SharedPrefsManager;
import unnamed.StringDecoder;
import unnamed.TokenUtils;
import unnamed.ToastHelper;
import unnamed.AppUtils2;
import kotlin.Unit;

/**
 * 调试类
 */
public class DramaDebug {
    private static final String stringKeyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKeySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKeyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKeyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One dialog shared by every click of the upload button; it is reused until a click comes from
     * a different context, and it keeps a reference to the context it was built with.
     */
    private static LoadingV2Dialog loadingDialog;

    private static void putDebugString(String debug) {
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), debug);
    }

    /**
     * 获取调试字符串
     *
     * @return 调试字符串
     */
    public static String getDebugString() {
        // Returns an empty string when nothing has been stored, so callers never get null.
        return MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 获取调试开关
     *
     * @return 调试开关
     */
    public static boolean isDebugSwitchOn() {
        // Boolean.parseBoolean gives true only for "true" in any case, so a missing, empty or
        // other value reads as off.
        String switchString = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(switchString);
    }

    /**
     * Public entry that the edit item uses; it only delegates to the private saver.
     */
    public static void setDebugString(String debugString) {
        DramaDebug.putDebugString(debugString);
    }

    public static void setFloatWindowUrl(String floatWindowUrl) {
        DramaDebug.saveFloatWindowUrl(floatWindowUrl);
    }

    public static void setDeviceNumber(String deviceNumber) {
        DramaDebug.applyDeviceNumber(deviceNumber);
    }

    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    /**
     * Returns its argument so a caller can create, store and use the dialog in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingV2Dialog) {
        loadingDialog = loadingV2Dialog;
        return loadingV2Dialog;
    }

    private static void saveDebugSwitch(String booleanStr) {
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    private static void applyDeviceNumber(String deviceNumber) {
        // The raw input is stored before it is normalized, so the stored value may be empty or the
        // default marker while the provider receives "".
        MediaStoreKeyValueStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        // 为空或者默认值则用真实的做赋值
        if (TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber)) {
            deviceNumber = "";
        }
        // The device provider gets the normalized number, where "" means no override.
        ComponentManager.Companion.getInstance().getDeviceProvider().setDeviceNumber(deviceNumber);
        // 更换账号需要重新负值
        ParamBuilder.clearCachedId();
        // A second stored key is read back after the number is applied; only a non-empty value
        // triggers an account switch.
        String deviceNumberProxy = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(deviceNumberProxy)) {
            // Integer.parseInt throws NumberFormatException when the stored value is not a decimal
            // integer, and this method does not catch it.
            ComponentManager.Companion.getInstance().getAccountProvider().switchAccount(Integer.parseInt(deviceNumberProxy), null, null);
        }
    }


    public static void setDebugSwitch(String debugSwitch) {
        DramaDebug.saveDebugSwitch(debugSwitch);
    }

    /**
     * 获取调试菜单
     *
     * @return 调试菜单
     */
    public static DebugModel buildDebugModel() {
        // Switch item: it starts from isDebugSwitchOn and saves Boolean.toString(newValue), which
        // writes "true" or "false", so the saved value reads back with parseBoolean.
        DebugModelItem debugModelItemSwitchFac = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public boolean defaultValue() {
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                setDebugSwitch(Boolean.toString(newValue));
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // URL edit item that reads and writes the floating-window URL.
        DebugModelItem debugModelItemInputFac = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                String url = getFloatWindowUrl();
                // With no stored URL the tab route path is shown, but it is not saved until the
                // user submits a value.
                return TextUtils.isEmpty(url) ? DramaRouterPath.INSTANCE.getTabPath() : url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                setFloatWindowUrl(newValue);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // 拉取剧集列表并提交
        DebugModelItem testDramaButton = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The dialog's context is unwrapped one level and compared with the clicking
                    // context; a null dialog, or one built for a different context, is replaced
                    // with a new cancelable one.
                    if (getLoadingDialog() == null || ((ContextWrapper) getLoadingDialog().getContext()).getBaseContext() != context) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // The callback receives the full drama list, turns each drama into a
                    // four-field JSON object and sends the whole array in one request.
                    ComponentManager.Companion.getInstance().getDramaProvider().requestAllDrama(context, new Function1<List<? extends DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends DramaInfo> _gzdpDramas) {

                            // 创建 JSONArray
                            JSONArray itemsArray = new JSONArray();

                            // Counts how many dramas share each totalEpisodes value; for dramas
                            // with 20, 20 and 30 episodes the map ends as {20=2, 30=1}.
                            Map<Object, Integer> dramaNumberCounts = new HashMap<>();
                            // 循环添加数据到 JSONArray

                            for (DramaInfo _dramaNumber : _gzdpDramas) {
                                JSONObject item = new JSONObject();
                                // A JSONException is swallowed here, so an object missing some
                                // fields is still appended at the end of the loop.
                                try {
                                    item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), _dramaNumber.dramaId);
                                    item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), _dramaNumber.title);
                                    item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), _dramaNumber.totalEpisodes);

                                } catch (JSONException e) {
                                    // ignore
                                }
                                if (dramaNumberCounts.containsKey(_dramaNumber.totalEpisodes)) {
                                    // 如果 Map 中已经存在该整数，则将其计数加一
                                    dramaNumberCounts.put(_dramaNumber.totalEpisodes, dramaNumberCounts.get(_dramaNumber.totalEpisodes) + 1);
                                } else {
                                    // 否则，将其计数初始化为 1 并添加到 Map 中
                                    dramaNumberCounts.put(_dramaNumber.totalEpisodes, 1);
                                }
                                // Each drama adds exactly one object, so the array keeps the order
                                // and size of the returned list.
                                itemsArray.put(item);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            dramaNumberCounts.toString();
                            DramaNetModel.Companion.getInstance().requestArray(itemsArray, new Callbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    // The dialog is dismissed on both success and error, so it
                                    // closes only once the upload request finishes.
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Callbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });

                            // A Java implementation of the Kotlin Function1 returns null where
                            // Kotlin would return Unit.
                            return null;
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        });
        // Edit item for the free-form debug string; it shows the stored string, or empty when none
        // is set.
        DebugModelItem testJumpAccount = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getDebugString();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                setDebugString(newValue);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // 跳转账号
        String deviceNumber = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication());
        // The jump item opens with a token built from this device's identifier.
        DebugModelItem testJumpAccountByDeviceNumber = DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(TokenUtils.buildToken(deviceNumber), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // The input is decoded into a token; an empty or null result stops the method with
                // a toast before any request is sent.
                String token = TokenUtils.decodeWithTimestamp(newValue);
                String jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
                try {
                    if (TextUtils.isEmpty(token)) {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    // The token is checked by a request with an empty JSON body; the device number
                    // changes only when the request succeeds.
                    HttpJsonClient.enqueueRequest(false, jumpUrl, new JSONObject(), new Callbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // setDeviceNumber stores the token, passes it to the device provider,
                            // clears the cached id and may switch the account.
                            setDeviceNumber(token);
                            Activity currentActivityRef = ActivityUtils.getTopActivity();
                            // Storage is cleared through the top activity, which can differ from
                            // the context that received the edit.
                            SharedPrefsManager.clearAllStorage(currentActivityRef);
                            ToastHelper.makeText(currentActivityRef, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            // 延迟后重启进程
                            MainThread2.postDelayed(() -> {
                                // Umeng's onKillProcess is called before the restart so pending
                                // analytics data is saved.
                                MobclickAgent.onKillProcess(currentActivityRef.getApplicationContext());
                                ProcessPhoenix.triggerRebirth(currentActivityRef);
                            }, 2000L);
                        }
                    }, new Callbacks.ErrorListener() {
                        // A failed request leaves every setting unchanged and shows no message.
                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                } catch (Exception ignore) {
                }
                // Every path returns false, including after a request is queued; the new number is
                // applied only in the success callback.
                return false;
            }
        });

        // Items appear in the order they are appended: switch, URL, upload button, debug string,
        // then account jump.
        DebugModel debugModel = DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItemSwitchFac)
                .appendItem(debugModelItemInputFac)
                .appendItem(testDramaButton)
                .appendItem(testJumpAccount)
                .appendItem(testJumpAccountByDeviceNumber);

        return debugModel;
    }
}
