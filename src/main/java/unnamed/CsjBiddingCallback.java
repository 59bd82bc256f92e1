/*
 * Raw BidCallback that makes onFailure abstract again, so implementers must supply it, while
 * onError still routes to it.
 */
package unnamed;

@SuppressWarnings("rawtypes")
public interface CsjBiddingCallback extends BidCallback {
    void onSuccess(Object result);

    void onFailure(String statusCode);
}
