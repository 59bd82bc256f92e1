package unnamed;

// Stored user record (fastjson).
public class UserInfo2 {
    public String userId;
    public long createTime, loginTime;
}
