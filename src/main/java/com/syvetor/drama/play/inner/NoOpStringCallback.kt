package com.syvetor.drama.play.inner

/**
 * A string callback that ignores its argument, used as an unused handler.
 */
object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Intentionally does nothing.
    }
}
