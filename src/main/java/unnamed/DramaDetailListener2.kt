/*
 * Callbacks around a drama detail request: supply a DramaDetailListener for an item, receive the
 * result or widget, and handle closing.
 */
package unnamed

interface DramaDetailListener2 {
    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaDetailListener
    fun requestDramaDetailResult(item: DramaItem?)
    fun requestDramaDetailResultDpWidget(dramaWidget: DPWidget)
    fun closeOnClick()
}
