/*
 * Ends the unlock loading. On success it hides the loading view; on failure it shows a loading
 * message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class CanNotUserMovieTicketLambda1_1_1_2_1(private val `$activity`: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    public override fun invoke(p0: Boolean) {
        if (p0) {
            `$activity`.hideLoading()
        } else {
            `$activity`.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
