// Stand-in for the Kuaishou ad and content SDK (not served): a short-drama list answer.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> list) { tubeList = list; }
}
