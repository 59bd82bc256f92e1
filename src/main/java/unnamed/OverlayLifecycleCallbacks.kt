/*
 * Shows an overlay on an activity each time it resumes, if the overlay accepts the activity or the
 * activity is a BaseTitleBarActivity whose class name matches a decoded string. All other
 * lifecycle callbacks are empty, so nothing here hides or releases the overlay.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * [Application.ActivityLifecycleCallbacks] implementation that shows an [Overlay]
 * on resumed activities that qualify for it.
 */
internal class OverlayLifecycleCallbacks(private val overlay: Overlay) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Branches are tried in order, so an activity accepted by shouldShow is shown once even if
        // it is also a BaseTitleBarActivity.
        when {
            // The overlay accepts this activity directly
            overlay.shouldShow(activity) -> {
                // Runs on every resume, so returning to the same activity calls show again.
                overlay.show(activity)
            }
            // BaseTitleBarActivity subclasses whose class name matches (case-insensitive)
            activity is BaseTitleBarActivity -> {
                // The name is the fully qualified runtime class name, so the match can hit the
                // package part too.
                val className = activity.javaClass.name
                // The true argument makes the contains check ignore case.
                if (className.contains(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true
                    )
                ) {
                    overlay.show(activity)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
