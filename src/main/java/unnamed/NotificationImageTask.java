/*
 * Runnable that loads an image url as a Bitmap with Glide, puts it into one ImageView of the
 * notification's RemoteViews, then posts the notification under its id and reports that post to an
 * analytics push-tracking helper. A failed load still posts the notification, only without the
 * image, so it is posted whether or not the image arrives. Without a manager, nothing is posted.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NotificationImageTask implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationManager manager;
    private final int id;
    private final Notification notification;
    /**
     * This must be the RemoteViews the notification displays, because the bitmap is set on it and
     * the same notification is then posted again.
     */
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public NotificationImageTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager,
                                 int id, Notification notification, RemoteViews remoteViews, int imageViewId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.id = id;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The bitmap goes into the RemoteViews before show, so the notify call carries it.
                remoteViews.setImageViewBitmap(imageViewId, bitmap);
                show();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure, the notification is still posted, just without the image.
                show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void show() {
        // With no manager, nothing is posted or tracked, and no error is raised.
        if (manager != null) {
            manager.notify(id, notification);
            // Reports the same id and notification to the analytics push-tracking helper after the
            // post.
            PushAutoTrackHelper.onNotify(manager, id, notification);
        }
    }
}
