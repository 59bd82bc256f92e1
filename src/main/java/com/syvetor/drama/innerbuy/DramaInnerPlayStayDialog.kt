/*
 * A dialog showing an expiry time, a price and fixed labels, with a close icon, a confirm button
 * and a cancel button, each reporting to a caller-set Runnable. Expiry time and price set before
 * init() are kept in fields and applied there; set later, they go straight to the views. The
 * confirm label is applied in onStart, so setButtonDesc must run before the dialog starts to take
 * effect.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

class DramaInnerPlayStayDialog(var activity: Activity) : NavBarColor000000Dialog(activity,R.style.drama_common_animation_dialog2) {
    private var openNowPriceTv: TextView? = null
    private var expireTimeTv: TextView? = null
    /**
     * Kept so that a value set before init() can be applied once the views are found.
     */
    private var expireTime: String = ""

    private var titleDescTv: TextView? = null
    private var sureTv: TextView? = null
    /**
     * Runs on confirm without dismissing, so the dialog stays open unless the caller closes it.
     */
    var onPayCallback: Runnable?=null
    var onCloseCallback:Runnable?=null
    /**
     * Runs after the cancel button has already dismissed the dialog.
     */
    var onLookGGUseCallback:Runnable?=null
    var onShowCallback:Runnable?=null
    private var openNowPrice: String = ""
    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    fun setExpireTime(expireTimeStr: String) {
        expireTime = expireTimeStr
        // The title description is cleared only when the expiry string equals this decoded value;
        // any other string gets the decoded description.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTimeStr) {
            titleDescTv?.text = ""
        }else{
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Before init() the views are null, so only the field changes and init() applies it later.
        expireTimeTv?.text = expireTimeStr
    }
    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text=price
    }
    /**
     * Default confirm label, replaced by setButtonDesc and written to the button in onStart.
     */
    private var buttonDesc :String= StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun setButtonDesc(buttonDesc: String) {
        // Only stored; the button text changes on the next onStart.
        this.buttonDesc = buttonDesc
    }
    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // Placeholder, replaced below when an expiry time was set earlier.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
       openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)
        // With an empty expiry time the placeholder stays and the title description keeps its
        // layout text.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            }else{
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Applied even when empty, so an unset price overwrites the layout's text with "".
        openNowPriceTv?.text=openNowPrice

        findViewById<TextView>(R.id.title_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.free_drama_num_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.open_now_text_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // This label is overwritten by buttonDesc in onStart.
        findViewById<TextView>(R.id.sure_tv)?.let {
            it.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Dismisses first, then notifies the caller.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }

    }

    override fun onStart() {
        super.onStart()

        // The window can be null, in which case the navigation bar colour is not set.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    it.context,
                    R.color.color_000000
                )
            )
        }
        // The confirm button shows the caller's text instead of the default label
        sureTv?.text = buttonDesc
    }
    override fun show() {
        super.show()
        // Fires on every show(), after the base class has shown the dialog.
        onShowCallback?.run()
    }
}
