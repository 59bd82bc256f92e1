/*
 * Shows a dialog that cannot be cancelled, whose open and close buttons each pick a callback,
 * dismiss it, then run that callback from callDismiss.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var title: TextView? = null
    /**
     * Holds the callback chosen by the last button press; stays null otherwise.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base class handling, and only if a button set runnable.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // openRunnable is read at click time, so setting it after init still works.
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
    }


}
