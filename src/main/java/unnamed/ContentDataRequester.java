/*
 * Supplies a CpuAdView and triggers a request for its data.
 */
package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface ContentDataRequester {
    CpuAdView getContentView();

    void requestData();
}
