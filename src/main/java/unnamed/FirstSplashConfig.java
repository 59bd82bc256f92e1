/*
 * Keeps the first-launch splash settings in one shared instance backed by the default MMKV store.
 * Each of the three setters keeps a non-empty string in memory and writes it to MMKV.
 * getPrimaryGroup and getRemoteGroup pass their string through matchGroup to pick a group for the
 * current user code. getFirstSplashTimeout parses a JSON list of FirstSplashTimeoutBean, reloading
 * it from MMKV when memory is empty, and caches what it finds.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class FirstSplashConfig {
    /**
     * Copies the holder's instance, so both getInstance methods return the same object, created
     * when this class is first used.
     */
    private static final FirstSplashConfig INSTANCE = ConfigHolder.getInstance();

    // 静态内部类，持有实例
    public static class ConfigHolder {
        private static final FirstSplashConfig INSTANCE = new FirstSplashConfig();
        public static FirstSplashConfig getInstance() {
            return INSTANCE;
        }

        private ConfigHolder() {
        }
    }

    private final MMKV kvStore;

    // 默认组
    public String defaultGroup = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static FirstSplashConfig getInstance() {
        return INSTANCE;
    }

    private boolean containsCurrentGroup(String supportDefaultUser) {
        if (TextUtils.isEmpty(supportDefaultUser)) {
            return false;
        }
        String groupIdStr = String.valueOf(TokenUtils.getCurrentCode());
        try {
            String[] split = supportDefaultUser.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String value : split) {
                if (groupIdStr.equals(value)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Empty or null input is ignored, so the earlier value stays; getRemoteGroup reads this field,
     * not MMKV.
     */
    public void setRemoteTimeoutJson(String remoteTimeoutJson) {
        if (!TextUtils.isEmpty(remoteTimeoutJson)) {
            this.remoteTimeoutJson = remoteTimeoutJson;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), remoteTimeoutJson);
        }
    }

    /**
     * Splits the config into entries and each entry into fields: allowed codes, group name, and an
     * optional day limit that must parse as an int. Entries with fewer than two fields are
     * skipped, and the first entry whose codes contain the current code decides the result.
     * Example: codes, group G and limit 7 return G when getSurvivalDays(G) is 3, and null when it
     * is 7 or more, without trying later entries.
     */
    public String matchGroup(String primaryTimeoutJson) {
        if (primaryTimeoutJson != null) {
            String[] split = primaryTimeoutJson.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String str : split) {
                String[] split1 = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split1.length > 1) {
                    String groups = split1[0];
                    String group3 = split1[1];
                    if (TokenUtils.containsCurrentCode(groups)) {
                        if (split1.length > 2) {
                            int limit = Integer.parseInt(split1[2]);
                            String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + group3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;
                            int survivalDay = ComponentManager.Companion.getInstance().getUserProvider().getSurvivalDays(group3);
                            String survivalMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + group3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + survivalDay;
                            if (survivalDay < limit) {
                                return group3;
                            } else {
                                String expiredMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + group3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                                return null;
                            }
                        } else {
                            String matchMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + group3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return group3;
                        }
                    }
                }
            }
        }


        return null;
    }

    private String primaryTimeoutJson;

    /**
     * Returns null without matching when the basis provider asks to skip the primary group;
     * otherwise it matches the value last set in this process.
     */
    public String getPrimaryGroup() {
        if (ComponentManager.Companion.getInstance().getBasisProvider().shouldSkipPrimaryGroup()) {
            return null;
        }
        return matchGroup(primaryTimeoutJson);
    }


    /**
     * Same rule as setRemoteTimeoutJson: empty input keeps the previous value.
     */
    public void setPrimaryTimeoutJson(String primaryTimeoutJson) {
        if (!TextUtils.isEmpty(primaryTimeoutJson)) {
            this.primaryTimeoutJson = primaryTimeoutJson;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryTimeoutJson);
        }
    }

    private String remoteTimeoutJson;
    public String getRemoteGroup() {
        return matchGroup(remoteTimeoutJson);
    }


    /**
     * FirstSplashTimeoutBean 列表的 JSON
     */
    private String timeoutJson;

    /**
     * Does not clear cachedTimeout, so getFirstSplashTimeout ignores a new value once it has
     * cached a result.
     */
    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
        }
    }

    /**
     * 未找到超时时间配置时的值
     */
    private final int unsetValue;

    /**
     * -1 means not yet computed, and -2 means computed with no match; any other value is the
     * timeout found.
     */
    private int cachedTimeout = -1;

    /**
     * 获取首次启动开屏页超时时间
     */
    public int getFirstSplashTimeout() {
        if (cachedTimeout == -1) {
            // Falls back to the MMKV copy when nothing was set in this process.
            if (TextUtils.isEmpty(timeoutJson)) {
                timeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> timeoutBeans = null;
                // Malformed JSON leaves timeoutBeans null, which is handled like having no config.
                try {
                    timeoutBeans = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {

                }
                if (timeoutBeans != null) {
                    int currentCode = TokenUtils.getCurrentCode();
                    for (FirstSplashTimeoutBean firstSplashTimeoutBean : timeoutBeans) {
                        if (firstSplashTimeoutBean.userGroup == null) {
                            continue;
                        }
                        // The first bean whose group equals the current code wins, and a missing
                        // timeout defaults to 5. Example: beans [group 2 timeout 8, group 3 no
                        // timeout] with current code 3 give 5.
                        if (firstSplashTimeoutBean.userGroup == currentCode) {
                            cachedTimeout = firstSplashTimeoutBean.timeout == null ? 5 : firstSplashTimeoutBean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // Caching -2 stops a missing or unmatched config from being parsed again on every call.
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }
        return cachedTimeout;

    }

    /**
     * 是否设置了首次启动开屏页超时时间
     */
    public boolean hasFirstSplashTimeout() {
        return getFirstSplashTimeout() != -2;
    }

    /**
     * MMKV must already be initialised when this runs, since defaultMMKV is called here.
     */
    private FirstSplashConfig() {
        unsetValue = -2;
        kvStore = MMKV.defaultMMKV();
    }
}
