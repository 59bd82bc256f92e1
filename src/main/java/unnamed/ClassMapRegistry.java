/*
 * Maps each service type's canonical name to the class ModuleRegistry should supply for it,
 * covering payment, billing, API config, ad launch and login.
 */
package unnamed;

/**
 * 在这里注册的内容都交给模块管理了
 *
 */
public class ClassMapRegistry {

    /**
     * The key is the first class's canonical name, so lookups must use that same name string.
     */
    private static void registerMapping(Class<?> real, Class<?> delegate) {
        ModuleRegistry.register(real.getCanonicalName(), delegate);
    }

    public static void registerAll() {
        registerMapping(AuthPayApi.class, AlipayBridge.class);
        registerMapping(InnerBuyService.class, BillingWrapper.class);
        registerMapping(ApiConfig.class, SdkInitializer.class);

        registerMapping(AdLaunchService.class, AdLauncher.class);

        registerMapping(LoginService.class, WeChatAuthPayHandler.class);
    }
}
