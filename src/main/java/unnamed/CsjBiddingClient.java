/*
 * Sends server-to-server bid requests as protobuf messages through ProtoRequest and reports each
 * result to a BidCallback typed on CSJS2SBiddingBean.Resp. requestBidding sends a Req and passes
 * the Resp through unchanged. requestCustomBidding sends a BidRequest to a fixed URL with caching
 * enabled, then copies the BidResponse into a new Resp, so callers of both methods handle one
 * result type. For both methods, the slot id is built by concatenation from fixed pieces, the app
 * key, categoryCode and mAdConfigId. Both methods start the request with execute() and return
 * nothing; results arrive only through the callback.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲 S2S 竞价请求接口
 */
public final class CsjBiddingClient extends BaseNetClient {

    /**
     * The context always comes from AppBootstrap.getAppContext(), so no caller-supplied context is
     * used.
     */
    public CsjBiddingClient() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * INSTANCE is created when SingletonHolder is first touched, through one-time class
     * initialization; the public constructor still allows more instances.
     */
    public static class SingletonHolder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    /**
     * 请求竞价信息
     *
     * @param sdkToken       sdkToken
     * @param categoryCode   拼入广告位 id
     * @param mAdConfigId    拼入广告位 id
     * @param listener       请求结果callback
     */
    public final void requestBidding(String sdkToken, String categoryCode, String mAdConfigId,
                                     BidCallback<CSJS2SBiddingBean.Resp> listener) {
        // The Req carries the token (null becomes an empty string) and one slot id. The URL comes
        // from DeviceInfo3.buildTokenString using the SIM serial, and method 1 is passed through
        // as a plain number.
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setExtra(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.nullToEmpty(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                categoryCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                mAdConfigId)
                        .build())
                .setUrl(DeviceInfo3.buildTokenString(DeviceInfo3.getSimSerial(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setListener(resp -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The response is converted to JSON text only when logging is on, which skips
                    // the full printToString cost otherwise.
                    if (LogUtils.isEnabled()) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    }
                    // The Resp is handed over as received; any status checks are left to the
                    // listener.
                    listener.onSuccess(resp);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1714467462545L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    // Only the exception message reaches the caller, and it may be null; the
                    // exception type and stack trace are dropped.
                    listener.onFailure(e.getMessage());
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1714467462545L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3())
                .execute();
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1714467462545L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价信息
     * @param sdkToken sdkToken
     * @param categoryCode 拼入广告位 id
     * @param mAdConfigId 拼入广告位 id
     * @param clientIp 客户端Ip
     * @param listener 请求结果callback
     */
    public final void requestCustomBidding(String sdkToken, String categoryCode, String mAdConfigId,
                                           String clientIp, BidCallback<CSJS2SBiddingBean.Resp> listener) {
        // Unlike requestBidding, this sets enableCache and uses a fixed URL. The BidRequest takes
        // its request id from ReportBuilder.getIdentifier() and its IP from clientIp; a null in
        // either becomes an empty string. The single AdSlot id is built the same way as the Req
        // slot in requestBidding.
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableCache()
                .setExtra(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.nullToEmpty(ReportBuilder.getIdentifier()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(NullSafeStrings.nullToEmpty(clientIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        categoryCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        mAdConfigId)
                                .build())
                        .setSdkToken(NullSafeStrings.nullToEmpty(sdkToken))
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(1)
                .setListener(response -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                    LogUtils.info(tag, content);
                    // Status code, reason and desc are always copied, so a response with no ads
                    // still reaches onSuccess with those fields set.
                    CSJS2SBiddingBean.Resp.Builder builder1 = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read, and any later ads are ignored. With zero ads the
                    // Resp keeps its default price, no adm and no notice URLs.
                    if (response.getAdsCount() > 0) {
                        // The price is divided by 100.0 as a double. For example, a price of 1250
                        // becomes 12.5.
                        builder1.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta meta = response.getAds(0).getCreative();
                        // adm and the notice URLs are copied only when at least one win or loss
                        // URL exists. A creative that has adm but no notice URLs gives a Resp with
                        // a price and no adm.
                        if (meta.getWinNoticeUrlCount() > 0 || meta.getLossNoticeUrlCount() > 0) {
                            builder1.setAdm(meta.getAdm());
                            // URLs are appended in their original order, and duplicates are kept.
                            for (String winNoticeUrl : meta.getWinNoticeUrlList()) {
                                builder1.addWinNoticeUrl(winNoticeUrl);
                            }
                            for (String lossNoticeUrl : meta.getLossNoticeUrlList()) {
                                builder1.addLossNoticeUrl(lossNoticeUrl);
                            }
                        }
                    }
                    // onSuccess fires for every parsed response, whatever its status code.
                    listener.onSuccess(builder1.build());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1714467462545L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    // As in requestBidding, only the exception message is forwarded.
                    listener.onFailure(e.getMessage());
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1714467462545L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3())
                .execute();
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1714467462545L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is always null; the timing lines around it do not affect the value.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
