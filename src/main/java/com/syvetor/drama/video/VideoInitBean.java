/*
 * Carries start-up settings for the video screen: feature flags, the video frame height, start
 * positions and spacing for ad slots and reward boxes, the answer area's offset, ad identifiers
 * and icon addresses. Values come in through setters or are rebuilt from a Parcel.
 * ListVideoAdapter copies adDrawId1, adDrawId2, adDrawStart, adDrawInterval and answerBottom out
 * of it once, at construction, so setter calls made later don't reach an adapter that already
 * exists. Writing and both reading paths share one fixed field order.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    /**
     * Like every boolean here it crosses a Parcel as a single byte, 1 for true and 0 for false,
     * and any nonzero byte reads back as true.
     */
    private boolean active;

    private int activeType;


    /**
     * 是否展示答对答错描述
     */
    private boolean showAnswerTips;

    /**
     * 视频框高度
     */
    private int height;


    /**
     * 是否是最新的
     */
    private boolean newly;

    /**
     * 是否保存列表
     */
    private boolean saveList;

    private int correctTotal;

    /**
     * 从第N个视频位置，开始广告位
     */
    private int adVideoStart;

    /**
     * 每隔N个视频的距离添加一个广告位
     */
    private int adVideoInterval;

    /**
     * 从N个答题视频完成后，开始添加广告
     */
    private int adDrawStart;

    /**
     * 每隔N个答题视频完成后的距离，添加一个广告
     */
    private int adDrawInterval;

    private int answerInterval;

    /**
     * Read once by ListVideoAdapter's constructor together with adDrawId2, adDrawStart,
     * adDrawInterval and answerBottom; if no setter ran, the adapter receives 0.
     */
    private int adDrawId1;

    private int adDrawId2;

    private String adIconUrl;

    private String adBoxIconUrl;

    public static final int MODE_0 = 0;

    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;


    /**
     * 答案区域离底部的距离
     */
    private int answerBottom;

    /**
     * Boxed so it can be absent. It starts as null, so getGameType may return null, and unboxing
     * that into an int without a check throws NullPointerException.
     */
    private Integer gameType;

    private int adVideoIntervalTime;

    /**
     * 是否可以跳过激励广告
     */
    private boolean canSkipReward;

    /**
     * 视频范围广告宝箱的开始
     */
    private int adBoxStart;

    /**
     * 视频范围广告宝箱的间隔
     */
    private int adBoxInterval;

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean isSaveList() {
        return saveList;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return height;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdIconUrl(String adIconURL) {
        this.adIconUrl = adIconURL;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    /**
     * ListVideoAdapter treats 0 as not configured and then leaves each video holder's answer
     * layout unchanged.
     */
    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean isShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean isActive() {
        return active;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public boolean isCanSkipReward() {
        return canSkipReward;
    }

    /**
     * Joins each field after a decoded label; null strings and a null gameType print as the text
     * null. Values follow the parcel order except canSkipReward, which is not printed.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                activeType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                showAnswerTips +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                newly +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                saveList +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adDrawStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adDrawInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                answerInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adDrawId1 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adDrawId2 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adBoxInterval +
                '}';
    }

    /**
     * Parcel readers such as readParcelable or createTypedArrayList use this to rebuild instances
     * through the Parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel in) {
            return new VideoInitBean(in);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };

    /**
     * Leaves ints at 0, booleans false, and both strings and gameType null until setters run.
     */
    public VideoInitBean() {
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field of an existing instance, reading in exactly the order writeToParcel
     * wrote. The Parcel's position must sit at the start of this object's data. One reordered or
     * missing read shifts every later field onto the wrong value, for example an int read where a
     * boolean byte was written.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // readValue pairs with writeValue, which stores a type tag ahead of the value, so a null
        // gameType comes back as null rather than 0.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.canSkipReward = source.readByte() != 0;
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    /**
     * Writes all 22 fields in a fixed sequence; flags is not consulted. A new field has to be
     * written here and read at the same position in both readFromParcel and the Parcel
     * constructor, or every value after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString accepts null and readString then returns null, so unset icon addresses
        // survive the round trip.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // Written with a type tag, unlike the plain int fields, so the reader must use readValue
        // at this position.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeByte(this.canSkipReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * The same read sequence as readFromParcel, used by CREATOR to make fresh instances; the two
     * must change together.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.canSkipReward = in.readByte() != 0;
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }
}
