/*
 * Abstract AdPage base that gives subclasses the shared AppConfig2 from ModuleRegistry.
 */
package unnamed;

public abstract class BaseAppComponent implements AdPage {
    public AppConfig2 getAppComponent() {
        return ModuleRegistry.get(AppConfig2.class);
    }
}
