// Stand-in for the Kuaishou ad and content SDK (not served): an ad image.
package com.kwad.sdk.api;

public class KsImage {
    public String getImageUrl() { return ""; }
}
