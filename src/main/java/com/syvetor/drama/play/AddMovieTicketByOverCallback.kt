package com.syvetor.drama.play

object AddMovieTicketByOverCallback : (String) -> Unit {
    override fun invoke(msg: String) {
        // Failures of this request are ignored.
    }
}
