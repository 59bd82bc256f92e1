/*
 * Turns a JSON string into a launch of ContentActivity. doLoad reads a type field and returns
 * false unless it equals the expected value. It then parses a nested string field with fastjson
 * into RouteInfo and copies four content fields into Intent extras. Once the type matches, the
 * result is true even when no route is found or the launch fails; only an exception while parsing
 * returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class JsonRouteHandler extends AbstractChainHandler {

    @Override
    public boolean doLoad(Context context, String data) {
        long TRA$$startTime = System.currentTimeMillis();
        try {
            // Throws for malformed or null data; the outer catch logs the error and returns false.
            JSONObject dataObj = new JSONObject(data);
            String type = dataObj.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
                if (TRA$$cost > 1714467463118L) {
                    System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            String extraData = dataObj.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The extra field holds a JSON document stored as a string, so it goes through a
            // second parse, this time with fastjson into RouteInfo; a missing key gives
            // optString's empty default.
            RouteInfo routeInfo = JSON.parseObject(extraData, RouteInfo.class);
            if (routeInfo == null) {
                long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
                if (TRA$$cost > 1714467463118L) {
                    System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // The type matched but no route came out of the parse, so the data counts as
                // handled without opening anything.
                return true;
            }
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), routeInfo.contentType);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), routeInfo.contentId);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), routeInfo.contentData);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), routeInfo.contentExtra);
                // Starting an activity from a non-Activity context such as the Application
                // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity rejects the call.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils2.logThrowableQuietly(e);
            }
        } catch (Exception e) {
            LogUtils2.logThrowableQuietly(e);
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463118L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463118L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

}
