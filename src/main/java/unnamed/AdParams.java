/*
 * Request info that stores its key as the position id, so setKey and setPositionId write the same
 * value.
 */
package unnamed;

public class AdParams extends ActivityInfo2 {
    public void setKey(String key) { setPositionId(key); }
    public String getKey() { return getPositionId(); }
}
