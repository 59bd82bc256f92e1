/*
 * Fetches a content configuration for a key over the network and hands the result to a module
 * chosen by two things: the kind of target object set, and the platform string in the response.
 * Callers set the config key, one target and, for the holder and request targets, an activity,
 * then call loadConfig. The loader registers itself as both listeners, so the reply comes back to
 * onSuccess, which dispatches, or to onError, which forwards a message to the target's error
 * handler. The target field is the state every step shares, and only the last setTarget call
 * counts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 1、获取配置
 * 2、根据配置平台，加载内容数据
 */
public class ContentLoader implements Callbacks.SuccessListener,
        Callbacks.ErrorListener {

    /**
     * Built once from the caller's context and reused for each loadConfig call.
     */
    private final ContentNetworkController networkController;
    /**
     * Application context, held instead of the passed context; the ApiConfig2 route receives it,
     * while the other routes receive activity.
     */
    private final Context appContext;
    /**
     * Passed unchecked to the holder and request routes, so it stays null there unless setActivity
     * ran before the reply arrived.
     */
    private Activity activity;
    private String configKey;
    /**
     * Holds a ConfigHolder, RequestConfig or ApiConfig2; onError and dispatchConfig pick their
     * branch by testing its type, and do nothing for null or any other type.
     */
    private Object target;

    public ContentLoader(Context context){
        networkController=new ContentNetworkController(context);
          appContext=context.getApplicationContext();
    }

    /**
     * Each setTarget overload overwrites the same field, so calling two of them keeps only the
     * second; all of them return this for chaining.
     */
    public ContentLoader setTarget(RequestConfig config){
        long start=System.currentTimeMillis();
        target=config;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;

    }

    public ContentLoader setConfigKey(String configKey){
        long start=System.currentTimeMillis();
        this.configKey=configKey;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;

    }

    //加载配置
    public void loadConfig(){
        long start=System.currentTimeMillis();
          // configKey is sent as set, which is null if setConfigKey was never called; the result
          // is delivered to this object's onSuccess or onError rather than returned here.
          networkController.getContentConfig(configKey)
                  .setSuccessListener(this).setErrorCallback(this).startRequest();
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader setActivity(Activity activity){
        long start=System.currentTimeMillis();
        this.activity=activity;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;

    }

    public ContentLoader setTarget(ConfigHolder holder){
        long start=System.currentTimeMillis();
        target=holder;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;

    }

    @Override
    public void onError(VolleyError error) {
        long start=System.currentTimeMillis();
        // A null error still yields a message, taken from the fixed helper text, so the handler
        // receives a string either way.
        String msg=error==null
                ?lil11lll.li1llI1ll(new byte[]{}, new byte[]{}):error.getMessage();
        ErrorHandler policy =null;
        if( target instanceof ConfigHolder){
           policy= ((ConfigHolder) target).getHandler();
        }else if(target instanceof RequestConfig){
            policy=((RequestConfig) target).getPolicy();
        }
        else if(target instanceof ApiConfig2){
            policy=((ApiConfig2) target).getCallback();
        }
        // If the target's getter returns no handler, or the target is null or of an unknown type,
        // the error is dropped without any call.
        if(policy!=null){
            policy.onLoadedError(msg);
        }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader setTarget(ApiConfig2 target){
        long start=System.currentTimeMillis();
         this.target=target;
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    @Override
    public void onSuccess(Object object) {
        long start=System.currentTimeMillis();
        // The success payload is expected to be a ContentConfig; a payload of another type makes
        // this cast throw before any dispatch.
        ContentConfig contentConfig= (ContentConfig) object;
        dispatchConfig(contentConfig);
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public, so a config obtained elsewhere can be routed without a network request.
     */
    public void dispatchConfig(ContentConfig contentConfig){
        long start=System.currentTimeMillis();
         // The platform constants sit on the left of each equals, so a null platform matches no
         // branch and ends in the error path for the current target type.
         String platform=contentConfig.platform;
          if(target instanceof ConfigHolder){
              //holder
                 ConfigHolder holder=  (ConfigHolder) target;
              if(ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentLauncher launcher=   ModuleRegistry2.getModule(ContentLauncher.class);
                  launcher.launch(activity,holder,contentConfig);
              }else   if(ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentLauncher2 launcher2=   ModuleRegistry2.getModule(ContentLauncher2.class);
                  launcher2.launch(activity,holder,contentConfig);
              }else {
                  // For an unknown platform the message is logged as an error and passed through
                  // onError, so the target's handler hears about it the same way as a network
                  // failure.
                  String msg=lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform
                          +lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                      LogUtils2.reportError(msg);
                      onError(new VolleyError(msg));
              }


           //request
          }else  if(target instanceof RequestConfig){
              RequestConfig config=(RequestConfig) target;
              // 穿山甲视频流
              if(ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentView contentView=ModuleRegistry2.getModule(ContentView.class);
                  contentView.loadContent(activity,config,contentConfig);
              }
              //快手视频
              else if(ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentSource2 source=ModuleRegistry2.getModule(ContentSource2.class);
                  source.loadContent(activity,config,contentConfig);
              }
              else if(ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentSource2 source=ModuleRegistry2.getModule(ContentSource2.class);
                  source.loadContent(activity,config,contentConfig);
              }
              else {
               String msg=lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform
                       +lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                  LogUtils2.reportError(msg);
               onError(new VolleyError(msg));
              }
          }else if(target instanceof ApiConfig2){
              ApiConfig2 config=(ApiConfig2)target;
              if(ContentConfigPlatform.BAIDU.getPlatform().equals(platform)){
                  LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                  ContentLoaderFactory factory=ModuleRegistry2.getModule(ContentLoaderFactory.class);
                  // This route receives appContext rather than activity, so an ApiConfig2 target
                  // works without setActivity.
                  factory.loadInfo(appContext,config,contentConfig);
              } else if(ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)){
                LogUtils2.logDebug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform);
                ContentView contentView=ModuleRegistry2.getModule(ContentView.class);
                contentView.loadInfo(appContext,config,contentConfig);
            }
              //其他平台
              else {
               String msg=lil11lll.li1llI1ll(new byte[]{}, new byte[]{})+platform
                       +lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                  LogUtils2.reportError(msg);
               onError(new VolleyError(msg));
              }
          }
        long cost=System.currentTimeMillis()-start;
        if(cost>1714467463116L){
            System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }


    }
}
