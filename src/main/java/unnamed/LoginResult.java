/*
 * Plain holder of a nested UserInfo, which itself holds only a user id string; both fields stay
 * null until set.
 */
package unnamed;

public class LoginResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    public static class UserInfo {
        private String userId;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
    }
}
