/*
 * Handles the end of the movie-ticket layer's entry animation. It detaches itself from the layer's
 * animator and cancels that animator. It then schedules one pending hide that slides the layer
 * down out of view after two seconds, and resumes the activity's red-packet scanning. The
 * activity's flUseMovieTicketHideRunnable field holds the pending hide, so a new end event
 * replaces the previous one instead of stacking another.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketAnimListener(activity: DramaPlayActivity) : AnimatorListenerAdapter() {
    
    private val activity: DramaPlayActivity = activity
    
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The listener is cleared before cancel(), so cancelling cannot call back into this
        // listener.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        
        // A null handler means the view is not attached. No hide is scheduled then, but scanning
        // still resumes below.
        if (activity.flUseMovieTicket.handler != null) {
            val hideRunnable = activity.flUseMovieTicketHideRunnable
            if (hideRunnable != null) {
                activity.flUseMovieTicket.handler.removeCallbacks(hideRunnable)
            }
            val newHideRunnable = Runnable {
                hideMovieTicketLayer(activity)
            }
            activity.flUseMovieTicketHideRunnable = newHideRunnable
            activity.flUseMovieTicket.handler.postDelayed(newHideRunnable, 2000L)
        }
        
        activity.resumeScanRedPacked()
    }
    
    companion object {
        
        private fun hideMovieTicketLayer(activity: DramaPlayActivity) {
            // Moving down by the view's own height, for example 240 px over 300 ms, pushes the
            // layer just past its resting position.
            val moveDistance = activity.flUseMovieTicket.height.toFloat()
            activity.flUseMovieTicket.animate()
                .translationY(moveDistance)
                .setDuration(300L)
                .start()
        }
    }
}
