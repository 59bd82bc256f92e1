/*
 * Chooses tip title, subtitle, button and footer text from strings decoded once at object
 * initialization. The choice depends on the cached drama index's ad config, test-group membership
 * and, for the title only, the level and survival days. Title, button and footer first prefer
 * their variant for interaction ad type 1, then the test-group variant.
 */
package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object TipStrings {

    @JvmField
    val primaryText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val secondaryText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val extraText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val noteText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /** Subtitle shown in the test group. */
    private val testFallbackSubtitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val defaultTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val footerVip = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val footerDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val defaultFooter = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipFooter = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupFooter = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Built once, and getTipList returns this same mutable list, so changes made by one caller are
     * seen by later callers.
     */
    private val tipList = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Priority runs ad type 1, then test group, then level 7, then defaultTitle. For example, a
     * test-group user at level 7 with ad type 0 gets testGroupTitle.
     */
    fun getTitle(): String {
        // Interaction ad type 1 takes precedence.
        val drama = DataCenter.getInstance().dramaIndexByCache
        val activateConfig = drama?.fastAdConfig
        // Both the drama index and its fastAdConfig must be non-null. If either is missing, the ad
        // type check is skipped and the lower-priority choices apply.
        if (drama != null && activateConfig != null && activateConfig.interactionAdType == 1) {
            return vipTitle
        }
        // Test group variant.
        if (UserGroupTestManager.getInstance().isTestGroup) {
            return testGroupTitle
        }
        // Level 7 shows the fallback title until the duration check passes.
        if (DataCenter.getInstance().level == 7) {
            // fallbackTitle is passed as the argument. A result of 0 keeps fallbackTitle, while 1
            // or more switches to defaultTitle.
            return if (ComponentManager.getInstance().getUserProvider().getSurvivalDays(fallbackTitle) >= 1L) defaultTitle else fallbackTitle
        }
        return defaultTitle
    }

    /**
     * Outside the test group this returns fallbackTitle, the same string getTitle shows at level 7
     * before survival days reach 1.
     */
    fun getSubtitle(): String {
        return if (UserGroupTestManager.getInstance().isTestGroup) {
            testFallbackSubtitle
        } else {
            fallbackTitle
        }
    }

    fun getButton(): String {
        val drama = DataCenter.getInstance().dramaIndexByCache
        val activateConfig = drama?.fastAdConfig
        if (drama != null && activateConfig != null && activateConfig.interactionAdType == 1) {
            return vipButton
        }
        return if (UserGroupTestManager.getInstance().isTestGroup) {
            testGroupButton
        } else {
            fallbackButton
        }
    }

    fun getFooter(): String {
        val drama = DataCenter.getInstance().dramaIndexByCache
        val activateConfig = drama?.fastAdConfig
        if (drama != null && activateConfig != null && activateConfig.interactionAdType == 1) {
            return vipFooter
        }
        return if (UserGroupTestManager.getInstance().isTestGroup) {
            testGroupFooter
        } else {
            defaultFooter
        }
    }

    /** Fixed list of tip strings. */
    fun getTipList(): ArrayList<String> = tipList
    /**
     * Unlike the stored strings, this one is decoded again on every call.
     */
    fun getSpecialUnlockUpgrade5kTitle(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
