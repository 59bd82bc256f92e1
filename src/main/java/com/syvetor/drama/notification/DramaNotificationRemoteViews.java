/*
 * Fills a notification RemoteViews layout with one drama: a shortened id as title, a subtitle, and
 * a rounded cover bitmap loaded through Glide. loadDrama picks the drama from DataCenter, falling
 * back to a requested drama list. bindDramaItem writes the views, stores dramaId, subtitle and
 * sourceTag in inherited fields, reports through ResultCallback2 and records a push event.
 * NotificationPolytechnicActivity reads those stored fields later, when the notification is
 * tapped.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.DimenConverter;
import unnamed.DramaItem;
import unnamed.DramaLoadCallback;
import unnamed.PushEventTracker;
import unnamed.ResultCallback2;
import unnamed.StringDecoder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    private final Context context;
    /**
     * Cached ROM check result; null means not yet checked, so RomUtils is queried at most once per
     * instance.
     */
    private Boolean isXiaomiRom;


    public static final String placeholderString = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final int cornerRadius;
    private final int coverWidth;

    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The tracking hooks wrap the getBroadcast call on both sides. Request code 0 with
        // FLAG_UPDATE_CURRENT makes an equal intent reuse and update the same PendingIntent.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, pendingIntent);

        cornerRadius = DimenConverter.getDimenPx(R.dimen.gz_dp_5);
        coverWidth = DimenConverter.getDimenPx(R.dimen.gz_dp_55);
        coverHeight = DimenConverter.getDimenPx(R.dimen.gz_dp_72);
    }


    /**
     * Chooses the drama in this order: getCurrentDrama, bound with isNewUser true; then
     * getCurrentDrama2, bound with false; then an asynchronous list request, whose result is
     * handled by DramaLoadCallback built with this instance and the callback.
     */
    @Override
    public void loadDrama(ResultCallback2<Boolean> callback) {
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
        if (dramaItem == null) {
            dramaItem = DataCenter.Companion.getInstance().getCurrentDrama2();
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, callback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList((kotlin.jvm.functions.Function1) new DramaLoadCallback(this, callback));
            }
        } else {
            bindDramaItem(dramaItem, true, callback);
        }
    }

    /**
     * Binds the first record with isNewUser false, and a null or empty list reports false. It
     * returns null because the Kotlin caller expects Unit.
     */
    private Unit bindFirstDrama(ResultCallback2<Boolean> callback, List<DramaItem> records){
        DramaItem dramaItem = null;
        if (records != null && !records.isEmpty()){
            dramaItem  = records.get(0);
        }
        if (dramaItem != null){
            bindDramaItem(dramaItem, false, callback);
        }else {
            callback.onResult(false);
        }
        return null;
    }

    public Unit onDramaList(ResultCallback2<Boolean> callback, List<DramaItem> records){
        bindFirstDrama(callback, records);
        return null;
    }

    private void bindDramaItem(DramaItem dramaItem, boolean isNewUser, ResultCallback2<Boolean> callback) {
        // id 为null，无效数据
        if (TextUtils.isEmpty(dramaItem.getDramaId())) {
            return;
        }

        //如果是小米手机，需要设置手机边距
        if (isXiaomiRom == null) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        if (isXiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 8);
        }

        dramaId = dramaItem.getDramaId();
        // A 12-character id shows its first 8 characters plus a suffix, while a 5-character id is
        // shown unchanged.
        String idText = dramaId.length() > 8 ? dramaId.substring(0, 8)
                + StringDecoder.decode(new byte[]{},
                        new byte[]{}) : dramaId;
        setTextViewText(R.id.title, idText);
        // New users get fixed text; others get text built around getCurrentNo().
        subtitle = isNewUser ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{})
                + dramaItem.getCurrentNo()
                + StringDecoder.decode(new byte[]{},
                        new byte[]{});

        setTextViewText(R.id.sub_title, subtitle);
        sourceTag = dramaItem.sourceTag;
        // Success is reported before the cover loads. A successful load reports true a second
        // time, and a failed load reports nothing more.
        callback.onResult(true);
        String imageUrl = dramaItem.getCoverUrl();

        try {
            // Clears any previous cover so an old image is not shown while the new one loads.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignore) {
            //部分设备不支持设置null
        }

        // The bitmap is submitted at the cover size with rounded corners instead of into a view.
        // Both listener methods return false, so Glide's default handling continues.
        Glide.with(AppUtils2.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception ignore) {
                    //部分设备设置图片会抛异常
                }
                callback.onResult(true);
                return false;
            }
        }).optionalTransform(new RoundedCorners(cornerRadius)).load(imageUrl).submit(coverWidth, coverHeight);

        // Tracked as soon as the load is submitted, without waiting for the cover.
        PushEventTracker.trackPushMessage(dramaId, subtitle, sourceTag);
    }

}
