/*
 * Combines app-info provision and ad initialization into one service type.
 */
package unnamed;

public interface AdLaunchService extends AppInfoProvider2, AdInitializer {
}
