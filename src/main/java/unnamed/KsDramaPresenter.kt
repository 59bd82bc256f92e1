/*
 * BasePresenter whose resume, pause and destroy overrides all do nothing.
 */
package unnamed

class KsDramaPresenter : BasePresenter {
    override fun resume() {}
    override fun pause() {}
    override fun destroy() {}
}
