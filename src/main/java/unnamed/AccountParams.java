/*
 * Plain string holder for account requests: phone-login fields plus third-party profile and token
 * fields.
 */
package unnamed;

public class AccountParams {
    public String mobile, code, password, token, deviceId, appVersion, channel;
    public String openId, unionId, nickname, headImgUrl, sex, language, city, province, country, accessToken, expiresIn;
}
