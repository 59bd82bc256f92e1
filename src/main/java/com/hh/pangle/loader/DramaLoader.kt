/*
 * Wraps the content SDK's drama requests and detail widget behind app-side types. Every request
 * path copies SDK DPDrama objects into DramaInfo with toDramaModel before handing results to a
 * Kotlin callback. Single-id and multi-id lookups retry failures up to three times, 200 ms apart,
 * and each path uses its own Handler and counter held by the loader instance. Paged listing goes
 * through DramaListCallback without retries, and loadAllDramas chains pages until one comes back
 * empty. createDramaDetail needs a DramaInfo whose csjDrama holds the SDK object; it builds the
 * SDK detail widget and returns it in DramaWidgetWrapper, which forwards each call.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DPWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.StringDecoder

/**
 * 短剧加载器
 */
class DramaLoader {


    /**
     * The conversion keeps no state, so both the instance methods and the nested DramaListCallback
     * can use it; DramaListCallback holds no reference to a loader.
     */
    companion object {
        /**
         * 将CSJ SDK的DPDrama对象转换为DramaInfo对象
         *
         * @param source CSJ SDK的短剧对象
         * @return 转换后的DramaInfo对象，如果source为null则返回null
         */
        fun toDramaModel(source: DPDrama?): DramaInfo? {
            if (source != null) {
                val model = DramaInfo()
                // 基本信息转换
                model.dramaId = source.id.toString()
                model.title = source.title
                model.coverImage = source.coverImage
                model.status = source.status
                model.totalEpisodes = source.total
                model.currentEpisode = source.index
                model.type = source.type
                model.description = source.desc
                // 剧本信息转换
                model.scriptName = source.scriptName
                model.scriptAuthor = source.scriptAuthor
                // 保存原始CSJ对象引用
                model.csjDrama = source
                return model
            }
            return null
        }

    }


    /**
     * DramaId 的重试计数
     *
     * 用于限制请求重试次数
     */
    private var dramaIdRetryCount = 0

    /**
     * 请求 DramaId 的处理器
     *
     * 用于延迟重试
     */
    private val dramaIdHandler by lazy { Handler(Looper.myLooper()!!) }

    /**
     * DramaIds 的重试计数
     *
     * 用于限制请求重试次数
     */
    private var dramaIdsRetryCount = 0

    /**
     * 请求 DramaIds 的处理器
     *
     * 用于延迟重试
     */
    private val dramaIdsHandler by lazy { Handler(Looper.myLooper()!!) }


