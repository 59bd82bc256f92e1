/*
 * Binds four key classes to implementation classes in ModuleRegistry, using each key class's
 * canonical name as the registry key. bindAll makes the four bindClassAlias calls in a fixed
 * order, and each method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

public class ClassAliasBinder {
    // Registers the implementation class under the canonical name of the key class
    private static void bindClassAlias(Class<?> keyClass, Class<?> implClass) {
        long currentTimeMillis = System.currentTimeMillis();
        implClass.getCanonicalName();
        ModuleRegistry.register(keyClass.getCanonicalName(), implClass);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call once to register all four pairs; because the registry is keyed by canonical name, each
     * key class here maps to exactly one implementation.
     */
    public static void bindAll() {
        long currentTimeMillis = System.currentTimeMillis();
        bindClassAlias(AppConfig2.class, AppConfigProvider.class);
        bindClassAlias(DeviceInfoService.class, SdkInitHelper.class);
        bindClassAlias(AdLoader2.class, SceneAdLoader.class);
        bindClassAlias(UserService.class, SdkFacade.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
