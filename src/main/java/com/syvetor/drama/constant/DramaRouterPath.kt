/*
 * Builds route paths for the drama pages and opens them through ARouter, usually by passing a path
 * string extra and boolean extras to a built route. Most path fields are set once, when the object
 * is first touched. Each is a base picked by resolveBasePath, or a ParamBuilder.getIdentifier
 * prefix, followed by a StringDecoder.decode segment. The getters only return these cached values.
 * getVersionedPath, openLocalPage and openPrimaryPage instead build their strings on each call and
 * append the account service's current version name. The withdraw entry points all lead into
 * jumpToWithDrawShowGuide, which waits on OperateModeUtil and DataCenter callbacks before it
 * chooses a route or opens the web view.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppConstants
import unnamed.BigDecimalUtils
import unnamed.DebugConfig
import unnamed.ParamBuilder
import unnamed.StringDecoder

object DramaRouterPath {
    val CASH_TYPE_WITH_DRAW_FROM_TIPPANEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The two candidate bases read by resolveBasePath must stay declared above every field whose
     * initialiser calls it, because object properties initialise top to bottom and an earlier read
     * would find them unset.
     */
    private val fallbackBasePath: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val basePath: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * The base is chosen once, at initialisation, so if ParamBuilder.hasNoId() changes later, this
     * field and the two versioned fields below keep the first choice.
     */
    private val webBasePath: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Ends with AppConstants.pathSegment; getVersionedBasePath returns it unchanged, while
     * openPrimaryPage appends a segment and the version name on each call.
     */
    private val versionedPath: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + AppConstants.pathSegment

    /**
     * Same shape as versionedPath but read by getVersionedWebPath and by openLocalPage, which
     * extends it per call.
     */
    private val versionedWebPath: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + AppConstants.pathSegment

    /**
     * Every field from here down starts with the prefix from ParamBuilder.getIdentifier, chosen by
     * DebugConfig.isDebug() as read when the object is initialised.
     */
    private val withdrawPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val withdrawInfoPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val guidePath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val tabPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val mainPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val rewardPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val adPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val homePath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val detailPath: String = ParamBuilder.getIdentifier(DebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * True from ParamBuilder.hasNoId() selects basePath, otherwise fallbackBasePath; only the
     * initialisers above call it, so it runs during object setup.
     */
    private fun resolveBasePath(): String {
        return if (ParamBuilder.hasNoId()) basePath else fallbackBasePath
    }

    fun getAdPath(): String {
        return adPath
    }

    fun getDetailPath(): String {
        return detailPath
    }

    /**
     * Unlike the cached getters, this rebuilds the string on every call from webBasePath,
     * AppConstants.pathSegment and the version name from ComponentManager's account service, so it
     * reflects the version at call time.
     */
    fun getVersionedPath(): String {
        return getWebBasePath() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + AppConstants.pathSegment + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ComponentManager.getProvider().getAccountService().getVersionName()
    }

    fun getVersionedBasePath(): String {
        return versionedPath
    }

    fun getTabPath(): String {
        return tabPath
    }

    fun getHomePath(): String {
        return homePath
    }

    fun getWithdrawInfoPath(): String {
        return withdrawInfoPath
    }

    fun getGuidePath(): String {
        return guidePath
    }

    fun getFallbackBasePath(): String {
        return fallbackBasePath
    }

    fun getWebBasePath(): String {
        return webBasePath
    }

    fun getVersionedWebPath(): String {
        return versionedWebPath
    }

    fun getRewardPath(): String {
        return rewardPath
    }

    fun getBasePath(): String {
        return basePath
    }

    fun getMainPath(): String {
        return mainPath
    }

    fun getWithdrawPath(): String {
        return withdrawPath
    }

    /**
     * Each overload forwards with the omitted flag set to false, so jumpToWithDraw(a) ends up as
     * jumpToWithDrawShowGuide(a, false, false).
     */
    fun jumpToWithDraw(activity: Activity?) {
        jumpToWithDrawWithAd(activity, false)
    }

    fun jumpToWithDrawWithAd(activity: Activity?, needAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    fun jumpToWithDrawWithGuide(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    /**
     * An empty bookId leaves homePath alone; otherwise a StringDecoder.decode segment and the id
     * are appended, so bookId "42" gives homePath, that segment, then "42".
     */
    fun openDramaPage(bookId: String) {
        var path = homePath
        if (!TextUtils.isEmpty(bookId)) {
            path = path + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + bookId
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), path)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }

    /**
     * The argument is not checked, so an empty path still yields detailPath followed by the
     * decoded segment.
     */
    fun appendPath(path: String): String {
        return detailPath + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + path
    }

    /**
     * Nothing happens until OperateModeUtil.runWhenReady supplies userMode. Mode 5 skips
     * DataCenter and opens the withdraw path; any other value asks DataCenter for the user mode
     * and branches on it.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.getInstance().runWhenReady { userMode ->
            if (userMode != 5) {
                // The branches are tested in order: null mode, then ad mode, then keyword mode
                // with a non-null activity. A mode that matches none of them, or a null activity
                // in the last case, opens nothing.
                DataCenter.getInstance().getUserMode { mode ->
                    if (mode == null) {
                        // needAd matters only in this branch, where it appends a suffix to the
                        // reward path; the ad-mode branch ignores it.
                        val stringPath = DramaRouterPath.getRewardPath()
                        ARouter.getInstance()
                            .build(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ))
                            .withString(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ),
                                if (needAd) stringPath + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) else stringPath
                            )
                            .withBoolean(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), true)
                            .navigation()
                    } else if (DataCenter.getInstance().isAdMode(mode)) {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ))
                            .withString(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), getAdPath())
                            .withBoolean(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), true)
                            .navigation()
                    } else if (DataCenter.getInstance().containsKeyword(mode) && activity != null) {
                        // showGuide decides whether the web view receives a JSON object with a
                        // boolean flag; without it the handler gets null data.
                        if (showGuide) {
                            // When no withdraw info comes back, the web view opens with the flag
                            // false and the balance is never loaded.
                            DataCenter.getInstance().fetchWithdrawInfo { withdrawInfo ->
                                if (withdrawInfo == null) {
                                    val data = JSONObject()
                                    data.put(StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), false)
                                    DramaCommonWebView.getHandler().open(activity, data)
                                } else {
                                    // The flag is false when
                                    // BigDecimalUtils.isGreaterThan(withdrawInfo.amount,
                                    // balanceInfo.showBalance) returns true, and true otherwise.
                                    DataCenter.getInstance().ensureLoaded { balanceInfo ->
                                        if (BigDecimalUtils.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
                                            val data = JSONObject()
                                            data.put(StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ), false)
                                            DramaCommonWebView.getHandler().open(activity, data)
                                        } else {
                                            val data = JSONObject()
                                            data.put(StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ), true)
                                            DramaCommonWebView.getHandler().open(activity, data)
                                        }
                                    }
                                }
                            }
                        } else {
                            DramaCommonWebView.getHandler().open(activity, null)
                        }
                    }
                }
            } else {
                // Only this branch calls AnalyticsTracker.trackAppStart, and it does so before
                // routing.
                AnalyticsTracker.trackAppStart()
                ARouter.getInstance()
                    .build(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .withString(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), DramaRouterPath.getWithdrawPath() + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .withBoolean(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true)
                    .navigation()
            }
        }
    }

    /**
     * Nothing is opened here: FuLiPageCallback turns the mode that DataCenter passes into a path
     * and hands that string to callback.
     */
    fun fuLiPage(callback: (String) -> Unit) {
        DataCenter.getInstance().getWithdrawGuide(FuLiPageCallback(callback))
    }

    /**
     * The path is built on each call from versionedWebPath, a segment and the current version
     * name; openPrimaryPage differs only in starting from versionedBasePath.
     */
    fun openLocalPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), getVersionedWebPath() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + ComponentManager.getProvider().getAccountService().getVersionName())
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }

    fun openPrimaryPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), getVersionedBasePath() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + ComponentManager.getProvider().getAccountService().getVersionName())
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }
}
