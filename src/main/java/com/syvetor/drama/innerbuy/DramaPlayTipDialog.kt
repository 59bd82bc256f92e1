/*
 * Shows a tip dialog that can't be cancelled, with a title, a content line holding two clickable
 * link ranges, and cancel and agree buttons. Each button dismisses the dialog and stores either
 * cancelRunnable or agreeRunnable in the private runnable. callDismiss runs whatever runnable is
 * stored at that moment, after the superclass's own dismiss handling.
 * getVipAndSubscribeProtocolSpanB builds the content text, and its two ranges send taps to two
 * different pages through the nested span classes.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Holds the action picked by the last button click. It stays null if no button was clicked,
     * and then callDismiss runs nothing.
     */
    private var runnable: Runnable? = null
    /**
     * The caller sets this before the dialog is used, and the cancel button copies it into
     * runnable; null means no action.
     */
    var cancelRunnable: Runnable? = null
    /**
     * The caller sets this, and the agree button copies it into runnable; null means no action.
     */
    var agreeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs only after super.callDismiss has returned.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    /**
     * Each range takes its bounds from the lengths of two decoded placeholder strings. If the
     * first has 4 characters and the second 10, the range covers indices 4 through 9. setSpan
     * throws if an end is below its start or past the end of the text. Color.parseColor throws
     * IllegalArgumentException on a string it can't parse.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val placeHolder1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val placeHolder2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startIndex1 = placeHolder1.length
        val endIndex1 = placeHolder2.length
        // The first range opens the page behind PrivacyPolicySpan. The next span removes its
        // underline, and the one after recolours the same range.
        spannableString.setSpan(PrivacyPolicySpan(), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex1,
            endIndex1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex1,
            endIndex1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val placeHolder3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val placeHolder4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startIndex2 = placeHolder3.length
        val endIndex2 = placeHolder4.length
        // The second range gets the same three spans, but opens the page behind UserAgreementSpan.
        spannableString.setSpan(UserAgreementSpan(), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex2,
            endIndex2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun init() {
        // Back presses and taps outside don't close the dialog, so it closes only through a button
        // or code that calls dismiss.
        setCancelable(false)
        val contentTv = findViewById<TextView>(R.id.tv_content)
        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
        val agreeTv = findViewById<TextView>(R.id.tv_agree)
        val titleTv = findViewById<TextView>(R.id.tv_title)
        titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The spanned text set just below replaces this text.
        contentTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        agreeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentTv?.apply {
            text = getVipAndSubscribeProtocolSpanB()
            // Without LinkMovementMethod, taps on the ClickableSpan ranges would never reach their
            // onClick. The transparent highlight hides the tint drawn over a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        // Cancel and agree differ only in which runnable they store for callDismiss to run.
        cancelTv?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        agreeTv?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openLocalPage()
        }
    }

    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openPrimaryPage()
        }
    }
}
