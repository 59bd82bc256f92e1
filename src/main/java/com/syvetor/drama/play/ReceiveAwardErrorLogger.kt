/*
 * ReceiveAwardFetchCallback passes this stateless singleton to fetchRewardAd as the failure
 * callback.
 */
package com.syvetor.drama.play

/**
 * 领奖失败回调：错误信息被忽略。
 */
internal object ReceiveAwardErrorLogger : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {}
}
