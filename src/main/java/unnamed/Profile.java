/*
 * Plain holder for a response code, message, token and two ids, plus a nested Option with a
 * nickname, head image url and sex. Setters fill it, and some getters read fields back under other
 * names.
 */
package unnamed;

import android.text.TextUtils;

public class Profile {
    private int code;
    private String message, accessToken, unionId, openId;
    private boolean success;
    private Option option;

    public void setCode(int code) { this.code = code; }

    /**
     * Writes the same field as setCode, so either setter decides what isEmpty returns.
     */
    public void setCount(int code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }

    /**
     * Stores into message just like setMessage, so getMessage returns whichever of the two ran
     * last.
     */
    public void setTitle(String message) { this.message = message; }

    public String getMessage() { return message; }

    public void setSuccess(boolean success) { this.success = success; }

    /**
     * True while code is 0, which is also the int default before any setter runs.
     */
    public boolean isEmpty() { return code == 0; }

    public boolean isActive() { return TextUtils.isEmpty(accessToken); }

    public void setAccessToken(String v) { accessToken = v; }

    /**
     * Returns the access token stored by setAccessToken.
     */
    public String getSummary() { return accessToken; }

    public void setUnionId(String v) { unionId = v; }

    public void setOpenId(String v) { openId = v; }

    /**
     * Returns the value stored by setOpenId.
     */
    public String getLabel() { return openId; }

    public void setUserInfo(Option option) { this.option = option; }

    public Option getOption() { return option; }

    /**
     * Set through setUserInfo and read back with getOption; getName returns nickName and getHint
     * returns headImgUrl.
     */
    public static class Option {
        private String nickName, headImgUrl;
        private int sex;

        public void setNickName(String v) { nickName = v; }

        public String getName() { return nickName; }

        public void setHeadImgUrl(String v) { headImgUrl = v; }

        public String getHint() { return headImgUrl; }

        public void setSex(int v) { sex = v; }
    }
}
