/*
 * Requests drama detail data and the buy state from DataCenter, builds a detail widget through the
 * drama service, and hands each result to the optional listener. The spacing values are read once
 * when the presenter is created, while the bottom margin is chosen inside the buy-state callback.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenConverter
import unnamed.DownloadLogWriter
import unnamed.DramaDetailListener2
import unnamed.DramaItem
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailListener2?): BasePresenter {
    /**
     * These read dimension resources as pixels and turn them back into dp with SizeUtils.px2dp, so
     * they hold dp values.
     */
    private val dp10Px = SizeUtils.px2dp(DimenConverter.getPixelSize(R.dimen.gz_dp_10))
    private val dp20Px = SizeUtils.px2dp(DimenConverter.getPixelSize(R.dimen.gz_dp_20))
    private val dp62Px = SizeUtils.px2dp(DimenConverter.getPixelSize(R.dimen.gz_dp_62))

    /**
     * 获取剧情详情数据
     * @param dramaId 剧的id
     */
    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailById(dramaId) {
            DownloadLogWriter.logDownloadStep(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This second log entry ends with whether the listener is null at that moment.
            DownloadLogWriter.logDownloadStep(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
            )
            // If there is no listener, the result is dropped.
            listener?.requestDramaDetailResult(it)
        }
    }

    /**
     * 创建视频详情控件
     */
    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getInstance().queryBuyState { isOpenVipUnLockAll, memberType ->
            val dramaBottomMargin =
                if (isOpenVipUnLockAll && memberType == 2) dp62Px else dp20Px
            ComponentManager.getInstance().getDramaService().createDramaDetail(
                context, dramaItem.gzdpDrama, dp10Px, dramaBottomMargin, null, listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem) ?: return@queryBuyState, {
                    listener?.requestDramaDetailResultDpWidget(it)
                }
            )
        }
    }

    override fun destroy() {
    }

    override fun pause() {
    }

    override fun resume() {
    }
}
