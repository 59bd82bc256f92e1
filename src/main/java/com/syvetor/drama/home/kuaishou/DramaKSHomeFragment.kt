/*
 * Shows a wallet strip with the user's balance and a withdraw button above a child page that the
 * drama service builds. When the view is created, it fills in the decoded labels and shows the
 * loading view. It then requests the unlock-episode config and the member status from the data
 * center, and only after both answer does it create the page and put it in the container. Each
 * resume passes resume and visibility on to the child page and asks the presenter for the balance,
 * which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaKSHomeView
import unnamed.LayoutProvider
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserProfile

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, LayoutProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up lazily from the fragment's root view and cached, so if it is first
     * read before the root view exists, the null result stays for good.
     */
    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }

    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val amountUnitTv: TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }

    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    /**
     * Set only by requestData; it stays null if page creation throws, and onResume then skips it.
     */
    var ksTubePageFragment: Fragment? = null


    private val containerLayout: View? by lazy {
        view?.findViewById(R.id.container_layout)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    /**
     * Links the presenter back to this fragment, which is how balance results reach
     * balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        showLoading()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // The child page is only resumed once it is attached, because before requestData's
        // callbacks finish the field is still null.
        if (ksTubePageFragment != null && ksTubePageFragment!!.isAdded) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }
        // The balance is reloaded every time the fragment resumes, not just once.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        withdrawTv?.setOnClickListener {

            DramaRouterPath.jumpToWithDraw(activity)
        }
    }

    private fun requestData() {
        DataCenter.getInstance().requestUnlockEpisodeConfig { globalUnlockEpisode ->
            DataCenter.getInstance().checkMemberStatus { isMember ->
                try {
                    // Members are passed Int.MAX_VALUE as the unlock count, while non-members get
                    // the value from the config request.
                    val unlockEpisode = if (isMember) {
                        Int.MAX_VALUE
                    } else {
                        globalUnlockEpisode
                    }
                    val ks = ComponentManager.getInstance().getDramaKSService()
                    // The callback ignores a null tubeInfo, and it does nothing if the fragment
                    // has lost its context.
                    val ksTubePage = ks.createTubePage(context, ComponentManager.getInstance().getUserProvider().getUserId(), unlockEpisode, 1) { tubeInfo: TubeInfo? ->
                        if (tubeInfo != null) {
                            context?.let { context ->
                                DramaPlayActivity.openRedPacketDrama(context, tubeInfo)
                            }
                        }
                    }

                    ksTubePageFragment = ksTubePage.fragment

                    // The commit allows state loss because this runs in an async callback that may
                    // arrive after the state was saved, where a plain commit would throw
                    // IllegalStateException.
                    ksTubePageFragment?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, fragment)
                            .commitAllowingStateLoss()
                    }
                } catch (ignore: Exception) {

                }


                // This sits outside the try block, so the loading view is hidden even when page
                // creation fails.
                hideLoading()
            }
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }


    override fun getDramaDataTop(): Int {
        // Returns the container's top edge in pixels, or 0 before the container view exists.
        return containerLayout?.top ?: 0
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
