/*
 * Exposes AppConfig.StoragePaths under this interface as an empty subclass.
 */
package unnamed;

public interface StorageConstants {
    class StoragePaths extends AppConfig.StoragePaths {
    }
}
