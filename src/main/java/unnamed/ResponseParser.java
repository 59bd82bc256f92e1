/*
 * Generic parse contract, plus two static helpers that delegate to ConfigParser.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseParser<T, J> {
    T parse(J json);

    static ApiResult parseApiResult(JSONObject json) { return ConfigParser.parseConfig(json); }

    static AuthResponse parseAuthResponse(JSONObject json) { return ConfigParser.parseDetail(json); }
}
