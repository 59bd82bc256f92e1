/*
 * Content module for Baidu. It reports a decoded code name and the fixed code 3001, and creates
 * BaiduContentProvider loaders. nativeInit registers an activity lifecycle tracker on its first
 * call for this instance, then loads a module through ItemFactory with a minimum version of 30000
 * and returns whether that module is ready. loadInfo gives the ApiConfig2 callback a new provider
 * along with a list of channel ids. It does so only when checkInit passes and a callback is set.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker2;
import unnamed.ApiConfig2;
import unnamed.BaiduContentProvider;
import unnamed.BaseContentInitializer;
import unnamed.Callback2;
import unnamed.ContentLoaderFactory;
import unnamed.ContentSource;
import unnamed.ItemFactory;
import unnamed.ModuleLoader;
import unnamed.Settings2;
import unnamed.StringDecoder;

/** 百度初始化类 */
public final class BaiduModule extends BaseContentInitializer implements ContentLoaderFactory {

  public static final String MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Cleared on the first nativeInit call, so later calls on this instance do not register a second
   * tracker.
   */
  private boolean lifecycleCallbacksPending = true;

  @Override
  public String codeName() {

    long startTime = System.currentTimeMillis();

    String codeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    long elapsed = (System.currentTimeMillis() - startTime);
    if (elapsed > 1714467468108L) {
      System.out.println(elapsed
          + StringDecoder.decode(
              new byte[] {},
              new byte[] {}));
    }
    return codeName;
  }

  @Override
  public ContentSource createLoader(
      Context context, ApiConfig2 apiConfig, ContentConfig config) {

    long startTime = System.currentTimeMillis();

    BaiduContentProvider provider =
        new BaiduContentProvider(context, apiConfig, config);

    long elapsed = (System.currentTimeMillis() - startTime);
    if (elapsed > 1714467468108L) {
      System.out.println(elapsed
          + StringDecoder.decode(
              new byte[] {},
              new byte[] {}));
    }
    return provider;
  }

  @Override
  public int getCode() {

    long startTime = System.currentTimeMillis();

    long elapsed = (System.currentTimeMillis() - startTime);
    if (elapsed > 1714467468108L) {
      System.out.println(elapsed
          + StringDecoder.decode(
              new byte[] {},
              new byte[] {}));
    }
    return 3001;
  }

  @Override
  public void loadInfo(
      Context context, ApiConfig2 apiConfig, ContentConfig config) {

    long startTime = System.currentTimeMillis();

    // When checkInit reports false, loadInfo returns without calling the callback at all.
    if (!checkInit()) {

      long elapsed = (System.currentTimeMillis() - startTime);
      if (elapsed > 1714467468108L) {
        System.out.println(elapsed
            + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
      }
      return;
    }
    Callback2 callback = apiConfig.getCallback();
    if (callback == null) {

      long elapsed = (System.currentTimeMillis() - startTime);
      if (elapsed > 1714467468108L) {
        System.out.println(elapsed
            + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
      }
      return;
    }
    // With channelIds null, the callback receives the single id "1090". A non-null empty list is
    // passed on unchanged.
    List<String> list = config.channelIds;
    if (list == null) {
      list = new ArrayList<>();
      list.add(String.valueOf(1090));
    }
    // This provider is separate from any created by createLoader, because each call builds its
    // own.
    callback.onLoaded(new BaiduContentProvider(context, apiConfig, config), list);

    long elapsed = (System.currentTimeMillis() - startTime);
    if (elapsed > 1714467468108L) {
      System.out.println(elapsed
          + StringDecoder.decode(
              new byte[] {},
              new byte[] {}));
    }
}

  @Override
  public boolean nativeInit(Application application, Settings2 settings) {

    long startTime = System.currentTimeMillis();

    if (lifecycleCallbacksPending) {
      lifecycleCallbacksPending = false;
      application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
    }
    // The request is built with a decoded name and label, and a minimum version of 30000.
    ModuleLoader loader =
        ItemFactory.createRequest(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setMinVersion(30000)
            .setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // load runs before isReady is read, so the result reflects the state after this load attempt.
    loader.load(application);

    boolean ready = loader.isReady();

    long elapsed = (System.currentTimeMillis() - startTime);
    if (elapsed > 1714467468108L) {
      System.out.println(elapsed
          + StringDecoder.decode(
              new byte[] {},
              new byte[] {}));
    }
    return ready;
  }
}
