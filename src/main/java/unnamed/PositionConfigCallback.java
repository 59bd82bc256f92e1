package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

// Answer to a position-config request (ConfigCallback is P4's user-check result). The implementers name its two
// steps differently; the callers call onSuccess/onError or onPositionConfig/reportEvent, the defaults hand them on.
public interface PositionConfigCallback {
    default void onSuccess(PositionConfigBean bean) { onPositionConfig(bean); }

    default void onPositionConfig(PositionConfigBean bean) { handleConfig(bean); }

    default void handleConfig(PositionConfigBean bean) { onConfigLoaded(bean); }

    default void onConfigLoaded(PositionConfigBean bean) {}

    default void onError(int code, String message) { reportEvent(code, message); }

    default void reportEvent(int code, String message) {}
}
