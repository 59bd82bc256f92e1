/*
 * Returns DeviceUtils' unique id unchanged.
 */
package unnamed;

public class UserIdProvider {
    public static String getUniqueId() { return DeviceUtils.getUniqueId(); }
}
