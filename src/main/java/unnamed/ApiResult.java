/*
 * Carries the fields of a parsed API response, and isSuccess reports success from an explicit flag
 * or from a fallback default.
 */
package unnamed;

import java.util.List;

public class ApiResult {


    /**
     * Boxed so that null can mean the response gave no flag, which makes isSuccess fall back to
     * defaultSuccess.
     */
    public Boolean successFlag;
    public int statusCode;
    public String message;
    public String description;
    public List<String> errors;
    public int errorCode;
    public boolean retry;
    public long cacheTime;
    public boolean cached;
    public ResponseData data;
    public String userId;
    public boolean isMember, loggedIn;
    public int accountType;

    public int count = 1;

    public boolean defaultSuccess=true;

    /**
     * statusCode and errorCode are not consulted: with successFlag null and defaultSuccess true,
     * the result is true even when statusCode is 500.
     */
    public boolean isSuccess() {
        long startTime = System.currentTimeMillis();
        // 优先取 successFlag，为空时使用 defaultSuccess
        if (successFlag != null) {
            boolean result =successFlag;long elapsed = System.currentTimeMillis() - startTime;if(elapsed>1714467462966L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
        }

        boolean result=defaultSuccess;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467462966L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }

    public interface ResultCode {
        int RESULT_OK = 200;
        int RESULT_FAILED = -1;
        int RESULT_NETWORK_ERROR = -2;
        int SERVER_ERROR = 500;
    }
}
