/*
 * Loads one ad module chosen by a string key. load reads the global config, looks the module up in
 * AdSourceRegistry, and refuses it if it is missing, a NoOpFeature or PlatformAdStrategy, or its
 * registered version code is below minVersion. Otherwise it marks the loader loaded and calls
 * doLoad, unless the module already reports isPaused. isReady combines the loaded flag with the
 * module's own state, and reportError can clear that flag later. setLabel and setMinVersion return
 * this and only affect a later load, so they must be called before it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 广告模块加载器。
 * <p>
 * 根据 key 获取对应的广告模块，校验版本后执行加载。
 * </p>
 */
public final class ModuleLoader {

    /** 是否已通过校验并开始加载 */
    private boolean loaded;

    /** 模块标识（用于日志输出） */
    private String label;

    /**
     * 广告模块 key，用于从 AdSourceRegistry 中获取具体的广告模块
     */
    private final String key;

    /** 最小版本号限制，Integer.MIN_VALUE 表示不限制版本 */
    private int minVersion = Integer.MIN_VALUE;

    /**
     * 创建指定 key 的 ModuleLoader。
     *
     * @param key 广告模块 key
     */
    public ModuleLoader(String key) {
        this.key = key;
        // Stays false until load passes every check; only load sets it to true and only
        // reportError sets it back to false.
        this.loaded = false;
    }

    /**
     * 判断广告模块是否加载完成
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (loaded) {
            // Both conditions are needed, because module is assigned in load before the type and
            // version checks and can be non-null even when load returned early.
            result = module != null && module.isPaused();
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Prints the elapsed milliseconds with a helper-built suffix only when they exceed this
        // fixed constant; every method in these classes closes with the same pattern.
        if (duration > (1714467468093L - 1)) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置模块标识（用于日志输出）。
     *
     * @param label 自定义标识字符串
     * @return 当前 ModuleLoader 实例，便于链式调用
     */
    public ModuleLoader setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > (1714467468093L - 1)) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Assigned by load on every call that gets past the config check, including calls that are
     * then refused; null before the first such call.
     */
    private BaseAdController module;

    /**
     * 当 code 为空时记录 msg，并将加载标记置为 false。
     *
     * @param code 外层调用传入的错误码/错误描述
     * @param msg  具体错误信息
     */
    public void reportError(String code, String msg) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so only an absent code logs msg and
        // drops the ready state; a non-empty code leaves everything unchanged.
        if (TextUtils.isEmpty(code)) {
            LogUtils2.reportError(msg);
            loaded = false;
        }
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > (1714467468093L - 1)) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告模块：校验配置、获取模块并校验版本后执行加载。
     *
     * @param context 上下文
     */
    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        // Read before the context check, but a null context returns without logging anything,
        // unlike a null config.
        final AdConfig5 config = AppBootstrap.getConfig();
        if (context == null) {
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config == null) {
            LogUtils2.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs before the registry lookup on every call that has both a context and a config.
        AdSourceConfigManager.init(context);

        // 1. 根据 key 拿到对应的广告模块
        module = AdSourceRegistry.getInstance(config).getSource(key);
        if (module == null) {
            LogUtils2.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Modules of these two types are found in the registry but refused, with an error logged
        // for the key.
        if (module instanceof NoOpFeature || module instanceof PlatformAdStrategy) {
            LogUtils2.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 校验版本号是否满足最小版本要求
        AdVersionRegistry.VersionInfo sdkInfo = AdVersionRegistry.resolveInfo(key);
        // With the default Integer.MIN_VALUE no int code is smaller, so this check only refuses
        // after setMinVersion; for example minVersion 300 and code 250 logs with label and
        // returns. A null VersionInfo skips the check.
        if (sdkInfo != null && sdkInfo.getCode() < minVersion) {
            LogUtils2.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + label);
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before the isPaused check, so a module already in that state still counts as loaded,
        // and isReady can return true without doLoad running.
        loaded = true;

        // 模块已处于该状态时不再重复加载
        if (module.isPaused()) {
            // 性能监控
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > (1714467468093L - 1)) {
                System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 交给广告模块执行加载逻辑
        module.doLoad(context, config);
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > (1714467468093L - 1)) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes effect only on the next load call; returns this so it can be chained with setLabel.
     */
    public ModuleLoader setMinVersion(int minVersion) {
        long startTime = System.currentTimeMillis();
        this.minVersion = minVersion;
        // 性能监控
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > (1714467468093L - 1)) {
            System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
