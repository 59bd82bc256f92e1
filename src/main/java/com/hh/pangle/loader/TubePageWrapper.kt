/*
 * Adapts a possibly null KsTubePage to PageHolder, giving its fragment, or null when no page was
 * given.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

class TubePageWrapper(private val tubePage: KsTubePage?) : GZKsContentPage.PageHolder {
    override fun getFragment(): Fragment? = tubePage?.fragment
}
