/*
 * Plain record linking a name, code and source key to loader and provider classes.
 */
package unnamed;

public class AdClassEntry {
    public String name;
    public int code;
    public String sourceKey;
    public Class<?> loaderClass;
    public Class<?> providerClass;
}
