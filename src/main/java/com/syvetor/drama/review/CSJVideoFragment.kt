/*
 * Hosts a fragment supplied by the drama provider from ComponentManager. Once the view exists,
 * buildDrawWidget asks the provider for it, and the callback stores the fragment and places it in
 * R.id.container through the child fragment manager. onVideoPause and onVideoResume pass
 * hidden-state changes to that stored fragment, and do nothing until the callback has run.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment:Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    private fun addFragment(taskFrame: Fragment) {
        // replace drops any fragment already in the container. setMaxLifecycle allows the child to
        // reach RESUMED, and commitAllowingStateLoss avoids an exception if the parent's state has
        // already been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, taskFrame)
                .setMaxLifecycle(taskFrame, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        val drawWidget = ComponentManager.Companion
                .getInstance()
                .getDramaProvider()
        drawWidget.buildDrawWidget(
            context,
            true,
            2,
            DrawWidgetListener(),
            { fragment, pageControl ->
                this.csjFragment = fragment
                this.addFragment(csjFragment!!)
            }
        )
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }
}
