/*
 * Serializable configuration holder for a content position, with public fields for IDs, style, the
 * channel list and ad code IDs. getChannelId turns the first entry of channelIds into an int and
 * falls back to 1090. getSessionId creates a session ID on the first read, and setSessionId can
 * replace it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtils;
import unnamed.StringDecoder;

/**
 * <pre>
 *     desc   : 配置项
 * </pre>
 */
public class ContentConfig implements Serializable {
    public String promoteId;
    public String type;
    /**
     * 人群ID
     */
    public String audienceId;
    /**
     * 策略组ID
     */
    public String stgId;
    /**
     * 产品ID
     */
    public String prdId;
    /**
     * 样式
     */
    public String style;


    public String contentPosId;
    public String adPosId;
    /**
     * 内容位名称
     */
    public String contentPosName;
    /**
     * Only the first element is used, by getChannelId.
     */
    public List<String> channelIds;
    public String sourceId;
    public String platform;
    /**
     * Returns 1090 when the list is null or empty, when its first entry is null or empty, or when
     * that entry does not parse as an int. For example, ["2001","3"] gives 2001, ["abc"] gives
     * 1090, and [" 12"] gives 1090 because parseInt rejects whitespace.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            long timeTaken = System.currentTimeMillis() - currentTimeMillis;
            if (timeTaken > 1714467468077L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String channel = channelIds.get(0);
        if (TextUtils.isEmpty(channel)) {
            long timeTaken = System.currentTimeMillis() - currentTimeMillis;
            if (timeTaken > 1714467468077L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        // 解析失败时使用默认值 1090
        int channelId = 1090;
        // Any parse failure, including a number beyond int range such as "99999999999", leaves the
        // default of 1090 in place.
        try {
            channelId = Integer.parseInt(channel);
        } catch (Exception e) {
        }
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468077L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * These five fields take their JSON keys from the annotation names, not the field names, both
     * when fastjson parses this class and when it writes it.
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    /**
     * Null until it is first read or set; it is not transient, so Java serialization keeps it with
     * the object.
     */
    private String mSessionId;
    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty ID is replaced by a fresh one from ReportUtils and stored, so repeated
        // calls return the same value until setSessionId changes it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportUtils.generateUniqueId();
        }
        String sessionId = mSessionId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468077L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Accepts any value; setting null or an empty string makes the next getSessionId generate a
     * new ID.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long timeTaken = System.currentTimeMillis() - currentTimeMillis;
        if (timeTaken > 1714467468077L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
