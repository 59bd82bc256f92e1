/*
 * Declares the in-app purchase service: user ID, token check, VIP lookup, product listing,
 * payment, agreement payment and order queries, each answering through callbacks rather than
 * return values. The nested classes are the values passed to and from those calls: PayParams
 * describes what to buy, PayResult and OrderStatus describe an order, and VipInfo describes
 * membership.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import unnamed.ErrorCallback;
import unnamed.ResultCallback3;

import org.json.JSONArray;

public interface FunctionInnerBuy {
    void setUserId(String userId);

    String getUserId();

    void verifyToken(String token, ResultCallback3<String> successCallback, ErrorCallback errorCallback);

    /**
     * Unlike every other query here, it takes only a success callback and no error callback.
     */
    void queryVipInfo(ResultCallback3<VipInfo> callback);

    void getProductList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback);

    void getProducts(String type, ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Same callbacks as pay, but with no Activity and no payType argument.
     */
    void payOnTopActivity(PayParams params, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback);

    /**
     * payType is a plain int; this interface names none of its values.
     */
    void pay(Activity activity, int payType, PayParams params, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback);

    void agreementPay(PayParams params, ResultCallback3<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> successCallback, ErrorCallback errorCallback);

    void getOrderList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Empty annotation type with no members and no retention declared.
     */
    @interface CommodityType {
    }

    /**
     * Classes nested in an interface are implicitly public and static, so callers build one with
     * new FunctionInnerBuy.PayParams() and need no outer instance.
     */
    class PayParams {
        private String productId, productName, remark;

        public String getProductId() { return productId; }

        public void setProductId(String v) { productId = v; }

        public String getProductName() { return productName; }

        public void setProductName(String v) { productName = v; }

        public String getRemark() { return remark; }

        public void setRemark(String v) { remark = v; }

        /**
         * The int type defaults to 0 until setType is called.
         */
        private int type;

        public int getType() { return type; }

        public void setType(int v) { type = v; }
    }

    class PayResult {
        private String orderId;

        public String getOrderId() { return orderId; }

        public void setOrderId(String v) { orderId = v; }
    }

    class VipInfo {
        private long vipEndTime;
        private String token;

        public long getVipEndTime() { return vipEndTime; }

        public void setVipEndTime(long v) { vipEndTime = v; }

        public String getToken() { return token; }

        public void setToken(String v) { token = v; }
    }

    /**
     * Unlike the other value classes, it exposes public fields with no accessors.
     */
    class OrderStatus {
        public String orderId;
        public int status;
    }
}
