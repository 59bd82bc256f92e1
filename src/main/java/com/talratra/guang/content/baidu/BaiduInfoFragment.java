/*
 * Shows a Baidu CpuAdView content feed inside a FrameLayout that the fragment creates itself.
 * Loading starts only after both the container (made in onCreateView) and the ApiConfig2 (given to
 * loadInfo) are present, so either call may come first and the later one starts the load.
 * nativeLoadInfo uses a ContentConfig from the fragment arguments if there is one; otherwise it
 * fetches one over the network and reports any failure. loadInfoView builds a CpuAdWrapper once
 * and adds its view to the container. Lifecycle, back-key and data-request calls are then passed
 * to that wrapper. Loading and error states are relayed to an outer LoadingStateListener.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdViewComponent;
import unnamed.ApiConfig2;
import unnamed.Callbacks;
import unnamed.ContentDataRequester;
import unnamed.ContentRequestBuilder;
import unnamed.CpuAdWrapper;
import unnamed.ErrorHandler;
import unnamed.EventReporter2;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment
    implements AdViewComponent, LoadingStateListener, ContentDataRequester {

  /**
   * Container made in onCreateView. It stays null until then, which is why loadInfo postpones
   * loading while it is missing.
   */
  private ViewGroup mContentView;
  /**
   * Outer listener set through setLoading. State changes are dropped while it is null.
   */
  private LoadingStateListener mPluginViewState;
  /**
   * Channel taken from the arguments, or else from the config's channel id in loadInfoView.
   */
  private String mChannel;
  /**
   * Wrapper around the Baidu view. It is created once in loadInfoView and reused by every later
   * call, so callers must null-check it before that first load.
   */
  private CpuAdWrapper mAdLayout;
  /**
   * Kept so that onCreateView can start the load when loadInfo was called before the view existed.
   */
  private ApiConfig2 mParams;
  /**
   * Last config passed to loadInfoView, attached to the event that requestData reports.
   */
  private ContentConfig mConfig;

  public BaiduInfoFragment() {}

  /**
   * Needs mContentView to be non-null, because the network branch takes its Context from it; both
   * callers check this first.
   */
  private void nativeLoadInfo(@NonNull final ApiConfig2 apiConfig) {

    long startTime = System.currentTimeMillis();

    ContentConfig config = null;
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A config found in the arguments takes precedence, and in that case no network request is
      // made.
      config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
      mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 单页面未配置时获取sdk配置信息
    if (config == null) {
      new ContentNetworkController(mContentView.getContext())
          .getContentConfig(apiConfig.getKey())
          .setSuccessListener(
                  new Callbacks.SuccessListener() {
                    public void onConfigLoaded(ContentConfig response) {
                      long startTime = System.currentTimeMillis();

                      loadInfoView(apiConfig, response);

                      long elapsed = (System.currentTimeMillis()  - startTime);
                      if (elapsed > 1714467468106L){
                          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }

                    @Override
                    public void onSuccess(Object response) {
                      long startTime = System.currentTimeMillis();

                      // The cast assumes the controller delivers a ContentConfig; any other type
                      // would throw ClassCastException here.
                      onConfigLoaded((ContentConfig) response);

                      long elapsed = (System.currentTimeMillis()  - startTime);
                      if (elapsed > 1714467468106L){
                          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }
                  })
          .setErrorCallback(
                  new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                      long startTime = System.currentTimeMillis();

                      // Error state 0 goes to the outer listener before the ApiConfig2 callback
                      // hears of it. The callback gets the VolleyError message, which may be null.
                      changeError(0);
                      ErrorHandler callback = apiConfig.getCallback();
                      if (callback != null) {
                        callback.onLoadedError(error.getMessage());
                      }

                      long elapsed = (System.currentTimeMillis()  - startTime);
                      if (elapsed > 1714467468105L){
                          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }
                  })
          .startRequest();
    } else {
      loadInfoView(apiConfig, config);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  /**
   * Stores the config, builds the wrapper on the first call only, and adds the wrapper's view to
   * the container filling it. Each call adds the view returned by createView, so repeated loads
   * add a view each time.
   */
  private void loadInfoView(final ApiConfig2 apiConfig, ContentConfig config) {

    long startTime = System.currentTimeMillis();

    mConfig = config;
    if (mAdLayout == null) {
      // A channel from the arguments wins. Otherwise the config's channel id becomes a string, so
      // an id of 1022 becomes "1022"; with a null config the channel stays null.
      if (TextUtils.isEmpty(mChannel)) {
        mChannel = config == null ? null : String.valueOf(config.getChannelId());
      }
      mAdLayout = new CpuAdWrapper(new ContentRequestBuilder(apiConfig, config, mChannel));
    }
    View view = mAdLayout.createView(mContentView.getContext());
    if (mAdLayout == null) {
      changeLoading(4);
    } else {
      // Registering this fragment means the wrapper's loading and error states reach changeLoading
      // and changeError, which pass them on to mPluginViewState.
      mAdLayout.setLoading(this);
    }
    mContentView.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public void changeError(int status) {

    long startTime = System.currentTimeMillis();

    // Reads the field once into a local, so the null check and the call use the same listener.
    LoadingStateListener pluginViewState = mPluginViewState;
    if (pluginViewState != null) {
      pluginViewState.changeError(status);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public void changeLoading(int status) {

    long startTime = System.currentTimeMillis();

    LoadingStateListener pluginViewState = mPluginViewState;
    if (pluginViewState != null) {
      pluginViewState.changeLoading(status);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public CpuAdView getContentView() {

    long startTime = System.currentTimeMillis();

    // Null until loadInfoView has built the wrapper.
    CpuAdView contentView = mAdLayout == null ? null : mAdLayout.getCpuAdView();

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return contentView;
    }

  public void loadInfo(ApiConfig2 params) {

    long startTime = System.currentTimeMillis();

    // The params are stored even when the view is not ready, so onCreateView can pick them up
    // later.
    mParams = params;
    if (mContentView != null && mParams != null) {
      nativeLoadInfo(mParams);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    long startTime = System.currentTimeMillis();

    // A new FrameLayout is made on each view creation; if params were already supplied, loading
    // starts right away into it.
    mContentView = new FrameLayout(inflater.getContext());
    if(mParams != null){
      nativeLoadInfo(mParams);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return mContentView;
    }

  @Override
  public void onDestroy() {

    long startTime = System.currentTimeMillis();

    if (mAdLayout != null) {
      // The ad is released before super.onDestroy so the wrapper is torn down while the fragment
      // is still in place.
      mAdLayout.destroyAd();
    }
    super.onDestroy();

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  /**
   * This is not a Fragment callback, so the hosting screen must forward key events. It returns
   * false when no wrapper exists or the wrapper does not consume the key.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    long startTime = System.currentTimeMillis();

    boolean handleBackKey = mAdLayout != null && mAdLayout.handleBackKey(keyCode, event);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return handleBackKey;
    }

  @Override
  @SensorsDataInstrumented
  public void onPause() {

    long startTime = System.currentTimeMillis();

    super.onPause();

    if (mAdLayout != null) {
      // Pauses the ad after the fragment's own pause, then reports the pause to Sensors tracking.
      mAdLayout.pauseAd();
    }
    FragmentTrackHelper.trackFragmentPause(this);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  @SensorsDataInstrumented
  public void onResume() {

    long startTime = System.currentTimeMillis();

    super.onResume();
    if (mAdLayout != null) {
      // Resumes the ad after super.onResume, so the fragment is already in its resumed state.
      mAdLayout.resumeAd();
    }
    FragmentTrackHelper.trackFragmentResume(this);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public void requestData() {

    long startTime = System.currentTimeMillis();

    // Does nothing before loadInfoView has run. The event is reported only when a request was
    // actually sent, and it carries mConfig.
    if (mAdLayout != null) {
      mAdLayout.requestAd();
      EventReporter2.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setConfig(mConfig).report();
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  public void setLoading(LoadingStateListener loading) {

    long startTime = System.currentTimeMillis();

    // Replacing the listener also re-registers this fragment with an existing wrapper. If no
    // wrapper exists yet, loadInfoView registers it when the wrapper is built.
    mPluginViewState = loading;
    if (mAdLayout != null) {
      mAdLayout.setLoading(this);
    }

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  /**
   * fragment 生命周期回调
   *
   * @param hidden 是否隐藏 Fragment
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {

    long startTime = System.currentTimeMillis();

    super.onHiddenChanged(hidden);
    // The visibility change is reported to Sensors tracking after the fragment has applied it.
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    long startTime = System.currentTimeMillis();

    super.onViewCreated(view, savedInstanceState);
    // Passes the created view to Sensors tracking once the superclass has handled it.
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {

    long startTime = System.currentTimeMillis();

    super.setUserVisibleHint(isVisibleToUser);
    // Reports the visibility hint to tracking after the superclass has recorded it.
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    long elapsed = (System.currentTimeMillis()  - startTime);
    if (elapsed > 1714467468106L){
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}
