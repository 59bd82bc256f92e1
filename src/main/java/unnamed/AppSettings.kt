/*
 * Keeps one process-wide settings object that caches a string value in memory, backed by a key in
 * a named MMKV store. It can also open a routed screen that carries targetPath. Reads go through
 * the storedValue getter, which pulls from the store while the cache is empty; writes go only
 * through saveValue, which updates both. whenReady seeds the value from the provider's default id
 * before handing it to the callback.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AppSettings private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    val initialized = AtomicBoolean(false)

    var targetPath: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Empty strings are ignored, so this method can replace a saved value but never clear it.
     */
    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            storedValue = value
            val kv = MmkvProvider.getInstance().getStore(storeName)
            kv.encode(storeKey, storedValue)
        }
    }

    /**
     * Runs the callback synchronously on the caller's thread. If the provider also returns null,
     * saveValue receives an empty string and skips it, so the callback receives an empty string.
     */
    fun whenReady(callback: (String) -> Unit) {
        if (storedValue.isEmpty()) {
            saveValue(ComponentManager.getInstance()
                .getProvider()
                .getDefaultId() ?: "")
        }
        callback.invoke(storedValue)
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Does nothing while targetPath is empty; otherwise it opens the route with fixed extras and
     * passes targetPath as the last string extra.
     */
    fun navigateToTarget() {
        if (targetPath.isNotEmpty()) {
            ARouter.getInstance().build(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), " "
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), false
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), targetPath
                )
                .navigation()
        }
    }

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val storeKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmStatic
        val INSTANCE = Holder.getInstance()
    }

    /**
     * The instance is created when Holder is first loaded, and JVM class initialization makes that
     * happen once even when several threads reach it first at the same time.
     */
    object Holder {
        private val instance = AppSettings()
        fun getInstance(): AppSettings = instance
    }

    // Falls back to the persisted value while nothing is cached in memory.
    var storedValue: String = ""
        get() {
            // An empty result leaves the field empty, so every later read goes back to the store
            // until saveValue stores a non-empty value.
            if (field.isEmpty()) {
                val kv = MmkvProvider.getInstance().getStore(storeName)
                field = kv.decodeString(storeKey, "") ?: ""
            }
            return field
        }
        private set

    private fun loadDefaultId(): String {
        return ComponentManager.getInstance()
            .getProvider()
            .getDefaultId() ?: ""
    }

}
