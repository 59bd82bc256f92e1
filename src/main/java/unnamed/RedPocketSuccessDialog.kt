/*
 * Shows a reward dialog with the gained balance and, optionally, experience, and reports the
 * on-screen positions of the reward images when it closes. initViews binds the views and click
 * handlers, onStart fills the texts from the base class helper and the descText and goText fields,
 * and onPrepareShow measures the image positions and starts the balance view animation. A button
 * click first chooses which base class callback to use, then dismisses the dialog. onDismissStart
 * re-measures the images and passes both positions to the chosen callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(activity: Activity) : PermissionRequestDialog(activity) {
    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Set only by a button click just before dismiss, this holds the callback that onDismissStart
     * runs; if it is null, nothing is reported.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var expLocation: IntArray? = null
    private var redPocketLocation: IntArray? = null
    private var aniContainer: ViewGroup? = null
    /**
     * When false, the experience image and texts are hidden and expLocation is never measured, so
     * it stays null.
     */
    var showExpReward: Boolean = false
    /**
     * Shown as the description when not empty; otherwise a decoded default is shown.
     */
    var descText: String = ""
    /**
     * Shown as the go button text when not empty; otherwise a decoded default is shown.
     */
    var goText: String = ""
    var unlockTimer = false
    fun setStartUnlockTimer(b: Boolean) { unlockTimer = b }
    /**
     * Despite its name, this sets the description text shown in onStart.
     */
    fun setTitleText(t: String) { descText = t }
    /**
     * The listener is stored as grantCallback, which the close button uses; the two position
     * arrays are dropped.
     */
    fun setOnCloseListener(c: () -> Unit) { grantCallback = { _, _ -> c() } }
    /**
     * The listener is stored as denyCallback, which the go button uses; the two position arrays
     * are dropped.
     */
    fun setOnConfirmListener(c: () -> Unit) { denyCallback = { _, _ -> c() } }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The callback must be chosen before dismiss so that onDismissStart finds it.
        onDismissCallback = denyCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithCallback() {
        onDismissCallback = grantCallback
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet
    private fun getViewLocation(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }

    /**
     * Positions are read here before the dialog is shown; views without a size yet give null, and
     * balanceView.show receives those nulls.
     */
    override fun onPrepareShow() {
        super.onPrepareShow()
        if (showExpReward) {
            expImage?.apply {
                expLocation = getViewLocation(this)
            }
        }
        redPocketImage?.apply {
            redPocketLocation = getViewLocation(this)
        }
        // The animation starts only when both the helper and the animation container exist.
        helper?.let { currentHelper ->
            aniContainer?.let { container ->
                balanceView?.show(container, expLocation, redPocketLocation, currentHelper)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches do not dismiss the dialog, so within this class it is
        // closed only through the go and close buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        balanceUnitView?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        balanceDescView?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        goButton?.setOnClickListener(::onGoClick)
        findViewById<View?>(R.id.iv_close)?.setOnClickListener(::onCloseClick)
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view starts inactive; onPrepareShow later hands it the container, the
        // positions and the helper.
        balanceView?.setActive(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    /**
     * Positions are measured again so the callback gets the final on-screen layout rather than the
     * values from before showing.
     */
    override fun onDismissStart() {
        redPocketImage?.apply {
            redPocketLocation = getViewLocation(this)
        }
        if (showExpReward) {
            expImage?.apply {
                expLocation = getViewLocation(this)
            }
        }
        // The red pocket position comes first and the experience position second, each as [x, y,
        // width, height] or null.
        onDismissCallback?.invoke(redPocketLocation, expLocation)
        super.onDismissStart()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        helper?.apply {
            // The balance number shows "+" followed by the helper's avatarUrl; when there is no
            // helper, the reward texts are not updated here.
            balanceNumView?.text = "+" + avatarUrl
            balanceUnitView?.text = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            if (showExpReward) {
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + awardExp
                expUnitView?.text = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }
        // An empty descText falls back to the decoded default.
        if (0 < descText.length) {
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        }
        // An empty goText falls back to the decoded default.
        if (0 < goText.length) {
            goButton?.text = goText
        } else {
            goButton?.text = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        }
    }
}
