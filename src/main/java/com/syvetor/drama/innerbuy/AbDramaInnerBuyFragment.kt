/*
 * Base for presenter-backed inner-purchase fragments, holding an optional result callback and a
 * back-press hook that by default does not consume the press.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment2
import unnamed.BasePresenter

abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment2<P>() {
    var mInnerBuyCallback: Callback? = null

    open fun onBackPressed(): Boolean = false

    interface Callback {
        fun onResult(fragment: Fragment, success: Boolean)
    }

    interface InnerBuyCallback : Callback {
        fun onFragmentRemoved(fragment: Fragment, isPaySuccess: Boolean)
        /**
         * Routes a generic result to onFragmentRemoved, with the success flag as the pay result.
         */
        override fun onResult(fragment: Fragment, success: Boolean) = onFragmentRemoved(fragment, success)
    }
}
