/*
 * Sends small analytics events through ReportBuilder.sendReport. Each static method builds a
 * JSONObject from its int arguments, with keys and event names taken from StringDecoder, and sends
 * it even when a put failed. reportIntPair and reportIntPairAlt have the same shape and write the
 * second argument before the first. reportWithUserId adds the configured user id when one is set.
 * The nested interfaces hold key names decoded once at class initialization, plus small groups of
 * int codes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter7 {

    public static void reportIntPair(int paramInt1, int paramInt2) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramInt2);


            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramInt1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException is only printed, so the report still goes out with whatever fields were
        // added before it.
        ReportBuilder.sendReport(StringDecoder.decode(new byte[]{},new byte[]{}), object);
    }

    public static void reportWithUserId(int paramInt1) {
        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramInt1);

            // getUserId is read twice, once for the check and once for the value; a null or empty
            // id leaves the field out entirely instead of writing an empty value.
            if (!TextUtils.isEmpty(AppBootstrap.getConfig().getUserId()))
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getUserId());
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }

        ReportBuilder.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
    }


    public static void reportIntPairAlt(int paramInt1, int paramInt2) {
        JSONObject object = new JSONObject();

        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramInt2);


            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramInt1);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportBuilder.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    public interface UserKeys {
        /**
         * Each constant is decoded once, when the interface is first initialized, so every later
         * read returns that same string.
         */
        public static final String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public interface EventKeys {
        public static final String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public interface PriorityCodes {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
        public static final int FIVE = 5;
        public static final int SIX = 6;
    }


    public interface LevelCodes {
        public static final int ONE = 1;
        public static final int TWO = 2;
    }


    public interface StatusCodes {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
    }

}
