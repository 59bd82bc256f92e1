package unnamed;

public class AdClassEntry {
    public String name;
    public int code;
    public String sourceName;
    public String sourceKey;
    public int sourceCode;
    public Class<?> loaderClass;
    public Class<?> providerClass;
    public Class<?> adapterClass;
    public Class<?> loaderFactoryClass;
}
