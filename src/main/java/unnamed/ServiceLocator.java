/*
 * Returns the CodeProvider module registered for the class in ModuleRegistry2.
 */
package unnamed;

public class ServiceLocator {
    public static <T extends CodeProvider> T getService(Class<T> cls) {
        return ModuleRegistry2.getModule(cls);
    }
}
