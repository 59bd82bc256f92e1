/*
 * Posts, updates and cancels system notifications through one lazily created instance that holds
 * the NotificationManager. On API 26 and above, a channel built from ChannelInfo is created or
 * recreated before each post, and its id is set on the builder. The template path of
 * showNotification fills in placeholders and then builds either a standard notification or, for
 * styles 1 and 2, a custom RemoteViews layout. The custom layout's text colors are chosen by
 * sampling the platform's default notification text color, and a custom layout that has an image
 * URL is handed to NotificationImageTask through MainThread2. Posts are reported through
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    private final int CODE_ONE = 1;
    private final int CODE_TWO = 2;
    private final int CODE_THREE = 3;
    /**
     * getSoundUri compares the incoming key against these two values to pick a bundled raw sound.
     */
    private final String SOUND_IPHONE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String SOUND_GOLD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * showNotification replaces these tokens in the title and content templates.
     */
    private final String PLACEHOLDER_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String PLACEHOLDER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        // Only the manager is kept, and it comes from the context passed to the first getInstance
        // call.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void notifyDefault(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean isPlaySound, boolean isRingtone) {
        notifyWithTag((String) null, id, channelInfo, builder, isPlaySound, isRingtone);
    }

    public void showNotification(String tag, int id, ChannelInfo channelInfo, Notification.Builder builder, boolean isPlaySound, boolean isRingtone) { notifyWithTag(tag, id, channelInfo, builder, isPlaySound, isRingtone); }

    public void notifyWithTag(String tag, int id, ChannelInfo channelInfo, Notification.Builder builder, boolean isPlaySound, boolean isRingtone) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is updated before build(), so the channel id set on the builder already
            // exists when the notification is posted.
            updateChannel(channelInfo, isPlaySound, isRingtone);
            builder.setChannelId(channelInfo.id);
        }
        NotificationManager manager = this.notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        // The post is reported to the analytics SDK after the system call. The tag may be null, as
        // it is when called from notifyDefault.
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    public void updateChannel(ChannelInfo channelInfo, boolean isPlaySound, boolean isRingtone) {
        NotificationManager manager;
        // Nothing happens below API 26 or when no manager is available.
        if (Build.VERSION.SDK_INT >= 26 && (manager = this.notificationManager) != null) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;
            if (manager.getNotificationChannel(channelId) == null) {
                // Importance 4 is IMPORTANCE_HIGH. A channel id not yet known is configured and
                // created here, and the method returns before the delete step.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
                configureChannel(isRingtone, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
                return;
            }
            // An existing channel keeps its settings, so it is deleted and created again.
            this.notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel recreatedChannel = new NotificationChannel(channelId, channelName, 4);
            configureChannel(isRingtone, recreatedChannel);
            this.notificationManager.createNotificationChannel(recreatedChannel);
        }
    }

    private void configureChannel(boolean isRingtone, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26) {
            // With isRingtone true the channel is silent, with no lights and no vibration.
            // Otherwise it gets the default notification sound and lights, with vibration enabled
            // but an empty pattern.
            if (isRingtone) {
                notificationChannel.setSound((Uri) null, (AudioAttributes) null);
                notificationChannel.setVibrationPattern(new long[0]);
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[0]);
            }
            boolean vibrate = true;
            notificationChannel.enableLights(!isRingtone);
            if (isRingtone) {
                vibrate = false;
            }
            notificationChannel.enableVibration(vibrate);
        }
    }

    private Notification.Builder createBaseBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        // The small icon variant depends on DeviceInfo.isNetworkUsable().
        int iconRes = DeviceInfo.isNetworkUsable() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Priority 2 is PRIORITY_MAX, and auto-cancel removes the notification when it is tapped.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(iconRes).setSound(uri).setPriority(2).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // Visibility 0 is VISIBILITY_PRIVATE, which shows only a redacted version on a secure
            // lock screen.
            builder.setVisibility(0);
        }
        return builder;
    }

    public void showNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent pendingIntent, String title, String content, String titleTemplate, String contentTemplate, int style, String imageUrl, String soundKey) {
        String finalTitle;
        String finalContent;
        String replacedTitle;
        // The sound is resolved first because both the standard and the custom path use it; an
        // unknown key yields null.
        Uri soundUri = getSoundUri(context, soundKey);
        // Templates are used only when both are non-empty; otherwise the plain title and content
        // are shown unchanged.
        if (!TextUtils.isEmpty(titleTemplate) && !TextUtils.isEmpty(contentTemplate)) {
            String nameReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            String storedName = SettingsStore.getInstance().getNullableString();
            if (!TextUtils.isEmpty(storedName)) {
                // The stored name replaces the decoded default only when it is non-empty.
                nameReplacement = storedName;
            }
            String textReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (titleTemplate.contains(this.PLACEHOLDER_NAME)) {
                titleTemplate = titleTemplate.replace(this.PLACEHOLDER_NAME, nameReplacement);
            }
            if (titleTemplate.contains(this.PLACEHOLDER_TEXT)) {
                replacedTitle = titleTemplate.replace(this.PLACEHOLDER_TEXT, textReplacement);
            } else {
                replacedTitle = titleTemplate;
            }
            if (contentTemplate.contains(this.PLACEHOLDER_NAME)) {
                contentTemplate = contentTemplate.replace(this.PLACEHOLDER_NAME, nameReplacement);
            }
            if (contentTemplate.contains(this.PLACEHOLDER_TEXT)) {
                finalContent = contentTemplate.replace(this.PLACEHOLDER_TEXT, textReplacement);
                finalTitle = replacedTitle;
            } else {
                finalContent = contentTemplate;
                finalTitle = replacedTitle;
            }
            // Styles 1 and 2 take the custom-layout path and return. Any other style, including 3,
            // falls through to the standard builder with the filled templates.
            if (style == 1 || style == 2) {
                showCustomNotification(context, channelInfo, id, pendingIntent, finalTitle, finalContent, style, imageUrl, soundUri);
                return;
            }
        } else {
            finalContent = content;
            finalTitle = title;
        }
        Notification.Builder createBaseBuilder = createBaseBuilder(context, pendingIntent, soundUri);
        // Html.fromHtml turns markup in the text into styled spans.
        createBaseBuilder.setContentTitle(Html.fromHtml(finalTitle));
        createBaseBuilder.setContentText(Html.fromHtml(finalContent));
        // Style 3 leaves out the large app icon.
        if (style != 3) {
            createBaseBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelIfNeeded(channelInfo, soundUri, createBaseBuilder, manager);
        Notification notification = createBaseBuilder.build();
        if (DeviceInfo.getConnectionType() == 5) {
            // Assigning flags replaces whatever build() computed. A value of 18 is
            // FLAG_AUTO_CANCEL (16) plus FLAG_ONGOING_EVENT (2) and is used when the connection
            // type is 5; any other type gets auto-cancel only.
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }
        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    private void createChannelIfNeeded(ChannelInfo channelInfo, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;
            // The channel is created whether or not it already exists. For an existing id, Android
            // only updates the name and description, so the sound set here takes effect only when
            // the id is new; updateChannel deletes the channel first instead.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            setChannelSound(uri, notificationChannel);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelInfo.id);
        }
    }

    private void showCustomNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent pendingIntent, String title, String content, int style, String imageUrl, Uri uri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        int contentId = R.id.tv_content;
        remoteViews.setTextViewText(contentId, Html.fromHtml(content));
        int imageViewId = 0;
        // Style 1 shows the right image and style 2 the left; any other style hides both.
        // Visibility 8 is GONE and 0 is VISIBLE, and imageViewId stays 0 when no image slot is
        // shown.
        if (style != 1) {
            if (style != 2) {
                remoteViews.setViewVisibility(R.id.iv_left, 8);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
            } else {
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(imageViewId, 0);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
            }
        } else {
            imageViewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, 8);
            remoteViews.setViewVisibility(imageViewId, 0);
        }
        try {
            // Custom colors are applied only when the platform's default text color is not close
            // to black. Any exception while reading colors is printed, and the notification is
            // still posted.
            if (isNotificationTextLight(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(contentId, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder createBaseBuilder = createBaseBuilder(context, pendingIntent, uri);
        createBaseBuilder.setContent(remoteViews);
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelIfNeeded(channelInfo, uri, createBaseBuilder, manager);
        Notification notification = createBaseBuilder.build();
        // A value of 18 makes the custom notification both auto-cancelling and ongoing,
        // overwriting the flags set by build().
        notification.flags = 18;
        // Without an image slot or an image URL, the notification is posted at once. Otherwise,
        // posting is left to NotificationImageTask, which receives the manager, id, notification,
        // views and slot id.
        if (imageViewId == 0 || TextUtils.isEmpty(imageUrl)) {
            if (manager != null) {
                manager.notify(id, notification);
                PushAutoTrackHelper.onNotify(manager, id, notification);
                return;
            }
            return;
        }
        MainThread2.post(new NotificationImageTask(this, context, imageUrl, manager, id, notification, remoteViews, imageViewId));
    }

    private boolean isNotificationTextLight(Context context) {
        // -16777216 is 0xff000000, opaque black, so a true result means the default text color is
        // far from black.
        return !isSimilarColor(-16777216, getDefaultTextColor(context));
    }

    // Compares two opaque colors by their Euclidean RGB distance.
    private boolean isSimilarColor(int first, int second) {
        int opaqueFirst = first | 0xff000000;
        int opaqueSecond = second | 0xff000000;
        // The threshold is 180. Black against white is sqrt(3 × 255²) ≈ 441.7, so not similar;
        // black against (100,100,100) is sqrt(30000) ≈ 173.2, so similar. ORing in 0xff000000
        // makes alpha irrelevant to the comparison.
        return Math.sqrt((double) (((Color.red(opaqueFirst) - Color.red(opaqueSecond)) * (Color.red(opaqueFirst) - Color.red(opaqueSecond))) + ((Color.green(opaqueFirst) - Color.green(opaqueSecond)) * (Color.green(opaqueFirst) - Color.green(opaqueSecond))) + ((Color.blue(opaqueFirst) - Color.blue(opaqueSecond)) * (Color.blue(opaqueFirst) - Color.blue(opaqueSecond))))) < 180.0d;
    }

    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        // An empty builder yields the platform's default content layout. On API 24 and above, the
        // layout comes from createContentView() instead of the contentView field.
        RemoteViews contentView = builder.build().contentView;
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null, false);
        // A fixed framework view id is tried first, and the whole view tree is searched only if
        // that view is absent.
        if (viewGroup.findViewById(16908310) != null) {
            return ((TextView) viewGroup.findViewById(16908310)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    private int findTextColor(ViewGroup viewGroup) {
        // The walk is breadth-first: nested ViewGroups are queued at the tail, and the head is
        // removed once its children are scanned. The color of the last TextView visited whose
        // color is not -1 (0xffffffff, opaque white) is returned, or 0 if none qualifies.
        LinkedList linkedList = new LinkedList();
        linkedList.add(viewGroup);
        int color = 0;
        while (linkedList.size() > 0) {
            ViewGroup current = (ViewGroup) linkedList.getFirst();
            for (int index = 0; index < current.getChildCount(); index++) {
                if (current.getChildAt(index) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) current.getChildAt(index));
                } else if ((current.getChildAt(index) instanceof TextView) && ((TextView) current.getChildAt(index)).getCurrentTextColor() != -1) {
                    color = ((TextView) current.getChildAt(index)).getCurrentTextColor();
                }
            }
            linkedList.remove(current);
        }
        return color;
    }

    private Uri getSoundUri(Context context, String soundKey) {
        char type = 65535;
        // The hash codes narrow the choice before equals() confirms the key. A hash match with
        // different text, or any other key, leaves type at 65535 and yields null.
        int hashCode = soundKey.hashCode();
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && soundKey.equals(this.SOUND_GOLD_KEY)) {
                type = 1;
            }
        } else if (soundKey.equals(this.SOUND_IPHONE_KEY)) {
            type = 0;
        }
        if (type != 0) {
            // The URI is built from the decoded prefix, the package name, the decoded separator
            // and the raw resource id.
            return type != 1 ? null : Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
    }

    public void cancelNotification(String tag, int id) {
        NotificationManager manager = this.notificationManager;
        // With no manager, there is nothing to cancel.
        if (manager != null) {
            manager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public void ensureChannel(ChannelInfo channelInfo) {
        // isRingtone false gives a channel with the default sound, lights and vibration, and an
        // existing channel is deleted and recreated.
        updateChannel(channelInfo, true, false);
    }

    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri != null && Build.VERSION.SDK_INT >= 26) {
            // Content type 4 is CONTENT_TYPE_SONIFICATION and usage 5 is USAGE_NOTIFICATION. A
            // null URI leaves the channel with its default sound.
            notificationChannel.setSound(uri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    public static NotificationHelper getInstance(Context context) {
        // Double-checked locking on a volatile field creates a single instance; the context passed
        // on later calls is ignored.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    private static volatile NotificationHelper instance;
}
