/*
 * Builds system notifications that track a download: the factory hands out a
 * NotificationProgressCallback, which posts a notification as soon as it is constructed. It then
 * redraws the progress bar as bytes arrive and cancels the notification on success or failure. On
 * success it also passes the current top activity to the download component's completion handler.
 * Each post is reported to the push auto-track helper, and the channel constants are exposed
 * through createDownloadTaskInfo.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotificationFactory extends DownloadCallbackFactory {

  public static final String downloadChannelId = StringDecoderII.decode(new byte[]{}, new byte[]{});
  public static final String downloadChannelName = StringDecoderII.decode(new byte[]{}, new byte[]{});

  public static ChannelInfo createDownloadTaskInfo() {
    return new ChannelInfo(downloadChannelId, downloadChannelName);
  }

  /**
   * A static accessor that the inner callback uses to reach the factory's inherited
   * downloadComponent.
   */
  public static DownloadComponent getDownloadComponent(DownloadNotificationFactory factory) {
    return factory.downloadComponent;
  }

  @Override
  public DownloadCallback createNotificationCallback(CacheKey2 cacheKey, Activity context) {
    // Each call builds a new callback with its own random notification id, so separate downloads
    // get separate notifications.
    return new NotificationProgressCallback(context);
  }

  public class NotificationProgressCallback implements DownloadCallback {

    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    /**
     * Chosen once in the constructor and reused by every notify and cancel, so later posts replace
     * this notification rather than add new ones.
     */
    public int notificationId;
    /**
     * The highest percentage posted so far, starting at 0; it only ever rises.
     */
    public int progress;

    public NotificationProgressCallback(Activity context) {
      notificationManager = (NotificationManager) context.getSystemService(
          StringDecoderII.decode(new byte[]{}, new byte[]{}));

      // The small icon falls back to the white variant when the network is not usable.
      int iconId = com.syvetor.basis.R.drawable.business_app_icon_small;
      if (!DeviceInfo.isNetworkUsable()) {
        iconId = com.syvetor.basis.R.drawable.business_app_icon_small_white;
      }
      notificationBuilder = new Notification.Builder(context) //实例化Builder
          .setDefaults(8)
          .setContentTitle(AppUtils3.getAppName(context, context.getPackageName()))
          .setContentText(StringDecoderII.decode(new byte[]{}, new byte[]{}))
          .setSmallIcon(iconId) //设置状态栏图标
          .setWhen(System.currentTimeMillis()) //设置通知时间
          .setShowWhen(true)
          .setVibrate(new long[]{0})
          .setLights(0, 0, 0)
          .setSound(null)
          .setAutoCancel(false);
      // From API 26, a notification needs a channel; this one has its sound and vibration cleared.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel = new NotificationChannel(
            StringDecoderII.decode(new byte[]{}, new byte[]{}),
            StringDecoderII.decode(new byte[]{}, new byte[]{})
            , NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setSound(null, null);
        notificationChannel.setVibrationPattern(new long[]{});
        notificationManager.createNotificationChannel(notificationChannel);
        notificationBuilder.setChannelId(StringDecoderII.decode(new byte[]{}, new byte[]{}));
      }
      // The flags below are set on this built instance only; later notifications rebuilt from the
      // builder do not carry them.
      Notification notification = notificationBuilder.build(); //创建通知
      int type = DeviceInfo.getConnectionType();
      if (type == 5) {
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
      } else {
        notification.flags = Notification.FLAG_AUTO_CANCEL;
      }
      // The hash of a random UUID is made non-negative to give a per-download id.
      notificationId = Math.abs(UUID.randomUUID().hashCode());
      notificationManager.notify(notificationId, notification); //发送通知
      PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    @Override
    public void onDownloadProgress(long current, long total) {
      // For example, 511 of 1024 bytes gives 49.9, which the int cast truncates to 49.
      int progress = (int) ((current * 1.0f / total) * 100);
      // Re-notifies only when the whole percentage grows, so repeated callbacks within the same
      // percent cause no extra posts.
      if (this.progress < progress) {
        this.progress = progress;
        notificationBuilder.setProgress(100, progress, false);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
      }
    }

    @Override
    public void showNotification() {
      // Reposts the builder's current state under the same id, replacing the existing
      // notification.
      Notification notification = notificationBuilder.build();
      notificationManager.notify(notificationId, notification);
      PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    @Override
    public void onSuccess(File file) {
      // The notification is removed before the completion handler runs on the current top
      // activity.
      notificationManager.cancel(notificationId);
      Activity activity = ActivityUtils.getTopActivity();

      getDownloadComponent(DownloadNotificationFactory.this).getCompletionHandler()
          .onComplete(activity);
    }

    @Override
    public void onFailure(Throwable throwable) {
      notificationManager.cancel(notificationId);
    }
  }
}
