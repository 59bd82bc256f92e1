/*
 * Forwards every billing operation (VIP info, token checks, payments, orders, products, user id)
 * to an InnerBuyService2 held in one field and returns nothing of its own besides getUserId's
 * value. setApplication creates that delegate from the Application it receives, so it has to be
 * called before any other method; until then the field is null and every forwarding call would
 * throw a NullPointerException. Each method records the time on entry, makes the delegated call,
 * and prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BillingWrapper extends ApplicationHolder implements InnerBuyService {

    /**
     * Stays null until setApplication runs; every other method dereferences it without a check.
     */
    private InnerBuyService2 billing;

    @Override
    public void queryVipInfo(ResultCallback3<FunctionInnerBuy.VipInfo> callback) {
        // The timing window closes when the delegated call returns, so it covers only that
        // synchronous call; any callback fired after the return falls outside the measurement.
        long enterTime = System.currentTimeMillis();
        billing.queryVipInfo(callback);
        long executeTime = System.currentTimeMillis() - enterTime;
        // Output appears only above the fixed threshold; a call taking 12 ms gives executeTime 12,
        // which is below it, so nothing is printed and the method just returns.
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyToken(String commodityType, ResultCallback3<String> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.verifyToken(commodityType, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payOnTopActivity(FunctionInnerBuy.PayParams params, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.payOnTopActivity(params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long enterTime = System.currentTimeMillis();
        // The value is kept in a local so the elapsed-time check can run before it is returned.
        String result = billing.getUserId();
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void agreementPay(FunctionInnerBuy.PayParams params, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.agreementPay(params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int requestCode, FunctionInnerBuy.PayParams params, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.pay(activity, requestCode, params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String orderId) {
        long enterTime = System.currentTimeMillis();
        billing.setUserId(orderId);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrderList(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.getOrderList(callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getProducts(@FunctionInnerBuy.CommodityType String type, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.getProducts(type, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback3<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.queryOrderStatus(orderId, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getProductList(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.getProductList(callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long enterTime = System.currentTimeMillis();
        // The superclass receives the application first, and the delegate is then built from that
        // same instance; calls made before this point find billing still null.
        super.setApplication(application);
        // Each call builds a fresh delegate, so calling setApplication twice replaces the first
        // InnerBuyService2 with a new one.
        billing = new InnerBuyService2(application);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
