/*
 * Persists app state in MMKV key-value stores, obtained through MmkvProvider by store id, with key
 * names decoded once by StringDecoder when the object is initialized. One store holds counters,
 * timestamps and JSON-serialized SessionInfo and DailyRecord objects. A second holds profile
 * strings, a flag and a device fingerprint, and a third holds per-drama playback records. Each
 * accessor fetches its store on every call and, when the store is unavailable, returns a default
 * (null, 0, an empty list, or the current time) or skips the write. Load methods that parse JSON
 * swallow parse exceptions and return null or an empty list.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object LocalStatsStore {

    /**
     * Exposes the object itself as a static field so Java callers can write
     * LocalStatsStore.instance.
     */
    @JvmField
    val instance: LocalStatsStore = this
    /**
     * Start timestamp in milliseconds, shared by startRecord and endRecord; it stays 0 until
     * startRecord runs.
     */
    private var recordStart = 0L

    fun getSessionInfo(): SessionInfo? = loadUsageStats()

    fun resetSession() = incrementUsageCount()

    fun recordForegroundTime(time: Long) = setLastShownTime(time)

    fun startRecord() {
        recordStart = System.currentTimeMillis()
    }

    /**
     * Logs the elapsed milliseconds since startRecord as a string. If startRecord was never
     * called, recordStart is 0 and the logged value equals the current epoch time.
     */
    fun endRecord() = TimingLogger.logEvent((System.currentTimeMillis() - recordStart).toString())

    private val statsStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val usageStatsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val profileStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedTextKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val undenaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val codeTextKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val denaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val octonaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastShownTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val adRecordStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val usageCountPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val stringListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expiryTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val nonaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tertiaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val secondaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val quinaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val quaternaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceFingerprintKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val launchCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Serializes the whole SessionInfo with fastjson and overwrites the previous JSON, so callers
     * must pass the fully updated object.
     */
    private fun saveUsageStats(stats: SessionInfo) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(usageStatsKey, JSON.toJSONString(stats))
    }

    /**
     * Returns null when the store is missing, nothing was saved, or the JSON fails to parse;
     * recordLaunch treats null as a fresh DailyRecord.
     */
    private fun loadDailyRecord(): DailyRecord? {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(dailyRecordKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return com.alibaba.fastjson.JSON.parseObject(json, DailyRecord::class.java)
                }
            } catch (e: Exception) {}
        }
        return null
    }

    private fun saveDailyRecord(record: DailyRecord) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(dailyRecordKey, JSON.toJSONString(record))
    }

    /**
     * Profile getters like this one return null both when the profile store is unavailable and
     * when the key was never written.
     */
    fun getPrimaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(codeTextKey, null)
    }

    fun getSecondaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(secondaryKey, null)
    }

    /**
     * Same contract as loadDailyRecord but for the SessionInfo saved by saveUsageStats;
     * incrementUsageCount and getSessionInfo depend on it.
     */
    fun loadUsageStats(): SessionInfo? {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(usageStatsKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return com.alibaba.fastjson.JSON.parseObject(json, SessionInfo::class.java)
                }
            } catch (e: Exception) {}
        }
        return null
    }

    fun getTertiaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(tertiaryKey, null)
    }

    fun getQuaternaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(quaternaryKey, null)
    }

    fun getQuinaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(quinaryKey, null)
    }

    fun setQuinaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(quinaryKey, value)
    }

    /**
     * Any fastjson parse failure yields an empty list rather than propagating, so a corrupted
     * value reads the same as no value.
     */
    fun loadStringList(): List<String> {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return emptyList()
        val json = mmkv.decodeString(stringListKey, "")
        if (!TextUtils.isEmpty(json)) {
            try {
                return com.alibaba.fastjson.JSON.parseArray(json, String::class.java)
            } catch (e: Exception) {}
        }
        return emptyList()
    }

    /**
     * A stored 0 means no expiry has been set yet. In that case it stores now plus 3600000 ms (one
     * hour) through scheduleExpiry and returns a separately computed now plus one hour, which can
     * differ from the stored value by a few milliseconds.
     */
    fun getExpiryTime(): Long {
        val value = MmkvProvider.getInstance().getStore(statsStoreId)?.decodeLong(expiryTimeKey, 0L) ?: 0L
        if (value == 0L) {
            scheduleExpiry()
            return System.currentTimeMillis() + 3600000
        }
        return value
    }

    /**
     * Reads todayCount from the saved DailyRecord as stored, without checking whether lastTime is
     * today. Returns 0 when no record exists.
     */
    fun getDailyRecordCount(): Int {
        return loadDailyRecord()?.todayCount ?: 0
    }

    fun setFlag(value: Boolean) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(flagKey, value)
    }

    fun setSenaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(extraKey, value)
    }

    /**
     * Sets the launch counter read by getLaunchCount and incremented by incrementLaunchCount back
     * to 0.
     */
    fun resetCounter() {
        MmkvProvider.getInstance().getStore(statsStoreId).encode(launchCountKey, 0)
    }

    fun getSeptenaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(cachedTextKey, null)
    }

    fun setOctonaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(octonaryKey, value)
    }

    fun setNonaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(nonaryKey, value)
    }

    fun setCachedText(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(cachedTextKey, value)
    }

    fun saveStringList(list: List<String>) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(stringListKey, com.alibaba.fastjson.JSON.toJSONString(list))
    }

    /**
     * Sets the expiry to one hour after the current time, replacing any earlier value.
     */
    fun scheduleExpiry() {
        setExpiryTime(System.currentTimeMillis() + 3600000)
    }

    fun setTertiaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(tertiaryKey, value)
    }

    fun setQuaternaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(quaternaryKey, value)
    }

    fun setExpiryTime(value: Long) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(expiryTimeKey, value)
    }

    fun getDenaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(denaryKey, null)
    }

    fun getNonaryStringB(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(nonaryKey, null)
    }

    /**
     * Returns 0 both when the store is missing and when no launch was ever counted.
     */
    fun getLaunchCount(): Int {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return 0
        return mmkv.decodeInt(launchCountKey, 0)
    }

    /**
     * Returns true when the store is unavailable, or when the saved fingerprint differs, compared
     * case-sensitively, from the identifier ParamBuilder currently computes. saveDeviceFingerprint
     * writes the value compared here.
     */
    fun isDeviceChanged(): Boolean {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return true
        val fingerprint = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication())
        val saved = mmkv.decodeString(deviceFingerprintKey, "")
        return !saved.equals(fingerprint, ignoreCase = false)
    }

    fun setSecondaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(secondaryKey, value)
    }

    fun setLastShownTime(value: Long) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(lastShownTimeKey, value)
    }

    /**
     * Looks up the per-drama record written by saveAdRecord, keyed by drama id, and returns its
     * second part only when the first part matches the item's current episode. A null item, a
     * missing store, a missing record, a different episode, or an unparsable number all yield 0.
     */
    fun getAdRecordTime(item: DramaItem?): Long {
        val mmkv = MmkvProvider.getInstance().getStore(adRecordStoreId) ?: return 0L
        if (item == null) return 0L

        var dramaId = ""
        var episode = ""

        // sourceType 1 takes the id and episode from gzdpDrama and sourceType 3 takes them from
        // zpDrama. Ids are converted to strings so both sources share one key space.
        if (item.sourceType == 1) {
            val drama = item.gzdpDrama
            if (drama != null) {
                dramaId = drama.dramaId.toString()
                episode = drama.currentEpisode.toString()
            }
        } else if (item.sourceType == 3) {
            val drama = item.zpDrama
            if (drama != null) {
                dramaId = drama.dramaId
                episode = drama.current.toString()
            }
        }

        val record = mmkv.decodeString(dramaId, "")
        if (!TextUtils.isEmpty(record)) {
            val parts = record!!.split(*arrayOf<String>(), ignoreCase = true, limit = 0)
            // An episode mismatch means the stored value belongs to another episode of the same
            // drama, so it is ignored.
            if (parts[0] == episode.toString()) {
                return try {
                    parts[1].toLong()
                } catch (e: Exception) {
                    0L
                }
            }
        }
        return 0L
    }

    /**
     * Counts a use per day and in total. For example, with lastTime earlier today, todayCount 3
     * and totalCount 10, the result is 4 and 11. If lastTime was yesterday, it is 1 and 11.
     * lastTime is then set to now.
     */
    fun incrementUsageCount() {
        var stats = loadUsageStats()
        if (stats == null) stats = SessionInfo()
        val daily = stats.todayCount
        val total = stats.totalCount

        // DateUtils.isToday uses the device's current time zone, so the daily count resets at
        // local midnight.
        if (DateUtils.isToday(stats.lastTime)) {
            stats.todayCount = daily + 1
        } else {
            stats.todayCount = 1
        }
        stats.totalCount = total + 1
        stats.lastTime = System.currentTimeMillis()

        saveUsageStats(stats)
    }

    fun setDenaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(denaryKey, value)
    }

    fun setLastId(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(lastIdKey, value)
    }

    fun getUndenaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(undenaryKey, null)
    }

    /**
     * Read-then-write on the same key. A missing value starts from 0, so the first call stores 1.
     */
    fun incrementLaunchCount() {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        val count = mmkv.decodeInt(launchCountKey, 0)
        mmkv.encode(launchCountKey, count + 1)
    }

    /**
     * Stores the current device identifier so that isDeviceChanged returns false afterwards while
     * the identifier stays the same.
     */
    fun saveDeviceFingerprint() {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(deviceFingerprintKey, ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication()))
    }

    /**
     * Compares today's date, formatted as YYYY_MM_DD, with the string saveLastDate stored in the
     * same format. It returns false when no date was saved.
     */
    fun isToday(): Boolean {
        val lastDate = getLastDate()
        val today = DateUtils3.formatDateStyle(Date(), DateStyle.YYYY_MM_DD)
        return today == lastDate
    }

    /**
     * Reads the value under octonaryKey, the same key that setOctonaryString writes.
     */
    fun getDuodenaryString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(octonaryKey, null)
    }

    fun getLastId(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(lastIdKey, null)
    }

    fun getLastDate(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return null
        return mmkv.decodeString(lastDateKey, null)
    }

    /**
     * Each counter's key is usageCountPrefix concatenated with the given value, so every distinct
     * value gets its own long counter in the stats store.
     */
    fun getUsageCountFor(value: String): Long {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return 0L
        return mmkv.decodeLong(usageCountPrefix + value, 0L)
    }

    /**
     * Defaults to true when the flag was never written. It returns null only when the profile
     * store is unavailable.
     */
    fun getFlagEnabled(): Boolean? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeBool(flagKey, true)
    }

    /**
     * Same daily/total counting as incrementUsageCount, applied to DailyRecord.
     * getDailyRecordCount reads its todayCount.
     */
    fun recordLaunch() {
        var record = loadDailyRecord()
        if (record == null) record = DailyRecord()
        val daily = record.todayCount
        val total = record.totalCount

        if (DateUtils.isToday(record.lastTime)) {
            record.todayCount = daily + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = total + 1
        record.lastTime = System.currentTimeMillis()

        saveDailyRecord(record)
    }

    /**
     * Does nothing when the store is missing or the item is null. Otherwise it writes episode and
     * value joined by a comma under the drama id; for example, episode 5 with value 1200 is stored
     * as "5,1200", which getAdRecordTime later parses.
     */
    fun saveAdRecord(item: DramaItem?, value: Long) {
        val mmkv = MmkvProvider.getInstance().getStore(adRecordStoreId) ?: return
        if (item == null) return

        var dramaId = ""
        var episode = 0

        if (item.sourceType == 1) {
            val drama = item.gzdpDrama
            if (drama != null) {
                dramaId = drama.dramaId.toString()
                episode = drama.currentEpisode
            }
        } else if (item.sourceType == 3) {
            val drama = item.zpDrama
            if (drama != null) {
                dramaId = drama.dramaId
                episode = drama.current
            }
        }

        mmkv.encode(dramaId, episode.toString() + "," + value)
    }

    fun setCodeText(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(codeTextKey, value)
    }

    /**
     * Reads the current count through getUsageCountFor and writes it back plus one, so a first
     * call stores 1.
     */
    fun incrementUsageFor(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        val count = getUsageCountFor(value) + 1
        mmkv.encode(usageCountPrefix + value, count)
    }

    fun saveLastDate() {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return
        mmkv.encode(lastDateKey, DateUtils3.formatDateStyle(Date(), DateStyle.YYYY_MM_DD))
    }

    fun getExtraString(): String? {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return null
        return mmkv.decodeString(extraKey, null)
    }

    fun setUndenaryString(value: String) {
        val mmkv = MmkvProvider.getInstance().getStore(profileStoreId) ?: return
        mmkv.encode(undenaryKey, value)
    }

    /**
     * Reads the timestamp written by setLastShownTime, falling back to the current time when the
     * store or the value is absent.
     */
    fun getExpiryTimeValue(): Long {
        val mmkv = MmkvProvider.getInstance().getStore(statsStoreId) ?: return System.currentTimeMillis()
        return mmkv.decodeLong(lastShownTimeKey, System.currentTimeMillis())
    }
}
