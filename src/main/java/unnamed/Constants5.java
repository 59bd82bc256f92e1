/*
 * Two int constants, MAX_BYTES and PLATFORM_ID, both set to 1.
 */
package unnamed;

public interface Constants5 {
    int MAX_BYTES = 1;
    int PLATFORM_ID = 1;
}
