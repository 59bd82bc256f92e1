/*
 * Turns a Volley failure into a plain code-and-message pair that callers can read and change
 * later. fromVolleyError is the only converter. A YGServerError keeps the code and message it
 * carries, and every other VolleyError becomes code -1 with an empty message. The getters and
 * setters only read or write the two fields, and each one also times its own body with
 * System.currentTimeMillis.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {

    /**
     * Set to -1 when built from a non-server failure. Otherwise it holds the server error's own
     * code, until setErrorCode replaces it.
     */
    private int errorCode;
    private String message;

    public ApiError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Example: a YGServerError whose getErrorCode gives 401 becomes ApiError(401, its message),
     * while a timeout or any other VolleyError becomes ApiError(-1, ""). A null argument fails the
     * instanceof test, so it also takes the -1 branch instead of throwing.
     */
    public static ApiError fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // The code comes from the server-error cast, but the message is read through the base
            // VolleyError getMessage.
            ApiError err = new ApiError(serverError.getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return err;
        } else {
            ApiError unknownErr = new ApiError(-1, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return unknownErr;
        }
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns errorCode as set by the constructor, fromVolleyError or setErrorCode.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int code = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String msg = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

}
