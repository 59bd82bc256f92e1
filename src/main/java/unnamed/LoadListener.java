/*
 * Interface that adds nothing to ImageLoadCallback; it only gives it another name.
 */
package unnamed;

public interface LoadListener extends ImageLoadCallback {
}
