/*
 * Builds news-feed fragments through DPSdk and wraps the SDK's news and ad callbacks so that
 * chosen events are reported with a ContentConfig. Each factory method sets up listener wrappers
 * around an inner delegate, asks the SDK for the fragment, sends one event tagged with the config
 * and returns the fragment. The wrappers pass most callbacks straight to their delegate and add
 * reporting around item clicks, the first refresh finish and ad shows. In the single-tab path both
 * wrappers hold the same ContentConfig instance, so a source id written during an ad show is
 * carried by later news reports.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * Holds no state; every call builds new listener instances, so nothing is shared between fragments
 * made by separate calls.
 */
class NewsTabFactory {

    /**
     * News callbacks go through ContentNewsListener around a DefaultNewsListener, while ads go to
     * TabAdListener directly without the ContentAdListener wrapper.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain()
            .listener(ContentNewsListener(config, DefaultNewsListener()))
            .adListener(TabAdListener())).fragment
        // The event is sent only after the SDK returns the fragment, so an exception from the
        // factory call means nothing is reported.
        EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContent(config)
            .send()
        return fragment
    }

    /**
     * sourceId is handed to the SDK as the channel category, and the same config object is given
     * to both wrappers.
     */
    fun createSingleTab(sourceId: String, config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(sourceId)
                .showRefreshAnim(true)
                .listener(ContentNewsListener(config, SingleTabNewsListener()))
                .adListener(ContentAdListener(config, SingleTabAdListener()))
        ).fragment
        EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContent(config)
            .send()
        return fragment
    }

    /**
     * Decorates an IDPNewsListener: config is attached to the reports it sends, and delegate
     * receives the forwarded callbacks.
     */
    class ContentNewsListener(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * Per-instance flag; because each factory call creates a new listener, the refresh report
         * fires once per created fragment.
         */
        private var firstLoad = true

        /**
         * Sharing is handled here rather than by the delegate: a title and detail URL are read
         * from the map and passed to AppUtils2.shareText. A null map skips sharing, a non-String
         * value throws ClassCastException, which the catch absorbs, and true is returned on every
         * path.
         */
        override fun onDPNewsClickShare(newsShareInfo: MutableMap<String, Any>?): Boolean {
            try {
                newsShareInfo?.let {
                    val title = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    val detailUrl = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    AppUtils2.shareText(title, detailUrl)
                }
            } catch (e: java.lang.Exception) {
            }
            return true
        }

        /**
         * This and the following plain overrides only forward to the delegate and add no
         * reporting.
         */
        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(map: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsFavor(map, nativeData)
        }

        override fun onDPNewsFilter(list: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(list)
        }

        /**
         * Steps run in this order: the click is reported, ActivityDurationTracker is given this
         * listener's config, and only then does the delegate handle the click.
         */
        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContent(config)
                .send()
            ActivityDurationTracker.setContentConfig(config)
            delegate.onDPNewsItemClick(map)
        }

        override fun onDPNewsLike(map: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsLike(map, nativeData)
        }

        override fun onDPNewsOtherA(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherB(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(map)
        }

        override fun onDPNewsOtherD(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(map)
        }

        override fun onDPNewsScrollTop(map: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(map)
        }

        override fun onDPNewsVideoDetailOrientation(map: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        override fun onDPRefreshFinish() {
            // Reported only for the first completed refresh
            if (firstLoad) {
                // The flag is cleared before sending, so later refresh finishes on this instance
                // skip the report even if this send fails.
                firstLoad = false
                EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContent(config)
                    .send()
            }
            // The delegate is told of every refresh finish, the first one included.
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(map: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        /**
         * The delegate's view is returned unchanged, so the delegate alone decides whether a
         * sticky view is shown.
         */
        override fun onDPStickView(context: Context, viewGroup: ViewGroup?): View? {
            return delegate.onDPStickView(context, viewGroup)
        }

        override fun onDPVideoContinue(map: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(map)
        }

        override fun onDPVideoPause(map: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(map)
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(map)
        }
    }

    /**
     * Each override runs the base IDPAdListener implementation first and then the delegate, except
     * where noted.
     */
    class ContentAdListener(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
            delegate.onDPAdClicked(map)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            // The map-based message is built only after both the base implementation and the
            // delegate have run; a null map skips it.
            map?.let {
                // The message is built but not written anywhere
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdPlayComplete(map: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(map)
            delegate.onDPAdPlayComplete(map)
        }

        override fun onDPAdPlayContinue(map: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(map)
            delegate.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayPause(map: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(map)
            delegate.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayStart(map: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(map)
            delegate.onDPAdPlayStart(map)
        }

        /**
         * Unlike the other callbacks, a request is not forwarded to the delegate; only the base
         * implementation runs.
         */
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            map?.let {
                // The message is built but not written anywhere
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            delegate.onDPAdRequestFail(code, msg, map)
            map?.let {
                // The message is built but not written anywhere
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            map?.let {
                // The message is built but not written anywhere
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        /**
         * After the base implementation and the delegate, an ad-show event is sent with the
         * config.
         */
        override fun onDPAdShow(map: MutableMap<String, Any>?) {
            super.onDPAdShow(map)
            delegate.onDPAdShow(map)
            // apply changes the shared config in place: a String value under the decoded key
            // overwrites sourceId, while a missing key or non-String value leaves it as it was.
            // Because createSingleTab passes this same instance to ContentNewsListener, its later
            // click and refresh reports carry the new sourceId.
            EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContent(config.apply {
                    (map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? String)
                        ?.let { sourceId = it }
                })
                .send()
        }
    }
}
