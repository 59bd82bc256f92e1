/*
 * Singleton around MMKV. init must run with the app context before getMmkv or getStore, which are
 * identical and open the instance for the given id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MmkvProvider {
    private static final MmkvProvider INSTANCE = new MmkvProvider();

    public static MmkvProvider getInstance() { return INSTANCE; }
    public void init() { MMKV.initialize(AppBootstrap.getAppContext()); }
    public MMKV getMmkv(String id) { return MMKV.mmkvWithID(id); }
    public MMKV getStore(String id) { return MMKV.mmkvWithID(id); }
}
