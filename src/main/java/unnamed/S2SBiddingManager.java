/*
 * Singleton that forwards a bid request to GdtBiddingClient. It turns bidParams into a string,
 * with null staying null, and relays the typed response or the failure reason to the
 * S2SBidCallback.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

public class S2SBiddingManager {
    private static final S2SBiddingManager INSTANCE = new S2SBiddingManager();

    public static S2SBiddingManager getInstance() { return INSTANCE; }

    public void requestBidding(String appId, String positionId, String buyerId, Object bidParams, S2SBidCallback callback) {
        // The Resp is handed on as Object, so callers must cast it to use its fields.
        GdtBiddingClient.getInstance().requestBid(appId, positionId, buyerId, bidParams == null ? null : bidParams.toString(), new FetchCallback<GDTS2SBiddingBean.Resp>() {
            @Override
            public void onSuccess(GDTS2SBiddingBean.Resp data) { callback.onSuccess(data); }

            @Override
            public void onFail(String reason) { callback.onFail(reason); }
        });
    }
}
