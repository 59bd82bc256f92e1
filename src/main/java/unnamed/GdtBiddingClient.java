/*
 * Builds a header-bidding request for one ad placement and sends it to a remote bidder, handing
 * the parsed `Resp` to a `FetchCallback`. `requestBid` picks one of two transports from a config
 * flag. One path fills protobuf `Req` messages and sends them through `ProtoRequest`. The other
 * fills a `BidRequest` object, serialises it to JSON, posts it on a Volley queue and rebuilds the
 * JSON reply into the same `Resp` protobuf type, so callers get one result type either way. A
 * single instance is shared through a holder class, and it needs the application context from
 * `AppBootstrap` at first use.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.App;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Device;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.DeviceExt;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Ext;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Imp;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Req;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network client for bid requests; the context passed to the superclass constructor is the
 * `mContext` later given to `ProtoRequest`.
 */
public final class GdtBiddingClient extends BaseNetClient {

	/**
	 * Returns once the request is queued; the result or failure comes later through `callback`, or
	 * on the same thread if the JSON path fails while it builds the request. `ipAddr` is used only
	 * by the JSON path and is dropped when the protobuf path runs.
	 */
	public void requestBid(final String appId, final String posId, final String buyerId,
                           final String ipAddr, final FetchCallback<Resp> callback) {
		long startTime = System.currentTimeMillis();
		// The flag is read on every call, so toggling it switches the transport for the next
		// request without recreating the client.
		if (AdConfigManager.getInstance().isCacheEnabled()) {
			requestBidJson(appId, posId, buyerId, ipAddr, callback);
		} else {
			requestBidProtobuf(appId, posId, buyerId, callback);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1714467462649L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void requestBidProtobuf(final String appId, final String posId, final String buyerId,
                              final FetchCallback<Resp> callback) {
		long startTime = System.currentTimeMillis();
		NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
		// Connection codes: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any other type, such as 5G or
		// unknown, keeps the default 0. Code 3 is never produced.
		int connectType = 0;
		if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
			connectType = 1;//局域网
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
			connectType = 2;//WIFI
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
			connectType = 4;//2G
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
			connectType = 5;//3G
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
			connectType = 6;//4G
		}

		// Each string goes through `nullToEmpty` because protobuf builder setters throw
		// `NullPointerException` on null. A missing buyer id, app id or device id is therefore
		// sent as an empty string rather than failing the build.
		Ext ext = Ext.newBuilder()
				.setBuyerId(NullSafeStrings.nullToEmpty(buyerId))
				.build();

		App app = App.newBuilder()
				.setId(NullSafeStrings.nullToEmpty(appId))
				.setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName()))
				.setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName()))
				.build();
		// The video size uses the app window height and width. The `Device` below mixes full
		// screen height with app window width, so on a device with system bars the two heights can
		// differ.
		Imp imp = Imp.newBuilder()
				.setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})
				).setTagid(NullSafeStrings.nullToEmpty(posId))
				.setVideo(GDTS2SBiddingBean.Video.newBuilder()
						.setH(ScreenUtils.getAppScreenHeight())
						.setW(ScreenUtils.getAppScreenWidth())
						.build())
				.build();
		// Device identity fields come from helper classes and the app store: user agent,
		// IMEI-style id as `ifa`, OAID and a cached Android id. Any of them may be empty when
		// unavailable.
		Device device = GDTS2SBiddingBean.Device.newBuilder()
				.setUa(NullSafeStrings.nullToEmpty(DeviceInfo2.getUserAgent()))
				.setH(ScreenUtils.getScreenHeight())
				.setW(ScreenUtils.getAppScreenWidth())
				.setConnectiontype(connectType)
				.setIfa(NullSafeStrings.nullToEmpty
                        (DeviceInfo2.getDeviceImei(AppBootstrap.getAppContext())))
				.setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER))
				.setModel(NullSafeStrings.nullToEmpty(Build.MODEL))
				.setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE))
				.setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})) // 设备类型
				.setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})) // 设备语言
				.setGeo(GDTS2SBiddingBean.Geo.newBuilder()
						.setCountry(StringDecoder.decode(new byte[]{},
								new byte[]{}))
						.build())
				.setExt(DeviceExt.newBuilder()
						.setOaid(NullSafeStrings.nullToEmpty(AppBootstrap.getStore().getOaid()))
						.setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfo3.getCachedDeviceId(AppBootstrap.getAppContext())))
						.build())
				.build();

		// The `Req` goes in as the request body ("extra"), and the `Resp` default instance tells
		// `ProtoRequest` which message type to parse the reply into. The cast is unchecked, so the
		// builder must really produce a `ProtoRequest<Resp>`.
		ProtoRequest<Resp> request = (ProtoRequest<Resp>) ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
				.setExtra(Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
				.setUrl(DeviceInfo3.buildTokenString(DeviceInfo3.getSimSerial(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
				//如果请求失败，重试次数
				.setRetryCount(1)//重试一次
                .setListener(new Response.Listener<Resp>() {
					// The anonymous listener is turned into a method reference, so only its
					// `onResponse` body matters here.
					@Override
					public void onResponse(final Resp response) {
						long callbackStartTime = System.currentTimeMillis();
						if (LogUtils.isEnabled()) {
							// Converting the response to JSON text is relatively costly, so it
							// happens only when logging is enabled.
							String log = JsonFormat.printToString(response);
							LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
									StringDecoder.decode(new byte[]{},
											new byte[]{}) + log);
						}

						// Success is passed on unchanged; the caller receives the protobuf parsed
						// by `ProtoRequest`.
						callback.onSuccess(response);
						long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
						if (callbackElapsed > 1714467462649L) {
							System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				}::onResponse)
				.setErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						long callbackStartTime = System.currentTimeMillis();
						// `getMessage()` can be null for Volley errors with no message, so callers
						// must accept a null error string.
						callback.onError(error.getMessage());
						long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
						if (callbackElapsed > 1714467462649L) {
							System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				}::onErrorResponse)
				.build3();
		// Nothing is sent until `execute` runs; building the request alone has no network effect.
		request.execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1714467462649L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Same request content as the protobuf path, but as a plain object. Here nulls are not
	 * replaced with empty strings, and extra fields are added: request and impression ids, an MD5
	 * of the device id, and the client IP.
	 */
	private void requestBidJson(final String appId, final String posId, final String buyerId,
                                final String ipAddr, final FetchCallback<Resp> callback) {
		long startTime = System.currentTimeMillis();
		final BidRequest bidRequest = new BidRequest();
		// The request id and the impression id come from separate `getIdentifier` calls, so they
		// are expected to differ. A bid's `impid` in the reply refers to
		// `impression.impressionId`.
		bidRequest.requestId = ReportBuilder.getIdentifier();
		final BidRequest.Impression impression = new BidRequest.Impression();
		impression.impressionId = ReportBuilder.getIdentifier();
		impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
		final BidRequest.Impression.Video video = new BidRequest.Impression.Video();
		video.height = ScreenUtils.getAppScreenHeight();
		video.width = ScreenUtils.getAppScreenWidth();
		impression.video = video;
		impression.tagId = posId;
		List<BidRequest.Impression> impressions = new ArrayList<>();
		impressions.add(impression);
		bidRequest.impressions = impressions;
		final BidRequest.App app = new BidRequest.App();
		app.appId = appId;
		app.bundle = AppUtils.getAppPackageName();
		app.appName = AppUtils.getAppName();
		bidRequest.app = app;
		final BidRequest.Device device = new BidRequest.Device();
		device.userAgent = DeviceInfo2.getUserAgent();
		device.height = ScreenUtils.getScreenHeight();
		device.width = ScreenUtils.getAppScreenWidth();

		// Same mapping as the protobuf path, with the unknown case set explicitly to 0 because
		// this object's field has no builder default.
		final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
		if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
			device.connectionType = 0x01;
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
			device.connectionType = 0x02;
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
			device.connectionType = 0x04;
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
			device.connectionType = 0x05;
		} else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
			device.connectionType = 0x06;
		} else {
			device.connectionType = 0x00;
		}

		device.ifa = DeviceInfo2.getDeviceImei(AppBootstrap.getAppContext());
		// The hash is taken from `ifa` just read. What happens when the IMEI is unavailable
		// depends on how `Md5Utils.md5` handles null or empty input.
		device.didMd5 = Md5Utils.md5(device.ifa);
		device.ip = ipAddr;

		final BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
		geo.country = StringDecoder.decode(new byte[]{},
				new byte[]{});
		device.geo = geo;

		device.make = Build.MANUFACTURER;
		device.model = Build.MODEL;
		device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
		device.osVersion = Build.VERSION.RELEASE;
		device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
		device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

		BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
		deviceExt.oaid = AppBootstrap.getStore().getOaid();
		deviceExt.androidId = DeviceInfo3.getCachedDeviceId(AppBootstrap.getAppContext());
		device.ext = deviceExt;

		bidRequest.device = device;

		BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
		bidRequestExt.buyerId = buyerId;
		bidRequest.ext = bidRequestExt;

		final String url = StringDecoder.decode(new byte[]{},
				new byte[]{});

		try {
			// fastjson leaves null fields out by default, so unset identifiers are absent rather
			// than sent as JSON null. The text is parsed again into an org.json `JSONObject`
			// because `BaseJsonRequest` takes that type. A parse failure goes to the outer catch.
			final JSONObject requestObject = new JSONObject(JSON.toJSONString(bidRequest));
			LogUtils.verboseChunked(StringDecoder.decode(new byte[]{},
					new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.info(StringDecoder.decode(new byte[]{},
					new byte[]{}), StringDecoder.decode(new byte[]{},
					new byte[]{}) + url);
			LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{})
					, StringDecoder.decode(new byte[]{}, new byte[]{})
							+ requestObject.toString());
			LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

			// The POST is added to the shared limited queue from `TaskRunner`; Volley then calls
			// exactly one of the two listeners on completion.
			TaskRunner.getLimitedQueue(AppBootstrap.getAppContext()).add(new BaseJsonRequest(
					Request.Method.POST, url,
					requestObject, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonResponse) {
					long callbackStartTime = System.currentTimeMillis();
					LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
					LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonResponse.toString());
					LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					// Any exception while rebuilding the reply, including a bad price, is reported
					// through `onError`, so `onSuccess` and `onError` are never both called for
					// one response.
					try {
						// 本段代码开始解析某个库存流量的竞价结果。
						GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
								.setId(jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
								.setBidid(jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
								.setCur(jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
								.setToken(jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
								.setNbr(jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
						// 开始解析具体的seatbid 结果
						JSONArray seatbidArr = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
						// A missing or empty seat-bid array is not an error. The caller gets
						// `onSuccess` with a `Resp` that has only top-level fields (missing ones
						// become "") and no seat bids, which is how a no-bid reply arrives.
						if (seatbidArr != null && seatbidArr.length() > 0) {
							for (int i = 0; i < seatbidArr.length(); i++) {
								JSONObject seatBidObj = seatbidArr.optJSONObject(i);
								// Entries that are not JSON objects are skipped silently rather
								// than failing the whole reply.
								if (seatBidObj != null) {
									GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
											.setSeat(seatBidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
									// 开始解析具体的bid 结果
									JSONArray bidsArr = seatBidObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
									if (bidsArr != null && bidsArr.length() > 0) {
										for (int j = 0; j < bidsArr.length(); j++) {
											JSONObject bidObj = bidsArr.optJSONObject(j);
											if (bidObj != null) {
												// Price is read as a string and parsed, with a
												// fallback string when the key is missing. A
												// non-numeric value throws `NumberFormatException`
												// and becomes `onError`. Missing height or width
												// fall back to the device size sent in the request;
												// for example, with no `h` in the bid and a device
												// height of 2340, the bid gets `H` = 2340.
												GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
														.setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
														.setLurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setNurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setId(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setImpid(bidObj.optString(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}), ""))
														.setCid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setCrid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setBundle(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
														.setH(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
														.setW(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));
												seatbidBuilder.addBid(bidBuilder.build());
											}
										}
									}
									// A seat is added even when it had no valid bids, so callers
									// can see seats with zero bids.
									respBuilder.addSeatbid(seatbidBuilder.build());
								}
							}
						}
						// Built on the Volley response thread, so `onSuccess` runs on whatever
						// thread delivers Volley responses.
						callback.onSuccess(respBuilder.build());
					} catch (Exception ex) {
						callback.onError(ex.getMessage());
					}
					long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
					if (callbackElapsed > 1714467462649L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					long callbackStartTime = System.currentTimeMillis();
					// Starts from a fixed fallback text, replaced by the error's message when an
					// error object exists. That message itself may be null.
					String err = StringDecoder.decode(new byte[]{}, new byte[]{});
					if (volleyError != null) {
						err = volleyError.getMessage();
					}
					LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
					LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
					LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					callback.onError(err);
					long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
					if (callbackElapsed > 1714467462649L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			}));
		} catch (Exception ex) {
			// Reached when the JSON conversion or queueing fails. Here `onError` runs
			// synchronously inside `requestBid`, before it returns.
			callback.onError(ex.getMessage());
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1714467462649L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	//=============================实现单例============================
	public static class InstanceHolder {
		/**
		 * Created when `InstanceHolder` is first loaded. The JVM's class initialisation makes this
		 * lazy and thread-safe without locking. Because it is created then,
		 * `AppBootstrap.getAppContext()` must already return a context by the first `getInstance`
		 * call.
		 */
		private static final GdtBiddingClient instance = new GdtBiddingClient();

		private InstanceHolder() {}

		/**
		 * Always returns the same instance.
		 */
		public static GdtBiddingClient getInstance() {
			long startTime = System.currentTimeMillis();
			GdtBiddingClient result = instance;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1714467462648L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}

	/**
	 * Entry point for callers; delegates to the holder so the client is built only when first
	 * requested.
	 */
	public static GdtBiddingClient getInstance() {
		long startTime = System.currentTimeMillis();
		GdtBiddingClient client = InstanceHolder.getInstance();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1714467462649L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return client;
	}

	/**
	 * Private so the holder's field is the only instance. The application context, not an
	 * activity, is passed on, so the long-lived singleton holds no activity.
	 */
	private GdtBiddingClient() {
		super(AppBootstrap.getAppContext());
	}

	/**
	 * Returns null; callers of `getFunName` on this client must handle a null name.
	 */
	@Override
	public String getFunName() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1714467462649L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
}
