package unnamed;

import java.util.List;

// Answer of the user/auth requests (ConfigParser fills it; also read with fastjson).
public class AuthResponse extends ApiResult {
    public String token, nickname, sessionId, authUrl, refreshToken, region, extra, reasonCode, code, state, detail;
    public boolean forceLogout, hasData, active, checkPassed, collecting, locked, needBind, needVerify;
    public Long expireTime;
    public List<String> allowedTypes, permissions;
    public SubConfig subConfig;
}
