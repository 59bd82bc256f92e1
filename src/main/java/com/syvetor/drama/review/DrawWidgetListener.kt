/*
 * Minimal PageController handed to the drama provider by CSJVideoFragment. createView returns an
 * empty FrameLayout built with the container's context, and every other callback is empty, so
 * show, hide, bind, info, state and release events are ignored.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.PageController

class DrawWidgetListener : PageController {
    override fun createView(container: ViewGroup): View {
        return FrameLayout(container.context);
    }

    override fun onPageShow(path: Map<String, Any>) {

    }

    override fun onPageHide(path: Map<String, Any>?) {

    }

    override fun onRelease() {

    }

    override fun onBindPage(
        pageView: View,
        currentDrawCode: List<String>,
        pageType: Int,
        pageIndex: Int,
        pageControl: PageController.PageControl,
        path: Map<String, Any>
    ) {

    }

    override fun onPageInfo(info: Map<String, Any>) {

    }

    override fun onStateChanged(state: Int, path: Map<String, Any>?) {

    }
}
