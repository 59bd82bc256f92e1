/*
 * Records the current page index in the holder and forwards video play and end to PageController
 * as page show and hide. A null play map becomes an empty map, while a null end map is passed on
 * as null.
 */
package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

class DrawListener(
    private val pageController: PageController,
    private val holder: DrawWidgetFactory.DrawPageHolder,
) : IDPDrawListener() {
    override fun onDPPageChange(position: Int) {
        holder.pageIndex = position
    }

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        pageController.onPageShow(map ?: emptyMap())
    }

    override fun onDPVideoOver(map: Map<String, Any>?) {
        pageController.onPageHide(map)
    }
}
