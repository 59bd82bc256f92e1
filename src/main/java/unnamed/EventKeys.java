/*
 * Groups shared constants: parameter and page key names, each decoded once when its nested
 * interface is initialized, plus three integer status codes. Interface fields are implicitly
 * public static final, so callers read them directly.
 */
package unnamed;

public interface EventKeys {

    interface ParamKeys {
        String PARAM_EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_PAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_DRAMA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_DRAMA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_COVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface PageKeys {
        String PAGE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StatusCodes {
        int CODE_UNKNOWN = 0;
        int CODE_SUCCESS = 1;
        int CODE_FAILURE = 2;
    }
}
