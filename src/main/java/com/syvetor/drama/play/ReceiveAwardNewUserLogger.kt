/*
 * Stateless singleton of the String error-callback shape; invoking it does nothing.
 */
package com.syvetor.drama.play

/**
 * 新用户领奖失败回调：错误信息被忽略。
 */
internal object ReceiveAwardNewUserLogger : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {}
}
