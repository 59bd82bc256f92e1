/*
 * Reads the presenter's progress text anew on each invoke and passes it to the callback the caller
 * supplies.
 */
package com.syvetor.drama.play

// 把当前进度文本交给回调
internal class ApplyRadarRedpackAction1 :
    Function1<kotlin.Function1<String, kotlin.Unit>, kotlin.Unit> {
    private val activity: DramaPlayActivity

    constructor(activity: DramaPlayActivity) {
        this.activity = activity
    }

    public override fun invoke(callback: kotlin.Function1<kotlin.String, kotlin.Unit>) {
        // orEmpty turns a null progress text into an empty string, so the callback never gets
        // null; the cast throws if presenter is not a DramaPlayPresenter.
        callback((activity.presenter as DramaPlayPresenter).getCurrentProgressText().orEmpty())
    }
}
