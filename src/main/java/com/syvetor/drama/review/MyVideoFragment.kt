/*
 * Shows a VideoRecyclerView built from a default VideoInitBean inside the layout's container. It
 * forwards the fragment's onResume and onPause to that view, so the view's own lifecycle calls run
 * together with the fragment's.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }
    private var container: FrameLayout? = null
    /**
     * Stays null until onViewCreated creates it, so the lifecycle forwards use safe calls.
     */
    private var mVideoListView: VideoRecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById<FrameLayout>(R.id.container)
        container?.apply {
            val videoinitBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(context, videoinitBean)
            // Index 0 puts the list beneath any children the container already holds, and -1 means
            // MATCH_PARENT for both width and height.
            addView(mVideoListView, 0, ViewGroup.LayoutParams(-1, -1))
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }
}
