package unnamed;

// Base of the loader pools that still go by this name; the pool itself is AdLoaderRepository.
public abstract class AdLoaderCache3 extends AdLoaderRepository {
    public AdLoaderCache3() {
    }

    public AdLoaderCache3(String tag) {
        super(tag);
    }

    public static ConfigProvider getConfig() {
        return getSharedConfigProvider();
    }
}
