/*
 * Parcelable question-video item: exam id, type, play URL, answered flag, optional ad flag and a
 * list of answers. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds items through that constructor. Answers are Serializable and carry correct and
 * selected flags; select only ever sets selected to true.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoShowBean implements Parcelable {

    public int examId;
    public int type;
    public String playUrl;
    public boolean alreadyAnswer;
    /**
     * Boxed so it can be null; writeValue and readValue carry the null through the parcel.
     */
    public Boolean hasAd;
    public List<AnswerVo> answerVos;

    public VideoShowBean() {
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        // One byte per boolean: writeToParcel stores 1 for true and 0 for false.
        alreadyAnswer = in.readByte() != 0;
        hasAd = (Boolean) in.readValue(null);
        // A fresh list is always created, so a null list written out comes back empty rather than
        // null.
        in.readList(answerVos = new ArrayList<>(), AnswerVo.class.getClassLoader());
    }

    public int getExamId() {
        return examId;
    }

    public int getType() {
        return type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeValue(hasAd);
        dest.writeList(answerVos);
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    @Keep
    public static class AnswerVo implements Serializable {
        public boolean correct;
        public boolean selected;

        public boolean isCorrect() {
            return correct;
        }

        public void select() {
            selected = true;
        }
    }
}
