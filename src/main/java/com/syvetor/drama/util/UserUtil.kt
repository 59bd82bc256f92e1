/*
 * Caches, as process-wide fields, what DataCenter reports about the user (red-pocket flag, user
 * type, new-user flag) and turns it into yes/no answers for the red pocket, the new-user guide and
 * the withdraw-guide test group. Every answer is delivered through a callback, either at once from
 * a cached field or after a DataCenter request whose result is stored first. Each DataCenter reply
 * overwrites userType, so whichever request answers last decides the value the other methods then
 * read.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * -1 means no type fetched yet; the red-pocket check below reuses the cache only for types
     * above 0, while the withdraw check reuses any value except -1.
     */
    private var userType = -1
    // 是否需要显示新用户红包
    var redPocketFlag: Boolean? = null
    // 是否新用户
    var newUser: Boolean? = null
    // 引导状态
    var guideStatus: Int = 0
    // 引导是否已显示
    var guideShown: Boolean = false

    /**
     * Answers from cache only when the flag and a positive type are both known. For example, flag
     * false with type 3 cached calls back (false, 3) with no request; otherwise both fields are
     * stored from the reply before the callback runs.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val flag = redPocketFlag
        if (flag != null && userType > 0) {
            callback(flag, userType)
        } else {
            DataCenter.getInstance().needShowNewUserRedPocket { showFlag: Boolean, type: Int ->
                redPocketFlag = showFlag
                userType = type
                tag
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserUtil.userType
                callback(showFlag, type)
            }
        }
    }

    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        // Once the guide is marked shown, callers get (false, 3) without any request, the same
        // pair a hidden guide produces below.
        if (guideShown) {
            callback(false, 3)
        } else {
            // Only modes 4 and 5 lead to a decision; any other mode calls back (false, 0) and
            // leaves guideStatus and the cached fields unchanged.
            OperateModeUtil.getInstance().fetchMode { mode ->
                when (mode) {
                    4 -> {
                        tag
                        val statusMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        DataCenter.getInstance().needShowNewUserRedPocket { flag, type ->
                            if (redPocketFlag == null) {
                                redPocketFlag = flag
                            }
                            userType = type
                            // The result is false with status 3 when the flag is false or the type
                            // is 1, 5, 6 or 7; every other type, including 8 and unlisted ones,
                            // gives true with status 2. For example, type 2 gives (true, 2).
                            val shouldShow = if (!flag) {
                                guideStatus = 3
                                false
                            } else when {
                                isUserType1(type) -> {
                                    guideStatus = 3
                                    false
                                }
                                isUserType4(type) || isUserType9(type) || isUserType13(type) || isUserType11(type) || isUserType12(type) || isUserType10(type) || isUserType14(type) -> {
                                    guideStatus = 2
                                    true
                                }
                                isUserType5(type) || isUserType6(type) || isUserType7(type) -> {
                                    guideStatus = 3
                                    false
                                }
                                isUserType8(type) -> {
                                    guideStatus = 2
                                    true
                                }
                                else -> {
                                    guideStatus = 2
                                    true
                                }
                            }
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shouldShow + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                            // The second callback value is guideStatus, not the user type that
                            // needShowNewUserRedPocket passes.
                            callback(shouldShow, guideStatus)
                        }
                    }
                    5 -> {
                        tag
                        val statusMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        DataCenter.getInstance().needShowNewUserRedPocket { flag: Boolean, type: Int ->
                            redPocketFlag = flag
                            userType = type
                            // Shown unless the flag is false or the type is 1, 2, 5, 6 or 7, with
                            // status 1 when shown and 3 otherwise. For example, type 2 gives
                            // (false, 3) here but (true, 2) in mode 4.
                            val shouldShow = flag && !isUserType1(type) && !isUserType2(type) && !isUserType5(type) && !isUserType6(type) && !isUserType7(type)
                            guideStatus = if (shouldShow) 1 else 3
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shouldShow + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                            callback(shouldShow, guideStatus)
                        }
                    }
                    else -> {
                        callback(false, 0)
                    }
                }
            }
        }
    }

    /**
     * Membership means type 1, 2, 3 or 4. A fetch here stores only the type and ignores the
     * reply's flag.
     */
    fun isWithdrawGuideTestGroup(ie: (Boolean) -> Unit) {
        val type = userType
        if (type != -1) {
            ie(isUserType1(type) || isUserType2(type) || isUserType3(type) || isUserType4(type))
        } else {
            DataCenter.getInstance().needShowNewUserRedPocket { _: Boolean, newType: Int ->
                userType = newType
                ie(isUserType1(newType) || isUserType2(newType) || isUserType3(newType) || isUserType4(newType))
            }
        }
    }

    /**
     * The fetched value is cached for later calls; setNewUser can preset it so no request is made.
     */
    fun isNewUser(ie: (Boolean) -> Unit) {
        val isNewUser = newUser
        if (isNewUser != null) {
            ie(isNewUser)
        } else {
            DataCenter.getInstance().fetchIsNewUser { isNew: Boolean ->
                newUser = isNew
                ie(isNew)
            }
        }
    }

    /**
     * Each predicate is an equality test against one literal, so any two with different literals
     * can never both be true.
     */
    fun isUserType1005(value: Int) = value == 1005
    fun isUserType3(value: Int) = value == 3
    fun isUserType1001(value: Int) = value == 1001
    fun isUserType2001(value: Int) = value == 2001
    fun isUserType9(value: Int) = value == 9
    fun isUserType1106(value: Int) = value == 1106
    fun isUserType4(value: Int) = value == 4
    fun isUserType14(value: Int) = value == 14
    fun isUserType1102(value: Int) = value == 1102
    fun isUserType1002(value: Int) = value == 1002
    fun isUserType5(value: Int) = value == 5
    fun isUserType2(value: Int) = value == 2
    fun isUserType13(value: Int) = value == 13
    fun isUserType12(value: Int) = value == 12
    fun isUserType8(value: Int) = value == 8
    fun isUserType11(value: Int) = value == 11
    fun isUserType1004(value: Int) = value == 1004
    fun isUserType6(value: Int) = value == 6
    fun isUserType7(value: Int) = value == 7
    fun isUserType1107(value: Int) = value == 1107
    fun isUserType1003(value: Int) = value == 1003
    fun isUserType1105(value: Int) = value == 1105
    fun isUserType10(value: Int) = value == 10
    fun isUserType1101(value: Int) = value == 1101
    fun isUserType1(value: Int) = value == 1
    fun isUserType1103(value: Int) = value == 1103
    fun isUserType1104(value: Int) = value == 1104
    fun isUserType15(value: Int) = value == 15
    /**
     * These three names test the same value as isUserType11.
     */
    fun isSpecialUserType(value: Int) = value == 11
    fun isUserTypeOther(value: Int) = value == 11
    fun isDialog3UserType(value: Int) = value == 11
    fun setNewUser(value: Boolean) { newUser = value }

}
