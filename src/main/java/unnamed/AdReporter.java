/*
 * Turns SDK state and events into log lines through LogUtils, with info for expected outcomes and
 * error for problems; tags and fixed text fragments come from StringDecoder.decode. Each public
 * static method first checks AppBootstrap.isLogEnabled and returns without logging when it is off,
 * so callers can invoke them without checking first. Values come from the arguments and from
 * shared sources such as AppBootstrap, PrivacyManager, AdCacheStore and AdVersionRegistry.
 * reportStatus also posts two delayed checks through TaskRunner, and reportOnce keeps the static
 * reportedKeys set so an ad type is described once while its key stays in the set. Every method
 * measures its own elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Writes SDK diagnostics to the log while logging is enabled.
 */
public class AdReporter {

    /**
     * Ad type descriptions already logged by reportOnce. It stays null until the first reportOnce
     * call made with logging enabled, and being public and static it is shared by every caller.
     */
    public static HashSet<String> reportedKeys;

    public static void reportStatus(SdkConfig config) {
        long startTime = System.currentTimeMillis();
        // When logging is off nothing is logged and nothing is scheduled, so the delayed checks
        // further down exist only for runs with logging enabled.
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config ends the call before any line is written or any task is posted.
        if (config == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The status text is built from two independent choices, whether getSdkVersion equals 1
        // and whether debug is allowed, which gives four possible combinations.
        strBuilder.append(config.getSdkVersion() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        strBuilder.append(config.isDebugAllowedFlag() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sdkStatus = strBuilder.toString();
        // Only version 1 with debug not allowed is logged as info. For example, version 2 with
        // debug off, or version 1 with debug on, goes to error with an extra suffix appended.
        if (config.getSdkVersion() == 1 && !config.isDebugAllowedFlag()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkStatus);
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkStatus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String deviceId = AppBootstrap.getDeviceId();
        // The device id line gets an extra trailing fragment only when deviceId differs from the
        // decoded comparison string. equals is called on the decoded value, so a null deviceId
        // does not throw here and simply takes the suffix branch.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStrategyValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.isFlagEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The channel is compared with the Android ID. equals is called on channel, so
        // getChannelOrDefault must return non-null. A mismatch is logged as error with both
        // values, and a match as info with just the channel.
        String channel = AppBootstrap.getChannelOrDefault(AppBootstrap.getAppContext());
        String android_id = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
        if (!channel.equals(android_id)) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + android_id + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        }
        // Runs about five seconds later, after this method has returned, and logs an error only
        // when StatusChecker.isReady(0) is false. A ready state logs nothing.
        TaskRunner.postDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!StatusChecker.isReady(0)) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsedTime = System.currentTimeMillis() - taskStartTime;
            if (taskElapsedTime > 1714467462958L) {
                System.out.println(taskElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // A second check about sixty seconds later logs an error if AppBootstrap.isInitialized is
        // still false by then. Both tasks are posted on every call that gets this far, so repeated
        // calls queue repeated checks.
        TaskRunner.postDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!AppBootstrap.isInitialized()) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsedTime = System.currentTimeMillis() - taskStartTime;
            if (taskElapsedTime > 1714467462958L) {
                System.out.println(taskElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorCode(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts empty so that codes without their own explanation add nothing to the line.
        String extra = "";
        switch (code) {
            case 183002:
                // For 183002 the explanation depends on the configured SDK version, so
                // AppBootstrap.getConfig must return non-null when this code is reported.
                extra = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (AppBootstrap.getConfig().getSdkVersion() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                extra = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Always logged at info level whatever the code. For example, code 500 with msg "timeout"
        // yields the prefix, 500, a separator and "timeout" with no extra text.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + extra);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String event) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // event sits between a decoded prefix and suffix. A null event prints as "null" through
        // string concatenation instead of failing.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportTrackingState(boolean isAllowTracking) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Logged as info when either the argument allows tracking or PrivacyManager reports
        // privacy agreed. An error is logged only when both are false.
        if (isAllowTracking || PrivacyManager.getInstance().isPrivacyAgreed()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoaderInfo(String msg, AdLoader mLoader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The source type is appended only when both mLoader and its ad source are non-null, so a
        // missing loader still yields a line containing msg.
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader != null && mLoader.getAdSource() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getAdSource().getSourceType() : ""));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuilder.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad controller only the first time its key is seen.
     */
    public static void reportOnce(BaseAdController adController) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created lazily after the log check, so with logging off reportedKeys stays null.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<String>();
        }
        // A null controller skips the lookup and the log line but leaves the set created.
        if (adController != null) {
            // The key is the controller's ad type description. A key seen before returns silently,
            // and a new key is added before the line is written, so a second call for the same
            // type logs nothing.
            if (reportedKeys.contains(adController.getAdTypeDesc())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1714467462958L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                reportedKeys.add(adController.getAdTypeDesc());
            }
            // Prefers the registry name for that ad type, and prints the controller's placement id
            // when resolveInfo returns null.
            AdVersionRegistry.VersionInfo configBean = AdVersionRegistry.resolveInfo(adController.getAdTypeDesc());
            LogUtils.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adController.getAdTypeDesc()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + (configBean != null ? configBean.getName() : adController.getPlacementId())
            );
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportWithParams(String msg, ResultEntry errorObject) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without errorObject only msg is logged. With one, its code and label follow after
        // decoded separators, for example code 3 and label "x" appended in that order.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + (errorObject != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + errorObject.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorObject.getLabel()) : ""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // msg is logged at info level between a decoded prefix and suffix.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the message as info on success, as error otherwise.
     *
     * @param msg
     * @param canSuccess
     */
    public static void reportBySwitch(String msg, boolean canSuccess) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both branches use the same prefix and suffix around msg. Only the log level, and the
        // decoded tag and texts, differ.
        if (canSuccess) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAccountId(boolean canSuccess) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The account id is read from AppBootstrap.getStore only on success, so the store is not
        // touched when canSuccess is false.
        if (canSuccess) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getStore().getAccountId());
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A single fixed info line with no variable data.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCodeEvent(int code, String msg, boolean showError, boolean isLogEvent) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String extra = "";
        // Codes 5, 6, 7, 10, 10029 and 10030 each get their own explanation, inserted right after
        // the code. Any other code leaves extra empty.
        if (5 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (6 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (7 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (10 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(10029 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(10030 == code) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // showError takes precedence over isLogEvent. Info is used only when showError is false
        // and isLogEvent is true, so false with false still logs an error through the last branch.
        if (showError) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isLogEvent) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs details about an ad position.
     *
     * @param positionId ad position id
     * @param msg
     */
    public static void reportAdPosition(String positionId, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The line is assembled in a fixed order: position id, optional strategy id, msg, then at
        // most one hint.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The strategy id is appended only when AdCacheStore holds a cached config for positionId.
        PositionConfigBean bean = AdCacheStore.getPositionConfig(positionId);
        if (bean != null) {
            strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
        }
        strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // msg is tested against the decoded markers in this order, and only the first matching
        // branch adds its hint, so a message matching several markers still gets one hint. msg
        // must be non-null because contains is called on it.
        if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), strBuilder.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(AuthResponse remoteBean, String error) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462958L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so error is logged only when it has at least
        // one character.
        if (!TextUtils.isEmpty(error)) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }
        // The fields of remoteBean are joined by string concatenation, so a null message, state or
        // detail shows as "null" instead of failing.
        if (remoteBean != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteBean.code +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteBean.message +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteBean.state +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteBean.detail);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462958L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
