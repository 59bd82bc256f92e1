package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import unnamed.AdListener2;
import unnamed.AdSlotState;
import unnamed.BaseAdController;

public abstract class AdLoader {
    protected Context context;
    protected Application application, appContext;
    protected BaseAdController controller;
    protected PositionConfigBean.PositionConfigItem configItem;
    protected AdListener2 adListener, listener;
    protected AdSlotState slotState, adSlotState, adConfig;
    protected String logTag, LOG_TAG, adTag, codeId, slotId, placementId, posId, positionId, adId, sourceId, appId, adName;
    protected String errorMessage;
    protected boolean loaded, started;
    public boolean loadFinished;
    public int level;
    protected Double ecpm, price;
    private AdLoader next, previous;

    public AdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem,
                    AdListener2 listener, AdSlotState slotState, String tag) {
        this.context = context;
        this.application = this.appContext = context == null ? null : (Application) context.getApplicationContext();
        this.controller = controller;
        this.configItem = configItem;
        this.adListener = this.listener = listener;
        this.slotState = this.adSlotState = this.adConfig = slotState;
        this.logTag = this.LOG_TAG = this.adTag = tag;
        if (configItem != null) {
            codeId = slotId = placementId = posId = adId = sourceId = configItem.getAdId();
            ecpm = configItem.getThirdEcpm();
        }
    }

    public void loadAd() {
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }

    public boolean isReady() {
        return loaded;
    }

    public BaseAdController getController() {
        return controller;
    }

    public BaseAdController getAdController() {
        return controller;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return configItem == null ? adName : configItem.getAdPlatform();
    }

    public String getAdPlatform() {
        return configItem == null ? null : configItem.getAdPlatform();
    }

    public String getSourceName() {
        return getAdPlatform();
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return getLoaderName();
    }

    public int getAdType() {
        return configItem == null ? 0 : configItem.getAdType();
    }

    public int getAdStyle() {
        return configItem == null ? 0 : configItem.getAdStyle();
    }

    public int getPriority() {
        return configItem == null ? 0 : configItem.getPriorityS();
    }

    public int getWeight() {
        return level;
    }

    public double getEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        return price == null ? getEcpm() : price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void notifyLoadFailed() {
        notifyLoadFailed(errorMessage);
    }

    public void notifyLoadFailed(String msg) {
        setErrorMessage(msg);
        loadFinished = true;
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    public void reportError() {
        notifyLoadFailed();
    }

    public void reportError(String msg) {
        notifyLoadFailed(msg);
    }
}
