/*
 * Hosts a routed child fragment in this fragment's container and gives the whole process a signal
 * that the mine content has finished loading. Callbacks added through the companion wait in a
 * queue until notifyFragmentLoadFinish runs them and raises the flag. After that, new callbacks
 * run immediately. onViewCreated lowers the flag again before it attaches a new child.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {
    companion object {

        private val isFragmentLoadFinishFlag = AtomicBoolean(false)

        val isFragmentLoadFinish: AtomicBoolean
            get() = isFragmentLoadFinishFlag

        // Callbacks queued until the mine fragment reports that it has finished loading
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun notifyFragmentLoadFinish() {
            // Both methods lock the companion object. Without the lock, a callback could be queued
            // between draining the queue and setting the flag, and it would never run.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isNullOrEmpty()) {
                    fragmentLoadFinishCallbacks.iterator().forEach {
                        it.invoke()
                    }
                }
                // Clearing the queue means each queued callback runs once. A notify call with an
                // empty queue still raises the flag.
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinishFlag.set(true)
            }
        }

        fun addFragmentLoadFinishCallback(callback: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    callback()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

    private var mineFragment: LayoutBaseFragment? = null

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The listener sees every child of this manager, so it acts only on the fragment
                // just added. Passing false leaves out more deeply nested fragments.
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setWebLoadCallback(
                            MineWebLoadCallback()
                        )
                    }
                }
            }
        }, false)
        // replace swaps out any earlier child in the container, and setMaxLifecycle caps the child
        // at RESUMED.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(
                fragment,
                Lifecycle.State.RESUMED
            )
            .commitAllowingStateLoss()
    }


    override fun layoutResID(): Int = R.layout.gz_drama_mine_fragment

    override fun onBackPressed(): Boolean {
        // Returns false when no child exists.
        return mineFragment?.onBackPressed() ?: false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks added from here on are queued until notifyFragmentLoadFinish is called again.
        isFragmentLoadFinish.set(false)
        // The cast throws if navigation returns null or something other than a LayoutBaseFragment.
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getMainPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        mineFragment?.apply {
            addFragment(this)
        }
    }
}
