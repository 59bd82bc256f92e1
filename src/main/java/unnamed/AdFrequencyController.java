/*
 * Decides whether an ad may be shown at a given placement, using per-placement rules that arrive
 * as a JSON array, are filtered to the current user's groups and are persisted in MMKV.
 * updateRules parses new JSON into the in-memory map at once and writes the raw text to storage on
 * a background task. checkLimit reads the map, which getRules loads lazily from storage on first
 * use. A rule allows display only within a number of days since the user's creation time and, when
 * a count cap is set, while a stored show count stays within it. Missing rules and malformed rule
 * text yield false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyController {

    private final static String reservedKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    /**
     * Storage key under which the raw rules JSON is written by saveRules and read back by
     * getRules.
     */
    private final static String storeKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{});


    /**
     * Rules keyed by ad placement, holding only rules whose user groups match the current code; it
     * stays null until a parse gets past the device-id check and yields a list, so until then
     * getRules retries the storage load on every call.
     */
    private Map<String, FrequencyRule> ruleMap;
    private final static String TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}) + AdFrequencyController.class.getSimpleName();


    private final MMKV storage;

    /**
     * Private so that only SingletonHolder creates it; rules are not loaded here but deferred to
     * getRules.
     */
    private AdFrequencyController() {
        ruleMap = null;
        this.storage = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(
            new byte[]{},
            new byte[]{})

        );

    }

    /**
     * The JVM initializes this holder class once, on first access, so the controller is built
     * lazily and only once without explicit locking.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyController INSTANCE = new AdFrequencyController();

        private SingletonHolder() {
        }

        public static AdFrequencyController getInstance() {
            return INSTANCE;
        }
    }

    public static AdFrequencyController getInstance() {
        return SingletonHolder.getInstance();
    }

    //获取规则
    private Map<String, FrequencyRule> getRules() {
        // Storage is read only while no map exists; once a parse has produced a map, stored
        // contents are not reread, so updateRules keeps the map current itself.
        if (ruleMap == null) {
            String json = storage.decodeString(storeKey, "");
            parseRules(json);
        }
        return ruleMap;
    }

    /**
     * Runs off the calling thread via updateRules; write errors are swallowed, so the in-memory
     * map can hold rules that were never persisted.
     */
    private void saveRules(String json) {
        try {
            storage.encode(storeKey, json);
        } catch (Exception ignored) {

        }
    }

    private void parseRules(String json) {

        // Without a device identifier nothing is parsed and the previous map, possibly null, is
        // kept.
        String id = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication());
        if (TextUtils.isEmpty(id)) return;

        if (null == json) {
            return;
        }
        try {
            List<FrequencyRule> rules = JSON.parseArray(json, FrequencyRule.class);
            if (null == rules) {
                return;
            }
            // A fresh map replaces the old one as soon as the JSON parses, even if no rule
            // matches, leaving it empty rather than null.
            ruleMap = new HashMap<>();
            for (FrequencyRule rule : rules) {
                String[] splitedUserGroups = rule.splitUserGroups();
                if (null == splitedUserGroups) {
                    continue;
                }
                for (String code : splitedUserGroups) {
                    // A rule is kept if any one of its group codes matches; a later rule for the
                    // same placement overwrites an earlier one, and repeated matches just put the
                    // same rule again.
                    if (TokenUtils.containsCurrentCode(code)) {
                        ruleMap.put(rule.adPlacement, rule);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns true only when a rule exists for showPosition, the days since creation are fewer
     * than the rule's day limit, and the times limit is -1 or the stored show count does not
     * exceed it; all other returns are false.
     */
    public boolean checkLimit(String showPosition) {

        StringDecoder.decode(
            new byte[]{},
            new byte[]{});

        String checkMessage = showPosition + StringDecoder.decode(
            new byte[]{},
            new byte[]{});

        Map<String, FrequencyRule> rules = getRules();

        if (null == rules) {
            String noRulesMessage = showPosition + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            String resultMessage = showPosition + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            return false;
        }

        if (rules.isEmpty()) {
            String emptyRulesMessage = showPosition + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            String resultMessage = showPosition + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            return false;
        }

        // Placements absent from the map skip this block and reach the final return false.
        if (rules.containsKey(showPosition)) {
            FrequencyRule rule = rules.get(showPosition);
            if (null == rule) {
                String missingRuleMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String resultMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                return false;
            }
            String foundRuleMessage = showPosition + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            // dayAndTimes holds two integer fields, days then times; a null value, a missing
            // second field or a non-number throws inside the try and the catch returns false.
            String limitTime = rule.dayAndTimes;
            try {
                String[] split = limitTime.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

                int days = Integer.parseInt(split[0]);
                int times = Integer.parseInt(split[1]);
                String daysMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + days;
                String timesMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + times;

                UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();

                // Without user info the creation time is now, so elapsed days are measured from
                // the current moment.
                long createTime = System.currentTimeMillis();
                if (null != userInfo) {
                    createTime = userInfo.createTime;
                }

                //计算用户注册时间与当前时间相隔的天数
                long effectDays = DateUtils2.daysBetweenCalendarDays(createTime, System.currentTimeMillis());
                String effectDaysMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + effectDays + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

                //判断user 广告位 时间 是否是在指定的广告展示的范围内
                if (effectDays < days) {
                    //如果时间还在范围内，判断次数是否必须限制
                    String inRangeMessage = showPosition + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + effectDays;

                    // Example: days 7, times -1 and a creation time 3 days back give 3 < 7 and
                    // return true here whatever the stored count is.
                    if (times == -1) {   //不限制次数
                        String unlimitedMessage = showPosition + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + times;
                        String resultMessage = showPosition + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
                        return true;
                    }

                    //如果次数限制，判断已经显示多少次
                    long showCount = SettingsStore.getStoredLong();
                    String showCountMessage = showPosition + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + showCount + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    // The comparison is inclusive: with times 3, stored counts 0 through 3 return
                    // true and 4 returns false.
                    if (showCount <= times) {//展示

                        String allowedMessage = showPosition + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + times;
                        String resultMessage = showPosition + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
                        return true;
                    }
                    String exceededMessage = showPosition + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + effectDays;
                    String resultMessage = showPosition + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    return false;

                }
                // Reached once effectDays is at or past days, for example day 7 of a 7-day rule,
                // so the placement is no longer shown.
                String outOfRangeMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + effectDays;
                String resultMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                return false;


            } catch (Exception e) {
                String errorMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + e.toString();
                String resultMessage = showPosition + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                return false;
            }
        }
        String notFoundMessage = showPosition + StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String resultMessage = showPosition + StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        return false;
    }


    /**
     * Parses synchronously so that checkLimit sees new rules immediately, then persists the raw
     * text through TaskExecutor; null or empty input is ignored and keeps the current rules.
     */
    public void updateRules(String data) {
        //解析规则，插入缓存

        if (TextUtils.isEmpty(data)) {
            return;
        }

        parseRules(data);

        TaskExecutor.getInstance().execute(() -> saveRules(data));
    }

    /**
     * One entry of the rules JSON array; each field is bound to the JSON key named in its
     * annotation.
     */
    public static class FrequencyRule {
        @JSONField(name = "userGroup")
        public String userGroup;//用户分组信息

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;//天数与次数

        @JSONField(name = "adPlacement")
        public String adPlacement;//广告位

        /**
         * Null when userGroup is absent, which parseRules treats as matching no user and skips.
         */
        public String[] splitUserGroups() {
            if (null != userGroup) {
                return userGroup.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
    }
}
