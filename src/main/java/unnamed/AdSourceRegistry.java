/*
 * Keeps one process-wide registry of ad-platform controllers, built from a config provider on
 * first access and optionally starting every controller's load. Construction registers a fixed
 * series of platforms: each one whose required values are all non-empty is resolved through a
 * factory, with a placeholder controller stored when the factory has none. Real controllers are
 * recorded by upper-case name once a version check passes. Later, registerConfigs adds platforms
 * described by the config manager, either by reflective instantiation of a class from the static
 * class table or by the same factory path. Callers then look controllers up by name, start them
 * singly or all at once under a per-name lock, and receive load outcomes through an
 * AdInitListener.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源注册中心
 * 统一管理广告平台的注册和初始化
 *
 */
public class AdSourceRegistry {

    /**
     * The single shared registry, set once by getInstance and read by requireInstance.
     */
    private static AdSourceRegistry instance;
    /**
     * Maps a platform name to a controller class, used by registerConfigs and instantiateSource
     * for reflective creation; it is static, so all callers share it.
     */
    private static final Map<String, Class<? extends BaseAdController>> sourceClasses = new HashMap<String, Class<? extends BaseAdController>>();
    /**
     * Holds entries added through addConfig, keyed by entry name; a later entry with the same name
     * replaces the earlier one.
     */
    private static final Map<String, AdClassEntry> configs = new HashMap<String, AdClassEntry>();
    /**
     * Field initializers run before the constructor body, so this copies whatever config names
     * exist at construction. Entries added later through addConfig are not in this array, and
     * initAll walks only these names.
     */
    private final String[] platformNames = configs.keySet().toArray(new String[0]);
    /**
     * Maps a key to a controller. registerSource stores under the name passed in, while reflective
     * creation stores under the controller's own getAdType(), so the two paths can use different
     * keys.
     */
    private Map<String, BaseAdController> adSources;
    private AdConfig5 configProvider;
    /**
     * Upper-case names of platforms that registered successfully. registerConfigs skips any config
     * name found here, so a match depends on the config name also being upper-case.
     */
    private Set<String> loadedNames;
    /**
     * Guards initAll so its load pass runs at most once per registry.
     */
    private boolean loaded = false;


    /**
     * The constructor is private; only getInstance creates the registry.
     */
    private AdSourceRegistry(AdConfig5 provider) {
        this.configProvider = provider;
        this.loadedNames = new HashSet<String>();
        // Both fields must be set before this call, since registerDefaults reads configProvider
        // for every platform and adds to loadedNames.
        registerDefaults();
    }

