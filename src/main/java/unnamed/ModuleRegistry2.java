/*
 * Holds one instance per service interface, keyed by the interface's canonical name and built
 * reflectively while the class initialises. The static block calls registerModule for each
 * interface, getModule looks an instance up by interface class, and initModules passes the
 * Application and Settings2 to every stored instance. Because all instances are built in the
 * static initializer, the first use of this class creates them before getModule or initModules can
 * run.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.baidu.BaiduModule;
import com.talratra.guang.content.base.ContentBaseModule;
import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry2 {

    /**
     * Hashtable is synchronized and rejects null keys and values. registerModule stores only
     * non-null instances, so an interface that could not be built shows up as an absent key.
     */
    private static final Map<String, CodeProvider> modules = new Hashtable<>();

    static {
        // Order matters: a later registerModule with the same key replaces an earlier entry. The
        // AppContextProvider entry made here is overwritten if the ContentBaseModule class below
        // instantiates, and kept otherwise.
        registerModule(AppContextProvider.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(ContentBridge.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(ContentView.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(ContentSource2.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // the content modules the tree holds, by class: the base module (its name above is a hidden string) and Baidu
        registerModule(AppContextProvider.class.getCanonicalName(), ContentBaseModule.class.getName());
        // The class literal makes the class name resolvable, so only instantiation itself can fail
        // here; on failure the fallback name is tried.
        registerModule(ContentLoaderFactory.class.getCanonicalName(), BaiduModule.class.getName());
    }

    /**
     * Returns null for an interface with no entry. The cast is unchecked, so a wrong type is not
     * caught here but surfaces as ClassCastException where the caller uses the result.
     */
    public static <T extends CodeProvider> T getModule(Class<T> clazz) {
        long l = System.currentTimeMillis();
        CodeProvider module = modules.get(clazz.getCanonicalName());
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return (T) module;
    }

    public static void initModules(Application app, Settings2 settings) {
        long l = System.currentTimeMillis();
        // Hashtable iteration order is unspecified, so no module's init can rely on another module
        // having been initialised first.
        for (Map.Entry<String, CodeProvider> item : modules.entrySet()) {
            CodeProvider module = item.getValue();
            if(module != null) {
                module.init(app, settings);
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    // Instantiates the given implementation class, falling back to a name derived from the interface
    private static void registerModule(String name, String className) {
        long l = System.currentTimeMillis();
        CodeProvider object = null;

        // Class.newInstance needs an accessible no-argument constructor. Any failure, including a
        // class that is not a CodeProvider, is caught, and the fallback name is the interface name
        // with a fixed suffix appended.
        try {
            object = (CodeProvider)Class.forName(className).newInstance();
        } catch (Exception e) {
            try {
                object = (CodeProvider)Class.forName(name + StringDecoder.decode(new byte[] {}, new byte[] {})).newInstance();
            } catch (Exception fallbackError) {
                object = null;
            }
        }

        // When both attempts fail nothing is stored, so an earlier entry under the same key stays
        // in place.
        if(object != null) {
            modules.put(name, object);
        }

        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
