package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.StringListResponse
import unnamed.UserProfile

class DataCenter private constructor() {

	companion object {
		@JvmField
		val KEY_PRIMARY = StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		)

		private val KEY_SECONDARY = StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		)

		const val MIN_ATTEMPTS = 1
		const val MAX_ATTEMPTS = 2
		const val MAX_TICKETS = 3
		const val MAX_TIME = Long.MAX_VALUE
		const val TIMEOUT_MS = 30000L
		private const val CACHE_TTL_MS = 10 * 60 * 1000L
		private const val CACHE_TTL_MS2 = 30 * 60 * 1000L
		private val dataCenter: DataCenter by lazy { DataCenter() }

		val instance: DataCenter
			get() = dataCenter
	}

	private var currentStage: Int = 0

	private var pageNumber: Int = 0

	private var userInfo: UserProfile.UserStatistics? = null

	private var cachedAd: UserProfile.AdConfig? = null

	private var deviceId: Long = 0L

	private var cachedFlag: Boolean? = null

	private var balanceData: UserProfile.BalanceInfo? = null

	private var currentVersion: Int = 0

	private val listeners3 = CopyOnWriteArrayList<(Boolean) -> Unit>()

	private var fetchTime: Long = 0L
	private var balanceInfo: UserProfile.ActivityConfig? = null

	/**
	 * 处理刷新结果：更新阶段、版本与活动配置，并在主线程回调
	 */
	private fun handleRefreshResponse(
		mode: Int,
		item: DramaItem,
		emptyCallback: (Int) -> Unit,
		countCallback: (Int) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
			updateStage(
				data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
				data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
			)
			updateVersion(data.optInt(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), -1))
			try {
				val activityConfig = JSON.parseObject(data.optString(StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				)), UserProfile.ActivityConfig::class.java)
				if (mode == 2) {
					val current = balanceInfo
					if (current != null) {
						if (current.id == activityConfig.id) {
							MainThread2.post { runUnchangedCallback(emptyCallback) }
						} else {
							MainThread2.post { runChangedCallback(countCallback, count) }
						}
					}
				} else {
					MainThread2.post { runCountCallback(countCallback, count) }
				}
				updateActivityConfig(
					activityConfig,
					data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				)
			} catch (e: Exception) {
			}
			updateConfigList(
				JSON.parseArray(
					data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
					UserProfile.ConfigItem::class.java
				),
				data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			)
			reloadDrama(item)
		} else {
			MainThread2.post { runNoDataCallback(emptyCallback) }
			val stage = currentStage - 1
			updateStage(if (stage >= 0) stage else 0, pageNumber)
		}
	}

	private fun copyToArrayList(source: List<DramaInfo?>): List<DramaInfo?> {
		val result = ArrayList<DramaInfo?>()
		for (item in source) {
			result.add(item)
		}
		return result
	}

	private fun updateScore(amount: Double) {
		// 先检查 amount 是否有效
		if (!(amount >= 0)) return

		val rawObj = JSONObject().apply {
			put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			))
		}
		val rawStr = JsonCacheStore.getCachedValue(rawObj)

		// 解析 JSON
		val json = JSONObject(rawStr)
		val params = json.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))

		// 如果 params 为空，则跳过
		val balance = params?.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		)) ?: return

		try {
			balance.put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), amount)
		} catch (e: JSONException) {
			e.printStackTrace()
		}

		// 覆盖回写 JSON
		params.put(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), balance)
		json.put(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), params)

		// 保存数据
		saveCache(json)
	}

	private fun handleReceiveAward2Response(
		successCallback: (ReceiveAwardBean) -> Unit,
		failCallback: (String) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
			updateBalance(
				receiveAwardBean.amount,
				receiveAwardBean.totalAmount,
				receiveAwardBean.count,
				receiveAwardBean.totalCount
			)
			receiveAwardBean.version = currentVersion
			convertAmount(receiveAwardBean.awardValue.toString()) { text ->
				receiveAwardBean.awardText = text
				convertAmount(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
			}
			queryStatus { status ->
				if (shouldRefresh(status)) {
					DramaCommonWebView.getInstance().refreshPage()
				}
			}
		} else {
			MainThread2.post { notifyReceiveAward2Failed(failCallback) }
		}
	}

	/**
	 * 解析两个字符串列表，并分别回调非空的列表
	 */
	private fun handleListResponse(
		primaryCallback: (List<String>) -> Unit,
		secondaryCallback: (List<String>) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			JSON.parseObject(data, StringListResponse::class.java)?.let { result ->
				result.primaryList?.let { primaryCallback(it) }
				result.secondaryList?.let { secondaryCallback(it) }
			}
		}
	}

	/**
	 * 时间戳有效且距今不超过 interval 时返回 true
	 */
	private fun isWithinInterval(interval: Long, timestamp: Long): Boolean {
		return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= interval
	}

	private fun handleReceiveAward1Response(
		successCallback: (ReceiveAwardBean) -> Unit,
		failCallback: (String) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
			updateBalance(
				receiveAwardBean.amount,
				receiveAwardBean.totalAmount,
				receiveAwardBean.count,
				receiveAwardBean.totalCount
			)
			receiveAwardBean.version = currentVersion
			saveRequestParams(receiveAwardBean.requestTime, receiveAwardBean.requestParam)
			convertAmount(receiveAwardBean.awardValue.toString()) { text ->
				receiveAwardBean.awardText = text
				convertAmount(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
			}
			queryStatus { status ->
				if (shouldRefresh(status)) {
					DramaCommonWebView.getInstance().refreshPage()
				}
			}
		} else {
			MainThread2.post { notifyReceiveAward1Failed(failCallback) }
		}
	}
}
