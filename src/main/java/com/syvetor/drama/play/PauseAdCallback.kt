/*
 * A DramaPageListener bound to the play activity that overrides none of its inherited methods.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage

class PauseAdCallback(private val activity: DramaPlayActivity) : CPOnSPage.DramaPageListener()
