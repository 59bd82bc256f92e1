package unnamed;

// Stored user record (fastjson).
public class UserInfo2 {
    public String userId, token;
    public long createTime, loginTime;
}
