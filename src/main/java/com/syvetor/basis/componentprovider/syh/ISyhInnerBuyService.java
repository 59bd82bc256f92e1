/*
 * One payment entry point: the caller fills PayParams, marks the int pay mode with PayMode, and
 * gets the JSON result through either onSuccess or onError.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

import unnamed.ResultCallback2;

// Membership purchase (WeChat Pay / Alipay) as the drama buy page asks for it.
public interface ISyhInnerBuyService {
    @interface PayMode {
    }

    class PayParams extends FunctionInnerBuy.PayParams {
        private int type;

        /**
         * The commodity id is stored as the inherited product id.
         */
        public void setCommodityId(String id) { setProductId(id); }

        public int getType() { return type; }

        public void setType(int type) { this.type = type; }
    }

    void pay(Activity activity, PayParams params, @PayMode int payMode, ResultCallback2<JSONObject> onSuccess, ResultCallback2<JSONObject> onError);
}
