/*
 * Shows a cancelable purchase-retention dialog that fills its fixed labels with decoded strings
 * and hands each button click to a Runnable the caller supplies. Price and expiry text can be set
 * before or after init: the setters write to views only once init has looked them up, and init
 * reapplies whatever values are already stored. Close and leave dismiss the dialog before their
 * callback runs. Pay leaves it open. onShowCallback runs after every show.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

/**
 * 内购挽留弹框
 */
class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * These view references stay null until init binds them, so earlier setter calls only store
     * the value.
     */
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null

    /**
     * 立即购买回调
     */
    var onPayCallback: Runnable? = null

    /**
     * 离开回调
     */
    var onLeaveCallback: Runnable? = null
    var onCloseCallback: Runnable? = null

    /**
     * Setting this before init only stores the value, and init later copies it into the price
     * view.
     */
    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    var expireTime: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            // When the value equals this decoded string, the title description is cleared. Any
            // other value gets a decoded description instead.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text =""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text=value
        }

    var onShowCallback: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
        // This decoded placeholder stays in place only while expireTime is empty, because the
        // block below overwrites it otherwise.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // This repeats the setter's title logic because a value set before init could not reach
        // the views that were still null then.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text =""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // The price is applied even when empty, so an unset price shows as blank text.
        openNowPriceTv?.text = openNowPrice

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // Pay does not dismiss the dialog, so closing it after payment is left to onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        findViewById<TextView>(R.id.cancel_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The callback runs only after super.show returns.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
