/*
 * Implements LoginService for WeChat login and payment. login registers the caller's listener
 * under its type, then either answers at once (cached user info, or a failure when a package check
 * fails) or sends a WeChat auth request. deliverResult and onWxResponse route results through
 * responseRouter, which picks a listener by type. Payment keeps one pending PayCallback3: pay
 * stores it and sends a PayReq, and onWxResponse consumes and clears it when a type-5 response
 * arrives.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatAuthPayHandler extends ApplicationHolder implements LoginService {

    /**
     * Listeners added by login for any type other than 1; passed to responseRouter when it is
     * built.
     */
    private final List<LoginCallback3> defaultListeners = new ArrayList<>();
    /**
     * Listeners added by login for type 1.
     */
    private final List<LoginCallback3> firstListeners = new ArrayList<>();
    /**
     * Receives the callback given to addCallback through setDelegate; also passed to
     * responseRouter.
     */
    private LoginCallbackDelegate callbackQueue = new LoginCallbackDelegate();
    /**
     * Fields initialise in textual order, so this line must stay below the three fields it uses or
     * it would receive nulls.
     */
    private final CallbackRouter responseRouter = new CallbackRouter(defaultListeners, firstListeners, callbackQueue);
    // 当前正在进行的支付任务回调
    private PayCallback3 payCallback;


    /**
     * Maps code 1 to 1 and every other value to 2. For example, 0 gives 2, 1 gives 1, and -1 gives
     * 2.
     */
    public static int toTempFromCode(int code) {
        long startTime=System.currentTimeMillis();
        int tempFrom = 1;
        if (code != 1) {
            tempFrom = 2;
        }
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempFrom;
    }

    /**
     * Builds a success Profile with code 0 from cached UserInfo. The WeChat name becomes the
     * nickname, and the token, union id and open id are copied. It then routes the Profile by
     * tempFrom; info must be non-null, which login checks.
     */
    private void sendLoginResult(int tempFrom, UserInfo info) {
        long startTime=System.currentTimeMillis();
        Profile bean = new Profile();
        bean.setCode(0);
        Profile.Option data = new Profile.Option();
        data.setSex(info.getSex());
        data.setHeadImgUrl(info.getHeadImgUrl());
        data.setNickName(info.getWeixinName());
        bean.setUserInfo(data);
        bean.setAccessToken(info.getAccessToken());
        bean.setUnionId(info.getWeixinUnionId());
        bean.setOpenId(info.getWeixinOpenId());
        bean.setSuccess(true);
        LogUtils.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverResult(tempFrom, bean);
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 微信的返回消息
     *
     * @param type
     * @param resp
     */
    @Override
    public void onWxResponse(int type, BaseResp resp) {
        // Type-5 responses are handled here only while a pay callback is pending; otherwise they
        // fall through to the router like any other response.
        long startTime=System.currentTimeMillis();
        //推送支付返回结果
        if (resp.getType() == 5 && payCallback != null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            int code;
            // Maps errCode to the pay failure codes: 0 gives success, -2 gives 1, -1 gives 2, and
            // any other value gives 3. For code 3 the message is resp.errStr, or a fixed text when
            // that is null or empty.
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    break;
                case -2:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    code = 3;
                    message = resp.errStr;
                    if (message == null || "".equals(message)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
            if (code == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(code, message);
            }
            // Cleared after one delivery, so a repeated pay response cannot call the same callback
            // twice.
            payCallback = null;
            long lit=System.currentTimeMillis()-startTime;
            if(lit>1714467462381L){
                System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-pay responses go to the listener that responseRouter picks for the type argument.
        responseRouter.getListener(type).onResp(resp);
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addCallback(LoginCallback3 loginCallback) {
        long startTime=System.currentTimeMillis();
        callbackQueue.setDelegate(loginCallback);
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void login(Context context, int type, LoginCallback3 listener) {
        //标记登录来源
        long startTime=System.currentTimeMillis();
        // The listener is registered before any outcome, so even an immediate result below reaches
        // it through responseRouter.
        if (type == 1) {
            firstListeners.add(listener);
        } else {
            defaultListeners.add(listener);
        }
        // When the user service is ready and already has user info, the result is delivered
        // synchronously and WeChat is never contacted.
        UserService service = ModuleRegistry.get(UserService.class);
        if (service.isReady()) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                sendLoginResult(type, info);
                long lit=System.currentTimeMillis()-startTime;
                if(lit>1714467462381L){
                    System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // When the package check fails, a code -1 Profile goes to the same route as a real result,
        // so callers see a failure instead of no answer.
        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Profile bean = new Profile();
            bean.setCode(-1);  //失败标识 -1 0 成功
            bean.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(null, bean.getMessage());
            deliverResult(type, bean);
            long lit=System.currentTimeMillis()-startTime;
            if(lit>1714467462381L){
                System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the app id from AppBootstrap's config here, whereas pay takes its app id from the
        // payment payload.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppBootstrap.getConfig().getWxAppId(), true);
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxapi.sendReq(req);
        // Stored in a static field after sendReq, so only the most recent login's type is kept;
        // overlapping logins share that one value.
        WXEntryActivity.tempFrom = type; //发送登录来源标识
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void deliverResult(int tempFrom, Profile bean) {
        long startTime=System.currentTimeMillis();
        if (bean == null) {
            bean = new Profile();
            bean.setCode(-1);
            bean.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseRouter.getListener(tempFrom).onResult(bean);
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void pay(Context context, String appdata, PayCallback3 payCallback) {
        long startTime=System.currentTimeMillis();
        // The payload is parsed before the install check, and its appid, partnerId, prepayId,
        // replacePackage, nonceStr, timestamp and sign fill the PayReq below.
        AppWXPayBean bean = JSON.parseObject(appdata, AppWXPayBean.class);
        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Failure code 2 here matches the code onWxResponse uses for errCode -1, and the code
            // used below when the supported API level is too low.
            payCallback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lit=System.currentTimeMillis()-startTime;
            if(lit>1714467462381L){
                System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // The callback is stored and a request sent only when the reported supported API level
        // reaches this threshold.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq, so a response arriving through onWxResponse can find it.
            this.payCallback = payCallback;
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerId;
            request.prepayId = bean.prepayId;
            request.packageValue = bean.replacePackage;
            request.nonceStr = bean.nonceStr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            // If sendReq reports failure, the callback gets code 3 at once and is cleared, so no
            // later response can reach it.
            if (!wxapi.sendReq(request)) { // 启动微信支付错误
                this.payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            payCallback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long lit=System.currentTimeMillis()-startTime;
        if(lit>1714467462381L){
            System.out.println(lit+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
