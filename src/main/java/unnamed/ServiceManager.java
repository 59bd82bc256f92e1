/*
 * Looks up an AppInfoProvider2 module by class through ModuleRegistry.
 */
package unnamed;

public class ServiceManager {
    public static <T extends AppInfoProvider2> T getService(Class<T> cls) {
        return ModuleRegistry.get(cls);
    }
}
