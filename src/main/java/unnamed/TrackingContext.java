/*
 * Process-wide mutable string for the current source, shared by all readers and writers.
 */
package unnamed;

public class TrackingContext {
    public static String currentSource = "";
}
