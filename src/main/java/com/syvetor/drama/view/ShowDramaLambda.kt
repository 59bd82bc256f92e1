/*
 * Builds a LoadRequest from the user's ad config and submits it to ACompareLoadCenter, with
 * ShowDramaAdListener as its callback so the tip view reacts to the ad result. The user type
 * derived from withdrawGuideTest picks the entries. For 1002 and 1107, one entry has rate 1.0 and
 * another has rewardVideoEcpmDiscount parsed by NumberParser.parseDoubleAt with index 1. For 1004
 * the same is done with index 0.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest.LoadItem
import com.syvetor.drama.util.UserUtil
import unnamed.NumberParser
import unnamed.StringDecoder
import unnamed.UserProfile

internal class ShowDramaLambda(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int
) : (UserProfile.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserProfile.AdConfig?) {
        val request = LoadRequest()
        // Any other user type leaves entries empty, and the request is still loaded with an empty
        // items map.
        val entries = mutableMapOf<String, LoadItem>()
        if (UserUtil.isUserType1002(withdrawGuideTest) || UserUtil.isUserType1107(
                withdrawGuideTest
            )
        ) {
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadItem().apply {
                rate = 1.0
            }
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadItem().apply {
                rate = NumberParser.parseDoubleAt(adConfig?.rewardVideoEcpmDiscount, 1)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberParser.parseDoubleAt(adConfig?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isUserType1004(withdrawGuideTest)) {
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadItem().apply {
                rate = 1.0
            }
            entries[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = LoadItem().apply {
                rate = NumberParser.parseDoubleAt(adConfig?.rewardVideoEcpmDiscount, 0)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberParser.parseDoubleAt(adConfig?.rewardVideoEcpmDiscount, 0)
        }
        request.items = entries
        request.activity = tipView.getActivity()
        // The listener holds the request itself, so onFinish can pass it back to
        // ACompareLoadCenter.
        val adListener =
            ShowDramaAdListener(tipView, request)
        request.callback = adListener
        ACompareLoadCenter.getInstance().loadEntries(request)
    }
}
