package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BillingWrapper extends ApplicationHolder implements InnerBuyService {

    private InnerBuyService2 billing;

    @Override
    public void queryProductList(ResultCallback3<FunctionInnerBuy.ProductList> callback) {
        long enterTime = System.currentTimeMillis();
        billing.queryProductList(callback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(String commodityType, ResultCallback3<String> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.queryProducts(commodityType, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(FunctionInnerBuy.PurchaseParams params, ResultCallback3<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.startPurchase(params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long enterTime = System.currentTimeMillis();
        String result = billing.getUserId();
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void payOrder(FunctionInnerBuy.PurchaseParams params, ResultCallback3<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.payOrder(params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int requestCode, FunctionInnerBuy.PurchaseParams params, ResultCallback3<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.purchase(activity, requestCode, params, callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void consumeOrder(String orderId) {
        long enterTime = System.currentTimeMillis();
        billing.consumeOrder(orderId);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.queryOrders(callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String type, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.queryCommodityList(type, callback, errorCallback);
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
    public void queryHistory(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long enterTime = System.currentTimeMillis();
        billing.queryHistory(callback, errorCallback);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long enterTime = System.currentTimeMillis();
        super.setApplication(application);
        billing = new InnerBuyService2(application);
        long executeTime = System.currentTimeMillis() - enterTime;
        if (executeTime > 1714467462380L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
