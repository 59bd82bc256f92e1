/*
 * Resolves a numeric operate mode for the current user and caches it, alongside a second "real"
 * mode. getOperateMode and getRealOperateMode hand back the cached value when it is nonzero;
 * otherwise they ask DataCenter for a mode string, map it to a MODE_ constant on the main thread,
 * store it and pass it on. The boolean helpers and aliases funnel into these two methods, while
 * the synchronous checks only read what has been cached so far. Operate wraps a resolved mode to
 * choose the success dialog shown in DramaPlayActivity.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.PermissionRequestDialog
import unnamed.UserCenterData
import unnamed.MainThread2
import unnamed.StringDecoder

class OperateModeUtil {

    companion object {

        /**
         * Cached result of getOperateMode; stays MODE_NONE until the first lookup finishes, and
         * lives in the companion so every instance shares it.
         */
        private var operateMode: Int = 0
        /**
         * Cached result of getRealOperateMode, read directly by isRealMode6, isRealMode7 and the
         * isXxxMode aliases.
         */
        private var realOperateMode: Int = 0

        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
        const val MODE_6 = 6
        const val MODE_7 = 7

        //0：空 是实时查询 取 userMode 并处理
        private const val MODE_NONE = 0

        /**
         * Returns the instance held by SingletonHolder, created when that holder is first touched.
         */
        fun getInstance(): OperateModeUtil {
            return OperateModeUtil.SingletonHolder.instance
        }
        @get:JvmName("instance") val instance get() = getInstance()
    }

    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_3)
        }
    }

    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_4)
        }
    }

    /**
     * Unlike the mode-based checks, this reads DataCenter.checkLotteryAndLevelWithdraw directly
     * and ignores both cached modes.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw {
            callback.invoke(it == 1)
        }
    }

    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_3 || it == MODE_6 || it == MODE_7)
        }
    }

    /**
     * Synchronous read of the cached real mode, so it is false until getRealOperateMode has
     * resolved.
     */
    fun isRealMode6(): Boolean {
        return realOperateMode == MODE_6
    }

    fun isRealMode7(): Boolean {
        return realOperateMode == MODE_7
    }

    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_3 || it == MODE_6 || it == MODE_7)
        }
    }

    /**
     * Delivers the operate mode through callback, posted via MainThread2. Calls made before a
     * result is cached each start their own DataCenter query.
     */
    fun getOperateMode(callback: (Int) -> Unit) {
        if (operateMode != MODE_NONE) {
            MainThread2.runOnMainThread({ callback.invoke(operateMode) }, false)
            return
        }
        DataCenter.getInstance().getUserMode {
            MainThread2.runOnMainThread({
                // An empty or null mode string falls back to membership: members get MODE_2,
                // everyone else MODE_1.
                if (it.isNullOrEmpty()) {
                    DataCenter.getInstance().isMemberUser {
                        if (it) {
                            operateMode = MODE_2
                            callback.invoke(operateMode)
                        } else {
                            operateMode = MODE_1
                            callback.invoke(operateMode)
                        }
                    }
                } else {
                    // Markers are checked in order and the first one contained wins, so a string
                    // holding several maps to the earliest; no match gives MODE_1.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_3
                        callback.invoke(operateMode)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_4
                        callback.invoke(operateMode)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_5
                        callback.invoke(operateMode)
                    } else {
                        operateMode = MODE_1
                        callback.invoke(operateMode)
                    }
                }
            }, false)

        }
        // Starts resolving the real mode right after dispatching the user-mode query, without
        // waiting for it; the cached path above returns before reaching this.
        getRealOperateMode()
    }

    /**
     * These aliases behave exactly like getOperateMode, and observe likewise forwards to
     * getAllOperateMode.
     */
    fun fetchMode(callback: (Int) -> Unit) = getOperateMode(callback)
    fun requestMode(callback: (Int) -> Unit) = getOperateMode(callback)
    fun withOperateMode(callback: (Int) -> Unit) = getOperateMode(callback)
    fun runWhenReady(callback: (Int) -> Unit) = getOperateMode(callback)
    fun execute(callback: (Int) -> Unit) = getOperateMode(callback)
    fun executeAfterOperate(callback: (Int) -> Unit) = getOperateMode(callback)
    fun registerCallback(callback: (Int) -> Unit) = getOperateMode(callback)
    fun registerListener(callback: (Int) -> Unit) = getOperateMode(callback)
    fun addModeListener(callback: (Int) -> Unit) = getOperateMode(callback)
    fun onModeChanged(callback: (Int) -> Unit) = getOperateMode(callback)
    fun observe(callback: (Int, Int) -> Unit) = getAllOperateMode(callback)

    /**
     * Reads the cache only, so it is false before getOperateMode has resolved.
     */
    fun isOperateMode5(): Boolean {
        return operateMode == MODE_5

    }


    /**
     * Resolves the operate mode first, then the real mode, and reports both together; a null
     * callback still fills both caches.
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        getOperateMode { mode ->
            getRealOperateMode {
                callback?.invoke(mode, it)
            }
        }
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_2)
        }
    }

    /**
     * Same caching scheme as getOperateMode, but backed by DataCenter.realUserMode and its own
     * mapping.
     */
    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            MainThread2.runOnMainThread({ callback?.invoke(realOperateMode) }, false)
            return
        }
        DataCenter.getInstance().realUserMode {
            MainThread2.runOnMainThread({
                // Here an empty or null string maps to MODE_3 instead of consulting membership.
                if (it.isNullOrEmpty()) {
                    realOperateMode = MODE_3
                    callback?.invoke(MODE_3)
                } else {
                    // Five markers checked in order give MODE_6, MODE_7, MODE_3, MODE_4 and
                    // MODE_5; the first contained one wins, otherwise MODE_1.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_6
                        callback?.invoke(MODE_6)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_7
                        callback?.invoke(MODE_7)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_3
                        callback?.invoke(MODE_3)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_4
                        callback?.invoke(MODE_4)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_5
                        callback?.invoke(MODE_5)
                    } else {
                        realOperateMode = MODE_1
                        callback?.invoke(MODE_1)
                    }
                }
            }, false)
        }

    }





    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw {
            callback.invoke(it == 2)
        }
    }

    /**
     * True only when operateMode is already cached as MODE_4 and DataCenter reports ready.
     */
    fun isOperateMode4Ready(): Boolean {
        return operateMode == MODE_4 && DataCenter.getInstance().isReady()
    }

    /**
     * Pure comparisons against the passed mode, independent of the cache.
     */
    fun isMode5(mode: Int): Boolean {
        return mode == MODE_5
    }

    fun isMode1(mode: Int): Boolean {
        return mode == MODE_1
    }

    fun isMode4(mode: Int): Boolean {
        return mode == MODE_4
    }

    /**
     * Synonyms over the cached real mode; each returns false until getRealOperateMode has
     * resolved.
     */
    fun isAllWithdrawMode() = isRealMode6()
    fun isAllWithdrawAdMode() = isRealMode7()
    fun isWithdrawThresholdMode() = realOperateMode == MODE_3
    fun isFullMode() = isRealMode6()
    fun isExtendedMode() = isRealMode7()
    fun isBasicMode() = realOperateMode == MODE_3

    /**
     * Wraps the resolved operate mode in an Operate before handing it to callback.
     */
    fun operate1(callback: (Operate) -> Unit) = getOperateMode { callback(Operate(it)) }

    class Operate(val mode: Int) {
        /**
         * Only MODE_4 hides the double dialog.
         */
        val showDoubleDialog get() = mode != MODE_4
        /**
         * A cached real MODE_6 takes precedence over mode; then MODE_2, MODE_3 and MODE_5 each get
         * their own dialog, and any other mode, e.g. MODE_4, gets dialog 1. The chosen dialog's
         * helper becomes data after data.vipInfo is set to episode; null data leaves helper null.
         */
        fun recoverySuccessMovieTicketDialog(activity: DramaPlayActivity, episode: DramaItem.Episode, data: UserCenterData?): PermissionRequestDialog =
            when {
                getInstance().isRealMode6() -> activity.successMovieTicketDramaDialog6
                mode == MODE_2 -> activity.successMovieTicketDramaDialog2
                mode == MODE_3 -> activity.successMovieTicketDramaDialog3
                mode == MODE_5 -> activity.successMovieTicketDramaDialog5
                else -> activity.successMovieTicketDramaDialog1
            }.apply { helper = data?.also { it.vipInfo = episode } }
    }

    object SingletonHolder {
        val instance = OperateModeUtil()
    }

    /**
     * Source-only marker for types carrying an operate mode value, with no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

}
