/*
 * Builds an SDK short-video draw feed widget and wraps it in a holder that exposes its fragment
 * and lets a PageController step between pages. createDraw2 creates the holder first so the draw
 * listener can be given it, then configures the widget, and finally stores the widget and its
 * fragment in that holder.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * 短视频 Draw 视图创建
 */
class DrawWidgetFactory {
    fun createDraw2(
        enableRefresh: Boolean = true, progressBarStyle: Int = 2,
        pageController: PageController,
    ): DrawPageHolder {
        val drawPageHolder = DrawPageHolder()
        // Content type and channel type are fixed at 1, and the guide, follow button, channel name
        // and close control are always turned off or hidden; only refresh and progress bar style
        // come from the caller.
        val widgetDraw = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(
                    DrawListener(pageController, drawPageHolder)
                )
                .adListener(DrawAdListener())
        )
        drawPageHolder.widget = widgetDraw

        // The fragment stays null when the widget is null.
        drawPageHolder.fragment = drawPageHolder.widget?.fragment

        return drawPageHolder
    }

    class DrawPageHolder : PageController.PageControl {
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        /**
         * Nothing in the holder updates this index, so at -1 nextPage asks for page 0 and prevPage
         * asks for page -2.
         */
        var pageIndex = -1

        override fun nextPage() {
            try {
                // Any exception from setCurrentPage is caught and ignored, so a failed page change
                // does nothing.
                widget?.setCurrentPage(pageIndex + 1)
            } catch (_: Exception) {
            }
        }

        override fun prevPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)
            } catch (_: Exception) {
            }
        }

        /**
         * Pausing and resuming are no-ops for this holder.
         */
        override fun pause() {
        }

        override fun resume() {
        }
    }
}
