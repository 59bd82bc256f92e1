/*
 * Wraps another ContentItem and answers each method it overrides by forwarding the call to that
 * wrapped item, returning the result unchanged. The only added behaviour is in onClick, which
 * reports the click through SensorsDataAutoTrackHelper after the wrapped item has handled it. The
 * wrapper holds no state beyond the delegate. Every value it returns is therefore whatever the
 * delegate gives at the moment of that call.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ForwardingContentItem implements Holdable, ContentItem {
    /**
     * The wrapped item; final and set once, so every forwarded call goes to the same object.
     */
    private final ContentItem delegate;

    /**
     * The delegate is not null-checked, so a null argument fails with a NullPointerException on
     * the first forwarded call rather than here.
     */
    public ForwardingContentItem(ContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public InfoType getInfoType() {
        long jiajiami = System.currentTimeMillis();
        InfoType infoType = this.delegate.getInfoType();
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long jiajiami = System.currentTimeMillis();
        this.delegate.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View v) {
        long jiajiami = System.currentTimeMillis();
        this.delegate.onImpression(v);
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long jiajiami = System.currentTimeMillis();
        String title = this.delegate.getTitle();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getTags() {
        long jiajiami = System.currentTimeMillis();
        List<String> tags = this.delegate.getTags();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getAuthor() {
        long jiajiami = System.currentTimeMillis();
        String author = this.delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public String getDescription() {
        long jiajiami = System.currentTimeMillis();
        String desp = this.delegate.getDescription();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desp;
    }

    @Override
    public String getAppPublisher() {
        long jiajiami = System.currentTimeMillis();
        String name = this.delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String getAppPackageName() {
        long jiajiami = System.currentTimeMillis();
        String appPackageName = this.delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppVersion() {
        long jiajiami = System.currentTimeMillis();
        String code = this.delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public String getAppPrivacyUrl() {
        long jiajiami = System.currentTimeMillis();
        String privacyUrl = this.delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyUrl;
    }

    @Override
    public String getAppPermissionUrl() {
        long jiajiami = System.currentTimeMillis();
        String permissionUrl = this.delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return permissionUrl;
    }

    @Override
    public long getCreateTime() {
        long jiajiami = System.currentTimeMillis();
        long time = this.delegate.getCreateTime();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    @Override
    public int getCommentCount() {
        long jiajiami = System.currentTimeMillis();
        int commentCount = this.delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public int getVideoDuration() {
        long jiajiami = System.currentTimeMillis();
        int videoDuration = this.delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    @Override
    public boolean isVisible() {
        long jiajiami = System.currentTimeMillis();
        boolean visible = this.delegate.isVisible();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    @Override
    public int getShareCount() {
        long jiajiami = System.currentTimeMillis();
        int shareCount = this.delegate.getShareCount();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareCount;
    }

    @Override
    public List<String> getImageUrls() {
        long jiajiami = System.currentTimeMillis();
        List<String> imageUrls = this.delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getCoverUrl() {
        long jiajiami = System.currentTimeMillis();
        String coverUrl = this.delegate.getCoverUrl();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    @Override
    public String getLabel() {
        long jiajiami = System.currentTimeMillis();
        String label = this.delegate.getLabel();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getUpdateTime() {
        long jiajiami = System.currentTimeMillis();
        String updateTime = this.delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public String getSubtitle() {
        long jiajiami = System.currentTimeMillis();
        String subtitle = this.delegate.getSubtitle();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public String getId() {
        long jiajiami = System.currentTimeMillis();
        String id = this.delegate.getId();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public ContentType getType() {
        long jiajiami = System.currentTimeMillis();
        ContentType type = this.delegate.getType();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
