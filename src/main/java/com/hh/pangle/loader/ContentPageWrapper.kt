/*
 * Adapts a possibly null KsContentPage to PageHolder; getFragment() gives its fragment, or null
 * when no page was given.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

class ContentPageWrapper(private val contentPage: KsContentPage?) : GZKsContentPage.PageHolder {
    override fun getFragment(): Fragment? = contentPage?.fragment
}
