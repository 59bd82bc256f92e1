package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

/**
 * Count report with a local count cache.
 *
 * Only reports to the server when the new count exceeds the locally cached value.
 */
internal object ReportThrottle {

    // -5 means not yet loaded from MMKV
    private var cachedCount: Int = -5
        get() {
            if (field == -5) {
                field = MMKV.defaultMMKV()?.getInt(cachedCountKey, -5) ?: -5
            }
            return field
        }

    /**
     * Report the count to the server if it's higher than what's cached.
     * The cache is updated once the server responds successfully.
     */
    fun reportOnCount(currentCount: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentCount +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedCount
        if (currentCount <= cachedCount) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().reportCount(
                currentCount,
                { response -> handleReportSuccess(currentCount, response) },
                { error -> handleReportError(currentCount, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun handleReportSuccess(newCount: Int, response: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newCount
        saveCachedCount(newCount)
    }

    private fun handleReportError(currentCount: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentCount
    }

    private fun saveCachedCount(count: Int) {
        cachedCount = count
        MMKV.defaultMMKV()?.putInt(cachedCountKey, count)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
    }

    @JvmField
    val logPrefixKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val cachedCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    const val onReportSuccess = -2
    const val onReportError = -1
    const val reportOnCount = -3
    const val saveCachedCount = -4
}