    /**
     * Returns whether platformName resolved to a real controller. If any required value is null or
     * empty, it returns false without touching adSources; for example, the values ("id", "") stop
     * at the check. Otherwise the controller or placeholder is stored. The upper-case name joins
     * loadedNames only when the controller is real and checkVersion returns, and checkVersion may
     * throw instead.
     */
    private boolean registerSource(String platformName, String... requiredKeys) {
        long startTime = System.currentTimeMillis();

        if (anyEmpty(requiredKeys)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // loadAdSource stores even a placeholder, so getSource returns non-null for a platform the
        // factory could not supply.
        boolean isReal = loadAdSource(platformName);
        if (isReal && checkVersion(platformName)) {
            loadedNames.add(platformName.toUpperCase());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isReal;
    }

    /**
     * Resolves the controller and stores it under platformName, replacing any earlier entry with
     * that key. The result is false exactly when findOrCreateSource fell back to
     * PlatformAdStrategy.
     */
    private boolean loadAdSource(String platformName) {
        long startTime = System.currentTimeMillis();

        BaseAdController adz = findOrCreateSource(platformName);
        adSources.put(platformName, adz);
        boolean result = !(adz instanceof PlatformAdStrategy);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Creates a controller from the class registered under platformKey. An unknown key throws
     * IllegalArgumentException before any key check, and empty required values only log a warning.
     * A constructor failure is logged and swallowed, leaving adSources and loadedNames unchanged.
     */
    private void instantiateSource(String platformKey, String... requiredKeys) {
        long startTime = System.currentTimeMillis();

        Class<? extends BaseAdController> adClass = sourceClasses.get(platformKey);
        if (adClass == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (anyEmpty(requiredKeys)) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BaseAdController instance = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any exception it
                // raises lands in the catch below.
                instance = adClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.warn(null, adClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (instance != null) {
                // The controller is stored under its own type, not platformKey, while loadedNames
                // records platformKey in upper case.
                adSources.put(instance.getAdType(), instance);
                loadedNames.add(platformKey.toUpperCase());
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method is static, so entries can be added before any registry exists; a null config or
     * an empty name is ignored. Entries added after a registry is built do not reach that
     * registry's platformNames.
     */
    public static void addConfig(AdClassEntry config) {
        long startTime = System.currentTimeMillis();

        if (config != null && !TextUtils.isEmpty(config.name)) {
            configs.put(config.name, config);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks only when AppBootstrap.isLogEnabled(); otherwise it returns true at once. With the
     * check on, an installed version code lower than the expected one throws a RuntimeException
     * naming the platform and the expected version name. For example, actual 300 against expected
     * 310 throws, while 310 or higher passes, and a null actual also passes. It returns true
     * whenever it does not throw.
     */
    private boolean checkVersion(String platformKey) {
        long startTime = System.currentTimeMillis();

        if (AppBootstrap.isLogEnabled()) {
            AdVersionRegistry.VersionInfo actual = AdVersionRegistry.resolveInfo(platformKey);
            AdVersionRegistry.VersionInfo expected = AdVersionRegistry.getVersionInfo(platformKey);

            if (actual != null && actual.getCode() < expected.getCode()) {
                RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected.getName());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462918L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * A null listener is allowed and simply receives nothing.
     */
    private void notifyListener(AdInitListener listener, boolean success, String message) {
        long startTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onResult(success, message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true if at least one value is null or empty by TextUtils.isEmpty, stopping at the
     * first such value. A null or zero-length array counts as not empty, so callers with no values
     * proceed. Example: ("a", "", "b") returns true at the second value, while ("a", "b") returns
     * false.
     */
    private boolean anyEmpty(String... values) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        if (values != null && values.length != 0) {
            for (String value : values) {
                if (TextUtils.isEmpty(value)) {
                    result = true;
                    break;
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Clears adSources, creating it on the first run, then registers each built-in platform with
     * the provider values it needs. registerSource skips any platform whose values are empty, and
     * loads begin only if canLoadAds allows them.
     */
    private void registerDefaults() {
        long startTime = System.currentTimeMillis();

        if (adSources == null) {
            adSources = new HashMap<String, BaseAdController>();
        } else {
            adSources.clear();
        }

        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getMuteFlag());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSceneNameValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getPackageValue());
        // A platform given two values registers only when both are non-empty.
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTagNameValue(), configProvider.getExtraInfoValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTargetClassValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getRetryValue(), configProvider.getPageAdTitle());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.isSkipSplashFlag());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTrackingIdValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTrackingIdOrDefault());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getIconUrlValue(), configProvider.getLanguageValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFallbackIdValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getPrimaryTitle());
        // This platform's key check uses a fixed string rather than a provider value, so it does
        // not depend on the provider's settings.
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getCoverUrlValue());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFallbackChain());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSceneResolved(), configProvider.getGatewayValue());

        // Runs initAll from inside the constructor only when a config exists and the user manager
        // does not ask for cached mode; otherwise initAll must be called later.
        if (canLoadAds()) {
            initAll();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the registry by double-checked locking on the class. The provider is used only by
     * the call that creates the registry; later calls return the existing one and ignore their
     * argument.
     */
    public static AdSourceRegistry getInstance(AdConfig5 provider) {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (AdSourceRegistry.class) {
                if (instance == null) {
                    instance = new AdSourceRegistry(provider);
                }
            }
        }
        AdSourceRegistry result = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns false when AppBootstrap has no config yet or UserManager2 reports shouldUseCache(),
     * and true otherwise.
     */
    private boolean canLoadAds() {
        long startTime = System.currentTimeMillis();

        if (AppBootstrap.getConfig() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        UserManager2 userMgr = UserManager2.getInstance();
        if (userMgr.shouldUseCache()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Meant for callers that expect the registry to exist already; it throws a RuntimeException if
     * getInstance has not yet created it.
     */
    public static AdSourceRegistry requireInstance() {
        long startTime = System.currentTimeMillis();

        AdSourceRegistry result = instance;
        if (result == null) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Performs the same reflective creation as instantiateSource, without the class lookup or key
     * checks. A creation failure prints a stack trace and leaves the state unchanged.
     */
    private void createSource(String platformKey, Class<? extends BaseAdController> adClass) {
        long startTime = System.currentTimeMillis();

        BaseAdController instance = null;
        try {
            instance = adClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance != null) {
            adSources.put(instance.getAdType(), instance);
            loadedNames.add(platformKey.toUpperCase());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a read-only view backed by loadedNames, so later registrations show through it;
     * writing to the view throws UnsupportedOperationException.
     */
    public Set<String> getLoadedNames() {
        long startTime = System.currentTimeMillis();

        Set<String> result = Collections.unmodifiableSet(loadedNames);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Asks AdLoaderFactory8 for a controller. When the factory returns null, this logs an error
     * and returns a new PlatformAdStrategy for the type, so the result is not null. Each miss
     * creates a fresh placeholder.
     */
    public BaseAdController findOrCreateSource(String adPlatformType) {
        long startTime = System.currentTimeMillis();

        BaseAdController ad = AdLoaderFactory8.getProvider(adPlatformType);
        if (ad != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformType);
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ad = new PlatformAdStrategy(adPlatformType);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    /**
     * Loads every controller named in platformNames once. Names with no controller or a paused
     * controller are skipped; the rest call doLoad only if, checked again under the lock, they are
     * still not paused and not ready. loaded is set after the pass even if nothing loaded, so a
     * second call does nothing.
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();

        if (loaded) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Iterates the config-entry names copied at construction, not the keys of adSources, so a
        // controller stored under a name absent from configs is not loaded here.
        for (String platformName : platformNames) {
            final BaseAdController adz = getSource(platformName);
            if (adz == null || adz.isPaused()) {
                continue;
            }

            // Locks on the name object itself, so concurrent calls passing the same String
            // instance run doLoad for this platform one at a time.
            synchronized (platformName) {
                if (!adz.isPaused() && !adz.isReady()) {
                    adz.doLoad(AppBootstrap.getAppContext(), AppBootstrap.getConfig());
                }
            }
        }
        loaded = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one platform and reports through listener. It reports false with a message if no
     * controller is stored, true with an empty message if the controller is paused, and otherwise
     * the controller's own load result through dispatchCallback. Unlike initAll, it calls load
     * even when the controller is already ready.
     */
    public void initSource(String platformName, final AdInitListener listener) {
        long startTime = System.currentTimeMillis();

        BaseAdController adz = getSource(platformName);
        if (adz == null) {
            notifyListener(listener, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adz.isPaused()) {
            notifyListener(listener, true, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (platformName) {
            // The paused state is checked again inside the lock because it may have changed
            // between the first check and taking the lock.
            if (!adz.isPaused()) {
                adz.load(AppBootstrap.getAppContext(), AppBootstrap.getConfig(), new BaseAdController.LoadCallback() {
                    @Override
                    public void onResult(boolean success, String error) {
                        long callbackStart = System.currentTimeMillis();
                        dispatchCallback(AdSourceRegistry.this, listener, success, error);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1714467462917L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                notifyListener(listener, true, "");
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A plain map lookup that returns null when nothing is stored under platformName.
     */
    public BaseAdController getSource(String platformName) {
        long startTime = System.currentTimeMillis();

        BaseAdController result = adSources.get(platformName);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Registers platforms from AdSourceConfigManager that are not yet in loadedNames. For each
     * one, the non-empty values among appId, appKey and appSecret are gathered in that order; for
     * example, appId "a", appKey "" and appSecret "s" give two keys. Names with a class in
     * sourceClasses go through reflective instantiation, and the rest go through registerSource.
     */
    public void registerConfigs() {
        long startTime = System.currentTimeMillis();

        AdSourceConfigManager configMgr = AdSourceConfigManager.getInstance();
        Map<String, AdSourceIDConfig> configSet = configMgr.getConfigs();

        for (String name : configSet.keySet()) {
            AdSourceIDConfig config = configSet.get(name);
            // Null entries and already-loaded names are logged and skipped, so repeated calls do
            // not register loaded platforms again.
            if (loadedNames.contains(name) || config == null) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> keys = new ArrayList<String>();
            if (!TextUtils.isEmpty(config.appId)) {
                keys.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                keys.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                keys.add(config.appSecret);
            }

            // Empty values were dropped above, so the array holds none. A config with all three
            // empty yields a zero-length array, which anyEmpty treats as not empty, so
            // registration still proceeds.
            String[] keysArray = keys.toArray(new String[0]);

            if (AppBootstrap.isLogEnabled()) {
                // Only the platform and the number of keys are logged, never the key values
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + " " + config.platform);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + " " + keysArray.length);
            }

            // The check uses the config name, but instantiateSource looks up config.platform and
            // throws IllegalArgumentException if that key has no class.
            if (sourceClasses.containsKey(name)) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                instantiateSource(config.platform, keysArray);
            } else {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerSource(config.platform, keysArray);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the current controllers into a new list, so callers may change it without affecting
     * the registry; the order follows HashMap iteration and is unspecified.
     */
    public List<BaseAdController> getAllSources() {
        long startTime = System.currentTimeMillis();

        List<BaseAdController> result = new ArrayList<BaseAdController>(adSources.values());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Passes status to reportStatus on every stored controller, placeholders included; if the map
     * is null, only a warning is logged.
     */
    public void updateAllSources(boolean status) {
        long startTime = System.currentTimeMillis();

        if (adSources == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (BaseAdController adz : adSources.values()) {
                adz.reportStatus(status);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts doLoad for one platform without the readiness check that initAll makes, so a
     * controller that is already ready loads again. A missing or paused controller is ignored.
     */
    public void preloadSource(String platformName) {
        long startTime = System.currentTimeMillis();

        BaseAdController adz = getSource(platformName);
        if (adz == null || adz.isPaused()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462918L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (platformName) {
            if (!adz.isPaused()) {
                adz.doLoad(AppBootstrap.getAppContext(), AppBootstrap.getConfig());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static bridge that initSource's callback uses to reach the given registry's private
     * notifyListener.
     */
    public static void dispatchCallback(AdSourceRegistry registry, AdInitListener listener, boolean status, String msg) {
        long startTime = System.currentTimeMillis();

        registry.notifyListener(listener, status, msg);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry added through addConfig under that exact name, or null when there is none.
     */
    @Nullable
    public static AdClassEntry getConfigEntry(String platformName) {
        long startTime = System.currentTimeMillis();

        AdClassEntry result = configs.get(platformName);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
