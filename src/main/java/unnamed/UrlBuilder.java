package unnamed;

/** Host and URL helpers: DeviceInfo3 holds them under other names. */
public class UrlBuilder extends DeviceInfo3 {
    public static String build(String host, String funName, String name) { return buildTokenString(host, funName, name); }

    public static String getHost() { return getMacAddress(); }
}
