/*
 * Holds one shared set of string settings that decide whether the current device falls into test
 * groups. Each property loads from LocalStatsStore on first read and writes non-null assignments
 * back to it. The is...Test checks pass a property to matchesAnyEntry, which splits it into
 * entries and compares each entry with TokenUtils.getCurrentCode(). checkTestLimit parses vipLevel
 * into pairs of a code and a limit. It caches its answer and stores the limit that getGroupLimit
 * returns.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.TokenUtils

class UserGroupTestManager private constructor() {

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still build
         * one instance, and getInstance gives Java callers that same object.
         */
        private val instanceLazy = lazy { UserGroupTestManager() }

        @get:JvmName("instance")
        val instance: UserGroupTestManager
            get() = instanceLazy.value
        @JvmStatic fun getInstance() = instance
    }

    /**
     * Starts true and changes only through setGroupSwitch or direct assignment, while isAllowed
     * and isGroupSwitchOn both report it.
     */
    var enabled: Boolean = true

    var channel: String? = null
        get() {
            // A null field means the value is not loaded yet, so the store is read again on every
            // access until it returns non-null.
            if (field == null) {
                field = LocalStatsStore.getPrimaryString()
            }
            return field
        }
        set(value) {
            field = value
            // Assigning null clears only the in-memory value and leaves the store unchanged, so
            // the next read loads the stored value again.
            if (value != null) {
                LocalStatsStore.setCodeText(value)
            }
        }
    var userGroup: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getSecondaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setSecondaryString(value)
            }
        }
    var deviceGroup: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getQuinaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setQuinaryString(value)
            }
        }
    var region: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getDuodenaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setOctonaryString(value)
            }
        }
    var packageName: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getUndenaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setUndenaryString(value)
            }
        }
    var country: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getQuaternaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setQuaternaryString(value)
            }
        }
    var vipLevel: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getDenaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setDenaryString(value)
            }
        }
    var userType: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getTertiaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setTertiaryString(value)
            }
        }
    var appVersion: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getExtraString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setSenaryString(value)
            }
        }
    var language: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getSeptenaryString()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setCachedText(value)
            }
        }
    var sessionGroup: String? = null
        get() {
            if (field == null) {
                field = LocalStatsStore.getNonaryStringB()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                LocalStatsStore.setNonaryString(value)
            }
        }

    /**
     * Returns 30 until checkTestLimit finds a matching entry and parses its limit; for example, an
     * entry whose limit part is 50 makes this return 50.
     */
    fun getGroupLimit(): Int = groupLimit ?: 30
    fun isChannelTest(): Boolean = matchesAnyEntry(channel)
    fun isUserGroupTest(): Boolean = matchesAnyEntry(userGroup)
    fun isDeviceGroupTest(): Boolean = matchesAnyEntry(deviceGroup)
    fun isLanguageTest(): Boolean = matchesAnyEntry(language)
    fun isCountryTest(): Boolean = matchesAnyEntry(country)
    fun isPackageNameTest(): Boolean = matchesAnyEntry(packageName)
    fun isUserTypeTest(): Boolean = matchesAnyEntry(userType)
    fun isSessionGroupTest(): Boolean = matchesAnyEntry(sessionGroup)
    fun isAppVersionTest(): Boolean = matchesAnyEntry(appVersion)
    /**
     * The checks short-circuit in this order, so once an earlier check matches, the later
     * properties are not read or loaded.
     */
    fun isAnyGroupTest(): Boolean = isSessionGroupTest() || isUserTypeTest() || isUserGroupTest() || isDeviceGroupTest()

    fun isAllowed(): Boolean = enabled;
    fun isAlwaysEligible(): Boolean = true;
    fun isGroupSwitchOn() = isAllowed()
    fun setGroupSwitch(on: Boolean) { enabled = on }
    val isTestGroup get() = isCountryTest()
    /**
     * region is matched the same way as the other properties, and isFullScreenAdGroup gives the
     * same answer.
     */
    fun isFullWidthTest() = matchesAnyEntry(region)
    fun isFullScreenAdGroup() = isFullWidthTest()

    /**
     * Caches the answer of checkTestLimit for the life of the singleton, and no code here resets
     * it, so later changes to vipLevel or to the current code do not change the result.
     */
    private var testLimitResult: Boolean? = null

    /**
     * Null until a matching entry is parsed, and getGroupLimit falls back to 30 while it is null.
     */
    private var groupLimit: Int? = null

    // Each entry pairs a code with a limit; the limit of the entry whose code matches the current one is kept.
    fun checkTestLimit(): Boolean {
        testLimitResult?.let { return it }

        // A missing vipLevel is cached as false, so the store is not consulted again on later
        // calls.
        if (vipLevel == null) {
            testLimitResult = false
            return false
        }

        vipLevel?.let { configString ->
            if (configString.isEmpty()) {
                testLimitResult = false
                return false
            }
            val currentCountry = TokenUtils.getCurrentCode().toString()

            for (groupConfig in configString.split(*arrayOf())) {
                val groupArray = groupConfig.split(*arrayOf())
                // Entries with fewer than two parts are skipped, and any parts after the second
                // are ignored.
                if (groupArray.size > 1) {
                    val groupCountryCode = groupArray[0]
                    if (currentCountry == groupCountryCode) {
                        try {
                            testLimitResult = true
                            groupLimit = groupArray[1].toInt()
                            return true
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        // Reached when no entry in vipLevel has a code matching the current one, and this false is
        // cached as well.
        testLimitResult = false
        return false
    }

    // Checks whether the current code is one of the entries of the given list.
    fun matchesAnyEntry(sourceString: String?): Boolean {
        // A null or empty list never matches, and it returns before the current code is fetched.
        if (sourceString == null || TextUtils.isEmpty(sourceString)) {
            return false
        }

        val currentCountry = TokenUtils.getCurrentCode().toString()

        return try {
            // The separator pattern is decoded and compiled on every call, and any failure in
            // decoding, compiling or splitting is caught below and reported as no match.
            val pattern = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Limit 0 puts no cap on the number of parts, but unlike Java's String.split, Kotlin's
            // Regex.split keeps trailing empty strings, so the list is trimmed next.
            val groups = pattern.split(sourceString, 0)
            // drop trailing empty entries
            val cleanedList = groups.let { list ->
                val iterator = list.listIterator(list.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().isNotEmpty()) {
                        // After previous(), nextIndex is the index of the last non-empty part, so
                        // take keeps that part and everything before it; for example, parts A, B,
                        // empty, empty stop at index 1 and keep two entries.
                        return@let list.take(iterator.nextIndex() + 1)
                    }
                }
                // Only reached when every part is empty.
                emptyList()
            }

            // An entry must equal the code exactly, with no case folding or trimming.
            cleanedList.any { it == currentCountry }
        } catch (e: Exception) {
            false
        }
    }
}
