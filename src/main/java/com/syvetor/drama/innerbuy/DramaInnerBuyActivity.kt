/*
 * Shows a purchase fragment on its own screen, picking one of two fragment variants through
 * ARouter depending on whether the user is in any group test, and passing activityPageEntry to it.
 * Back presses go to the fragment until it reports its removal through the callback. The activity
 * then removes it, sets isRemovedFragment and falls through to its default back handling. On
 * destroy it posts an InnerBuyDoneEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

/**
 * 描述 单独页面，承载内购 Fragment
 */
@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    var isRemovedFragment = false
    /**
     * Assigned in onCreate to either variant, typed by their shared abstract base.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    override fun onBackPressed() {
        // While the fragment is attached and not yet removed, the fragment decides what back does.
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // Any group test selects DramaInnerBuyFragmentB; otherwise DramaInnerBuyFragment is used.
        if (UserGroupTestManager.instance.isAnyGroupTest()) {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }
        innerBuyFragment.mInnerBuyCallback = (object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFragmentRemoved(
                fragment: Fragment,
                isPaySuccess: Boolean
            ) {
                // The removal is committed asynchronously, so isAdded can still be true on the
                // next line.
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                // This flag makes the following onBackPressed reach super rather than looping back
                // into the fragment.
                isRemovedFragment = true
                this@DramaInnerBuyActivity.onBackPressed()
            }
        })
        // setMaxLifecycle RESUMED lets the fragment reach its resumed state.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, whether or not the purchase succeeded.
        EventBus.getDefault().post(InnerBuyDoneEvent())
        super.onDestroy()
    }
}
