package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads a value through AdLoader4 and hands it to a registered callback.
 */
class UserDataManager private constructor() {

    private var hasValue = AtomicBoolean(false)
    private var pendingCallback: ((Double) -> Unit)? = null
    private val lock = Any()
    private var latestValue: Double = 0.0
    private var loader: AdLoader4? = null


    /**
     * Returns true if any of the UserUtil type checks matches userType.
     */
    fun isRestrictedUser(userType: Int): Boolean {
        return UserUtil.isUserType4(userType) ||
            UserUtil.isUserType9(userType) ||
            UserUtil.isUserType13(userType) ||
            UserUtil.isSpecialUserType(userType) ||
            UserUtil.isUserType12(userType) ||
            UserUtil.isUserType10(userType) ||
            UserUtil.isUserType14(userType)
    }

    /**
     * Start async loading with timeout.
     *
     * @param context Activity/Application context
     * @param routePath Route parameter passed to the loader
     */
    fun startLoading(context: Context, routePath: String) {
        val info = ActivityInfo2().apply {
            setContext(context)
            setRoutePath(routePath)
        }

        loader = AdLoader4(info).apply {
            setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    if (DebugConfig.isDebugMode()) {
                        // Use debug value
                        val debugValue = DramaDebug.getDebugString()
                        if (debugValue.isNotEmpty()) {
                            publish(debugValue.toDouble())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugValue.toDouble()
                            return
                        }
                    }

                    publish(loader?.getAdData()?.getValue() ?: 0.0)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + latestValue
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                    publish(0.0)
                }
            })
        }

        loader!!.loadWithTimeout(20000)
    }

    /**
     * Register callback for ready state.
     * Two-phase activation:
     * - If result ready → run immediately
     * - Else → cache for later
     */
    fun whenReady(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (hasValue.get()) {
                callback(latestValue)
            } else {
                pendingCallback = callback
            }
        }
    }

    /** Store + publish result */
    fun publish(value: Double) {
        synchronized(lock) {
            latestValue = value
            hasValue.set(true)
            pendingCallback?.invoke(latestValue)
        }
    }

    companion object {
        /** Singleton instance taken from InstanceHolder */
        private val sharedInstance = InstanceHolder.instance

        fun getInstance() = sharedInstance
    }

    object InstanceHolder { val instance = UserDataManager() }
}