    /**
     * 根据 dramaId 请求单个短剧数据（失败重试3次）
     *
     * 该方法用于根据短剧的唯一标识ID获取单个短剧的详细信息，
     * 如果请求失败会自动重试3次，每次重试间隔200ms
     *
     * @param dramaId 短剧的唯一标识ID
     * @param callBack 请求完成后的回调函数，参数为短剧信息对象，如果请求失败则参数为null
     */
    fun requestDrama(dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        // 清除之前的延迟任务，避免重复执行
        dramaIdHandler.removeCallbacksAndMessages(null)
        // The single id is sent through the SDK's list-based request, and onSuccess keeps only the
        // first returned element.
        DPSdk.factory().requestDrama(
            listOf(dramaId), // 将单个dramaId转换为列表格式
            object : IDPWidgetFactory.DramaCallback {
                /**
                 * 请求成功回调
                 *
                 * @param dataList 返回的短剧数据列表
                 * @param info 额外的信息
                 */
                override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                    // 拼接调试信息（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    // A success clears the shared counter and any pending retry, so the next
                    // failure starts again with a full three retries.
                    dramaIdRetryCount = 0 // 重置重试次数
                    dramaIdHandler.removeCallbacksAndMessages(null)
                    // 如果有数据则转换第一个短剧对象，否则返回null
                    callBack.invoke(if (dataList.isNullOrEmpty()) null else toDramaModel(dataList[0]))
                }

                /**
                 * 请求失败回调
                 *
                 * @param code 错误码
                 * @param msg 错误信息
                 */
                override fun onError(code: Int, msg: String?) {
                    // 拼接调试信息（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                    // 判断重试次数，最多重试3次
                    if (dramaIdRetryCount < 3) {
                        // Retries run on the looper of the thread that first used dramaIdHandler;
                        // the lazy Handler requires Looper.myLooper() to be non-null there, or the
                        // !! throws.
                        dramaIdHandler.removeCallbacksAndMessages(null) // 清除之前的任务
                        // 延迟200ms后重试
                        dramaIdHandler.postDelayed({
                            // The retry re-enters requestDrama, which clears the handler again,
                            // and only then raises the counter. Trace: failures seen with the
                            // count at 0, 1 and 2 each schedule a retry, and a failure seen at 3
                            // takes the else branch and reports null. The counter and handler
                            // belong to the instance, so a new single-id call cancels a retry
                            // still pending from an earlier call, whose callback is then not
                            // invoked by it.
                            requestDrama(dramaId, callBack)
                            dramaIdRetryCount++
                        }, 200)
                    } else {
                        dramaIdHandler.removeCallbacksAndMessages(null) // 清除任务
                        dramaIdRetryCount = 0 // 重置计数
                        // Callers get null both after the last failed retry and for an empty
                        // success, so the argument alone does not tell the two apart.
                        callBack.invoke(null) // 返回null表示请求失败
                    }
                }

            }
        )
    }

    /**
     * 请求全部短剧数据（分页，无重试机制）
     *
     * 该方法用于分页获取全部短剧数据，不包含重试机制。
     * 如果请求失败，直接返回空列表。
     *
     * @param page 页码
     * @param pageSize 每页大小
     * @param callBack 请求完成后的回调函数，参数为短剧信息列表，如果请求失败则为空列表
     */
    fun requestAllDrama(page: Int, pageSize: Int, callBack: (List<DramaInfo>) -> Unit) {
        // Each call gets its own DramaListCallback, so concurrent page requests share no counter
        // or handler, unlike the retrying lookups.
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callBack))
    }

    /**
     * 短剧列表回调实现类
     *
     * 用于处理短剧列表请求的成功和失败回调，
     * 将CSJ SDK的短剧列表数据转换为应用内部使用的数据对象。
     *
     * @param callBack 回调函数，用于将处理后的短剧列表传递给调用方
     */
    class DramaListCallback(private val callBack: (List<DramaInfo>) -> Unit) : IDPWidgetFactory.DramaCallback {
        /**
         * 请求失败回调
         *
         * @param code 错误码
         * @param msg 错误信息
         */
        override fun onError(code: Int, msg: String?) {
            // 拼接调试信息（不输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            // An empty list on error looks the same as an empty page, and an empty page is what
            // ends the loop in requestAllDramaPage.
            callBack.invoke(arrayListOf())
        }

        /**
         * 请求成功回调
         *
         * 处理短剧列表数据，将CSJ SDK对象转换为应用内部对象
         *
         * @param dataList 返回的短剧数据列表
         * @param info 额外的信息
         */
        override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
            // 拼接调试信息（不输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
            if (dataList != null) {
                val models = arrayListOf<DramaInfo>()
                // 遍历数据列表，逐个转换为应用内部对象
                for (dpDrama in dataList) {
                    // toDramaModel returns null only for a null element, so such entries are
                    // dropped and the result can be shorter than dataList.
                    val info = toDramaModel(dpDrama)
                    if (info != null) {
                        models.add(info)
                    }
                }
                callBack.invoke(models)
            } else {
                // 数据为空，返回空列表
                callBack.invoke(arrayListOf())
            }
        }
    }

    /**
     * 请求多个短剧数据（失败重试3次）
     *
     * 该方法用于根据多个短剧ID批量获取短剧信息，
     * 如果请求失败会自动重试3次，仍失败则返回空列表。
     *
     * @param dramaIds 短剧ID列表
     * @param callBack 请求完成后的回调函数，参数为短剧信息列表
     */
    fun requestDrama(dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        // This cancels a retry still pending from an earlier multi-id call on this instance; the
        // single-id path has its own handler and counter, so the two paths do not cancel each
        // other.
        dramaIdsHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(dramaIds, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                // 拼接调试信息（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0 // 重置重试次数
                dramaIdsHandler.removeCallbacksAndMessages(null)
                // mapNotNull drops null elements in the same way as the loop in DramaListCallback.
                if (dataList != null) {
                    // 转换为应用内部的短剧对象列表
                    callBack.invoke(dataList.mapNotNull { toDramaModel(it) })
                } else {
                    callBack.invoke(arrayListOf())
                }
            }

            override fun onError(code: Int, msg: String?) {
                // 拼接调试信息（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // 判断重试次数，最多重试3次
                if (dramaIdsRetryCount < 3) {
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    // 延迟200ms后重试请求
                    dramaIdsHandler.postDelayed({
                        // Retries reuse the same id list and callback. As in the single-id path,
                        // the counter rises after each reissued request, so four failed attempts
                        // in a row end with an empty list.
                        requestDrama(dramaIds, callBack)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    dramaIdsRetryCount = 0
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    // 重试3次后仍失败则返回空列表
                    callBack.invoke(arrayListOf())
                }
            }

        })
    }


    /**
     * 加载全部短剧（自动分页加载所有数据）
     *
     * 该方法会自动分页加载全部短剧数据，且使用Int最大值作为每页大小。
     * 内部实现了循环分页逻辑，直到某页返回空数据为止。
     *
     * @param callBack 请求完成后的回调函数，参数为所有短剧信息列表
     */
    fun loadAllDramas(callBack: (List<DramaInfo>) -> Unit) {
        // Paging starts at page 1 with a fresh accumulator, so each loadAllDramas call builds its
        // own list.
        requestAllDramaPage(1, arrayListOf(), callBack = callBack)
    }

    /**
     * 递归分页加载所有短剧的私有方法
     *
     * 该方法通过递归的方式分页加载短剧数据，直到某一页返回空数据为止。
     *
     * @param page 当前页码
     * @param allDramas 累积的短剧列表
     * @param callBack 最终回调，所有数据加载完成后返回
     */
    private fun requestAllDramaPage(page: Int, allDramas: ArrayList<DramaInfo>, callBack: (List<DramaInfo>) -> Unit) {
        // With Int.MAX_VALUE as the page size, the walk still needs one more request that returns
        // empty before it finishes. Example: page 1 returns 40 items and page 2 returns none, so
        // the callback gets those 40. An error also yields an empty list, so a failure on any page
        // ends the walk with what was gathered so far, and nothing marks the result as cut short.
        requestAllDrama(page, Int.MAX_VALUE) { dramaInfos ->
            // 检查是否返回数据
            if (dramaInfos.isNullOrEmpty()) {
                // 拼接调试信息（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                // 没有更多数据，调用回调返回累积的所有数据
                callBack.invoke(allDramas)
            } else {
                // 否则递归调用获取下一页数据
                allDramas.addAll(dramaInfos)
                // The same ArrayList is passed down and filled in place, and the final callback
                // receives that list itself.
                requestAllDramaPage(page + 1, allDramas, callBack)
            }
        }
    }

    /**
     * 创建短剧详情组件
     *
     * 该方法创建并返回一个短剧详情页面组件，可用于展示短剧的详细信息。
     *
     * @param dramaInfo 短剧信息对象，包含短剧的基本信息和CSJ SDK相关数据
     * @param bottomOffset 底部偏移量
     * @param scriptTipsTopMargin 剧本提示区域顶部偏移
     * @param onLeftTopTipsClick 左上角提示点击事件监听器，如果为null则隐藏该功能
     * @param detailListener 详情页面的监听器
     * @return 返回创建的短剧详情组件，是DPWidget类型的实例
     */
    fun createDramaDetail(
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        onLeftTopTipsClick: View.OnClickListener?,
        detailListener: DramaDetailListener
    ): DPWidget {
        // 获取CSJ SDK的短剧对象并进行空检查
        (dramaInfo.csjDrama as DPDrama).let {
            // 配置短剧细节参数
            val params = DPWidgetDramaDetailParams.obtain()
                .id(it.id) // 短剧ID
                .index(dramaInfo.currentEpisode) // 当前剧集索引

            // 获取短剧详情配置
            val detailConfigId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The cast above throws when csjDrama is null or not a DPDrama, so dramaInfo must come
            // from toDramaModel. The widget opens at dramaInfo.currentEpisode, and each widget
            // gets its own DramaDetailAdapter around detailListener.
            val detailConfig = DPDramaDetailConfig.obtain(detailConfigId)
                .bottomOffset(bottomOffset) // 设置底部偏移量
                .infiniteScrollEnabled(false) // 是否启用无限滚动
                .scriptTipsTopMargin(scriptTipsTopMargin) // 剧本提示区域顶部偏移
                .hideLeftTopTips(onLeftTopTipsClick == null, onLeftTopTipsClick) // 左上角提示配置
                .hideMore(true) // 是否隐藏更多按钮
                .listener(DramaDetailAdapter(detailListener))
            // 设置监听器

            // 创建短剧详情组件实例
            val root = DPSdk.factory()
                .createDramaDetail(
                    params.detailConfig(detailConfig) // 将配置应用到参数
                )

            // 返回包装后的Widget实例
            return DramaWidgetWrapper(root)
        }
    }

    /**
     * 短剧详情组件包装类
     *
     * 该类包装了CSJ SDK的IDPWidget接口。
     *
     * @param dramaWidget 原始的短剧详情组件实例
     */
    class DramaWidgetWrapper(private val dramaWidget: IDPWidget) : DPWidget {
        /**
         * 返回时刷新
         */
        override fun backRefresh() {
            dramaWidget.backRefresh()
        }

        /**
         * 检查是否可以处理返回事件
         *
         * @return true表示可以处理返回事件，false表示不能处理
         */
        override fun canBackPress(): Boolean {
            return dramaWidget.canBackPress()
        }

        /**
         * 销毁组件，释放相关资源
         */
        override fun destroy() {
            dramaWidget.destroy()
        }

        /**
         * 获取当前剧集索引
         *
         * @return 当前播放的剧集索引
         */
        override fun getCurrentDramaIndex(): Int {
            // Reads and writes of the current index go straight to the SDK widget's property, so
            // the wrapper keeps no copy that could drift.
            return dramaWidget.currentDramaIndex
        }

        /**
         * 获取组件对应的Fragment实例
         *
         * @return 返回Fragment实例
         */
        override fun getFragment(): Fragment {
            return dramaWidget.fragment
        }

        /**
         * 跳转到指定位置
         *
         * @param index 剧集索引（当前实现中未使用）
         * @param position 视频播放位置
         */
        override fun seekTo(index: Int, position: Long) {
            // Only the position reaches the SDK widget; the episode shown changes only through
            // setCurrentDramaIndex.
            dramaWidget.seekTo(position)
        }

        /**
         * 刷新
         */
        override fun refresh() {
            dramaWidget.refresh()
        }

        /**
         * 滚动到列表顶部
         */
        override fun scrollToTop() {
            dramaWidget.scrollToTop()
        }

        /**
         * 设置当前播放的剧集索引
         *
         * @param index 要设置的剧集索引
         */
        override fun setCurrentDramaIndex(index: Int) {
            dramaWidget.currentDramaIndex = index
        }

    }
}
