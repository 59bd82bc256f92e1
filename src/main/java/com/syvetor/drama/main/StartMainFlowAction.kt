/*
 * Maps a resolved user type number to one callback object and hands it to
 * UserUtil.needShowNewUserRedPocket, so the type decides which flow runs after that check. Types
 * outside every listed group go to presenter.checkNewUserTip instead. The when is evaluated from
 * top to bottom, so a type matching a UserUtil predicate is routed before any literal number is
 * compared.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * Routes the resolved user type to the matching new-user red pocket flow.
 */
class StartMainFlowAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(resolvedType: Int) {
        when {
            // All three predicates lead to the same NewUserRedPocketDialogCallback; the inner
            // checks do not change which callback is passed.
            UserUtil.isUserType1002(resolvedType) || UserUtil.isUserType1107(resolvedType)
                || UserUtil.isUserType1105(resolvedType) -> {
                if (UserUtil.isUserType1002(resolvedType) || UserUtil.isUserType1107(resolvedType)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isUserType1105(resolvedType)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                UserUtil.needShowNewUserRedPocket(NewUserRedPocketDialogCallback(presenter))
            }
            UserUtil.isUserType1101(resolvedType)
                || UserUtil.isUserType1102(resolvedType) || UserUtil.isUserType1103(resolvedType)
                || UserUtil.isUserType1106(resolvedType) || UserUtil.isUserType1104(resolvedType) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // WithdrawGuideCallback is the only callback here built with resolvedType as well
                // as the activity and presenter.
                UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(resolvedType, activity, presenter))
            }
            else -> {
                // Exact values are compared only after every predicate above has failed. For
                // example, 1004 reaches NewUserRedPocketLoadingCallback only if none of the
                // UserUtil checks also accepts 1004.
                when (resolvedType) {
                    1003 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.needShowNewUserRedPocket(StartMainFlowCallback(presenter))
                    }
                    1004 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.needShowNewUserRedPocket(NewUserRedPocketLoadingCallback(presenter, activity))
                    }
                    1005 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 1005 is the route into NewUserRedPocketAction, which starts the
                        // inner-screen ad flow when the check reports success.
                        UserUtil.needShowNewUserRedPocket(NewUserRedPocketAction(presenter, activity))
                    }
                    1001 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.needShowNewUserRedPocket(NewUserRedPocketLoadingCallback2(presenter, activity))
                    }
                    else -> {
                        // Any value that matches no branch above skips needShowNewUserRedPocket
                        // entirely.
                        presenter.checkNewUserTip()
                    }
                }
            }
        }
    }
}
