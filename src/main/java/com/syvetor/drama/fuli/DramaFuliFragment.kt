/*
 * Hosts one routed child page inside this fragment's container and keeps a shared, process-wide
 * gate for load-finish callbacks. When the view is created, the gate is reset and the route helper
 * supplies a value that goes into the router request. The returned fragment is committed as a
 * child, and if it is a CommonWebViewFragment, a page load listener is attached once it starts.
 * Back presses go to that child first. Callers queue work with addLoadFinishCallback until
 * notifyFragmentLoadFinish releases it.
 */
package com.syvetor.drama.fuli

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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.FragmentStateChecker
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the shared flag makes callbacks added from now on wait for the next
        // notifyFragmentLoadFinish, even if an earlier instance already finished.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage {
            // A null navigation result leaves fuliFragment null, so nothing is added and
            // onBackPressed returns false.
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let { it1 -> addFragment(it1) }
        }
    }

    override fun onBackPressed(): Boolean {
        if (fuliFragment != null) {
            return fuliFragment!!.onBackPressed()
        }
        return false
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        if (FragmentStateChecker.isFragmentUnavailable(this, parentFragment))
            return

        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    super.onFragmentStarted(fm, f)
                    // The identity check ignores other children of this manager, and the listener
                    // is set again on every start of the same fragment.
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setPageLoadListener(WebViewPageLoadListener())
                    }
                }
            }, false
        )

        // State loss is allowed, so a commit made after state is saved may not be restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> =
            CopyOnWriteArrayList()
        val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        fun addLoadFinishCallback(callback: () -> Unit) {
            // The lock pairs with notifyFragmentLoadFinish so that a callback cannot slip in
            // between clearing the list and setting the flag and then never run.
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        fun notifyFragmentLoadFinish() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isEmpty().not()) {
                    // Queued callbacks run in the order they were added, on the notifying thread,
                    // while the lock is held; for example, A then B queued run in that order, and
                    // a C added afterwards runs at once.
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                // Callbacks added after this point are invoked immediately
                isFragmentLoadFinish.set(true)
            }
        }
    }
}
