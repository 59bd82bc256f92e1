/*
 * Two public static flags, both false until assigned, each read by its own getter.
 */
package unnamed;

public final class RuntimeFlags {
    public static boolean set, ready;

    public static boolean isSet() { return set; }
    public static boolean defaultReady() { return ready; }
}
