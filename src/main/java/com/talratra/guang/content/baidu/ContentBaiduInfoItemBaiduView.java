/*
 * Renders one feed entry from a ForwardingContentItem as an Android list cell: a title, either one
 * large image or a row of three thumbnails, an optional video play badge, and a byline with a
 * relative time or a play count. Ad items also get an ad logo and, for app downloads, a download
 * strip. The constructor inflates the layout and caches every child view. bindData copies item
 * values into fields, picks images and byline text by info type, wires the ad click handlers, and
 * ends by calling updateViews to push the fields onto the views. applyStyle recolors and resizes
 * text independently, and clicks reach openUrl through the static dispatchOpenUrl, which starts a
 * view intent.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ForwardingContentItem;
import unnamed.LogUtils2;
import unnamed.StringDecoder;

/**
 * Compound view for one feed cell: child views are inflated once in the constructor and reused
 * across every later bind and style call.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Result of inflating with attachToRoot true, so this refers to this layout itself; applyStyle
     * paints the cell background through it.
     */
    private View inflatedView;

    /**
     * Bound state: bindData writes this and the strings below, and updateViews reads them, so
     * values survive until a later bind overwrites them.
     */
    private InfoType infoType;
    private String title;
    private String label;
    private String videoDurationText;
    private String leftImageUrl;
    /**
     * Holds the empty string rather than null when fewer than two pictures exist; updateViews uses
     * the emptiness of this and thirdImageUrl to choose between the big-image and three-thumbnail
     * layouts.
     */
    private String midImageUrl;
    private String thirdImageUrl;
    private String author;
    private String timeText;


    // 时间常量
    private static final long secondsPerYear = TimeUnit.DAYS.toSeconds(365);
    /**
     * A month is counted as 30 days and a year as 365, so toRelativeTime gives approximate months
     * and years: 364 days yields 12 months, not one year.
     */
    private static final long secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
    private static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    private static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    private static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);

    // 通用
    private TextView topText;

    // 图片区
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;

    private ImageView videoPlayIcon;
    private TextView videoDuration;

    /**
     * Byline row, shown for every item except ad items that are app downloads, where
     * appDownloadLayout takes its place.
     */
    private View bottomLayout;
    private TextView labelText;
    private TextView explainText;
    private ImageView adLogo;
    private TextView secondaryExplain;

    // app下载区
    private View appDownloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView appPrivacyLink;
    private TextView appPermissionLink;
    private TextView appPublisher;




    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here, so child views are looked up before any bind or style
     * call can touch them.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 按与当前时间的差值（分/时/天/月/年）格式化时间
     *
     * @param time 待转换时间
     */
    private String toRelativeTime(final String time) {
        long ts = System.currentTimeMillis();
        try {
            // Parses with a decoded pattern in Locale.US; a mismatch throws ParseException, which
            // the catch below absorbs, so unparseable input comes back unchanged.
            Date date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(time);
            if (date == null) {
                return time;
            }

            long timestamp = date.getTime();
            long currentMillis = System.currentTimeMillis();

            // Timestamps in the future are returned as given rather than shown as a negative age.
            if (currentMillis < timestamp) {
                return time;
            }

            // Despite the name, this holds whole seconds elapsed. Example: 9,000 s is not below
            // 3,600 but is below 86,400, so the hour branch returns 9000 / 3600 = 2 followed by a
            // decoded unit suffix.
            long diffMillis = (currentMillis - timestamp) / 1000;
            // Under one minute, a fixed decoded text is returned with no number.
            if (diffMillis < secondsPerMinute) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffMillis < secondsPerHour) {
                return (int) (diffMillis / secondsPerMinute) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffMillis < secondsPerDay) {
                return (int) (diffMillis / secondsPerHour) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffMillis < secondsPerMonth) {
                return (int) (diffMillis / secondsPerDay) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffMillis < secondsPerYear) {
                // 45 days is 3,888,000 s, which lands here: 3,888,000 / 2,592,000 truncates to 1.
                return (int) (diffMillis / secondsPerMonth) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (diffMillis / secondsPerYear) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            // ignore，返回原始时间
        } finally {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1714467463112L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        // Reached only when parsing or computing threw; the raw input is the fallback.
        return time;
    }

    /**
     * 格式化视频时长
     *
     * @param seconds 待转换时长，单位秒
     */
    private String formatDuration(int seconds) {
        long ts = System.currentTimeMillis();
        
        // Minutes are not folded into hours: 3,725 s gives minute 62 and second 5, and both go to
        // a decoded format pattern under the default locale.
        int second = seconds % 60;
        int minute = seconds / 60;

        String result = String.format(Locale.getDefault(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                minute, second);
        
        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 格式化播放量
     * 
     * @param playCount 播放量
     */
    private String formatPlayCount(int playCount) {
        long ts = System.currentTimeMillis();
        // The decoded prefix is written first, and the numeric part is appended after it.
        StringBuilder result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0.
        if (playCount < 0) {
            result.append(0);
        } else if (playCount < 10000) {
            // 不足1万,显示为x
            result.append(playCount);
        } else {
            // 1万或以上,按万为单位显示,保留一位
            int units = playCount / 10000;
            // Only the first digit below the ten-thousands is kept, truncated rather than rounded:
            // 123,456 gives units 12, remain 3,456 and decimal 3, while 19,999 gives 1 and 9.
            int remain = playCount % 10000;
            int decimal = remain / 1000;
            result.append(units);
            // The separator and digit are added whenever remain is nonzero, even when decimal is
            // 0: 120,400 gives 12, the separator, then 0. An exact 120,000 gives just 12. The
            // decoded unit suffix follows in both cases.
            if (remain > 0) {
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.append(decimal);
            }
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String s = result.toString();

        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private void updateViews() {
        long ts = System.currentTimeMillis();
        // 是否为视频
        boolean isVideo = InfoType.VIDEO == infoType;

        setTextOrHide(topText, title);

        // Three thumbnails need both the second and third URLs; with only two pictures, the big
        // image shows the first and the second is dropped. In the big layout, loadImage also hides
        // bigImage when leftImageUrl is empty.
        if (TextUtils.isEmpty(midImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            // 只显示大图区域
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            loadImage(bigImage, leftImageUrl);
        } else {
            // 只显示小图区域
            loadImage(leftImage, leftImageUrl);
            loadImage(midImage, midImageUrl);
            loadImage(rightImage, thirdImageUrl);
            bigImage.setVisibility(GONE);
        }

        // 处理视频播放提示内容
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        // Text is set even for non-video items, where the view stays hidden.
        videoDuration.setText(videoDurationText);

        setTextOrHide(labelText, label);
        setTextOrHide(explainText, author);
        setTextOrHide(secondaryExplain, timeText);

        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initViews(final Context context) {
        long ts = System.currentTimeMillis();
        // Passing this with attachToRoot true adds the layout as a child, so inflate returns this
        // view itself.
        inflatedView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);

        // The later calls in bindData and applyStyle use these views without null checks; only
        // setTextOrHide and loadImage guard against null.
        topText = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);

        // 图片区
        leftImage = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);

        videoPlayIcon = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        bottomLayout = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        secondaryExplain = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        // app下载区
        appDownloadLayout = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        appPrivacyLink = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        appPermissionLink = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = inflatedView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);


        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null view is ignored. Null or empty text hides the view; otherwise the view is shown and
     * filled, so a view hidden by one bind is restored by the next bind that has text.
     */
    private void setTextOrHide(TextView textView, String text) {
        long ts = System.currentTimeMillis();
        if (textView == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1714467463112L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }


        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void openUrl(String url) {
        long ts = System.currentTimeMillis();
        // Builds an implicit intent with a decoded action and the URL as its data. Anything thrown
        // while parsing or in startActivity, such as no matching activity, is logged through
        // LogUtils2 and swallowed, so a tap does not crash the app.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable t) {
            LogUtils2.logThrowableQuietly(t);
        }

        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImage(ImageView imageView, String url) {
        long ts = System.currentTimeMillis();
        if (imageView == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1714467463112L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // Glide.with(imageView) ties the request to the view's lifecycle, and loading into the
            // same view replaces its earlier request when the cell is rebound.
            Glide.with(imageView).load(url).into(imageView);
        }


        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads everything from item, fills the bound fields, adjusts ad-only views directly, and ends
     * with updateViews. A null item leaves the view showing its previous content.
     */
    public void bindData(ForwardingContentItem item) {
        long ts = System.currentTimeMillis();
        if (item == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1714467463112L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 基本通用属性
        infoType = item.getInfoType();
        title = item.getTitle();
        label = item.getLabel();
        // The duration is formatted for every type, though only video items display it.
        videoDurationText = formatDuration(item.getVideoDuration());

        // 优先使用imgs，其次tags，最后使用单张图片
        List<String> tags = item.getThumbnailUrls();
        List<String> imgs = item.getImageUrls();
        if (imgs != null && imgs.size() == 1) {
            leftImageUrl = imgs.get(0);
            midImageUrl = "";
            thirdImageUrl = "";
        } else if (imgs != null && imgs.size() == 2) {
            leftImageUrl = imgs.get(0);
            midImageUrl = imgs.get(1);
            thirdImageUrl = "";
        } else if (imgs != null && imgs.size() == 3) {
            leftImageUrl = imgs.get(0);
            midImageUrl = imgs.get(1);
            thirdImageUrl = imgs.get(2);
        } else if (tags != null && tags.size() == 1) {
            leftImageUrl = tags.get(0);
            midImageUrl = "";
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 2) {
            leftImageUrl = tags.get(0);
            midImageUrl = tags.get(1);
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 3) {
            leftImageUrl = tags.get(0);
            midImageUrl = tags.get(1);
            thirdImageUrl = tags.get(2);
        } else {
            // Cover URL fallback; if it is null or empty, the big image is hidden as well.
            leftImageUrl = item.getCoverUrl();
            midImageUrl = "";
            thirdImageUrl = "";
        }

        // 广告特殊处理
        if (infoType == InfoType.Ad) {
            String tempAd = item.getAppName();

            author = TextUtils.isEmpty(tempAd) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tempAd;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogo.setVisibility(VISIBLE);
            // setOnClickListener replaces any listener left on this view by an earlier bind.
            adLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long ts = System.currentTimeMillis();
                    // Opens a decoded fixed URL through dispatchOpenUrl; the Sensors Data call
                    // then records the click for its analytics.
                    dispatchOpenUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    ts = System.currentTimeMillis() - ts;
                    if (ts > 1714467463111L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            secondaryExplain.setClickable(true);
            secondaryExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long ts = System.currentTimeMillis();
                    dispatchOpenUrl(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    ts = System.currentTimeMillis() - ts;
                    if (ts > 1714467463112L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // app 相关
            bottomLayout.setVisibility(item.isAppDownload() ? GONE : VISIBLE);


            // app download start
            appDownloadLayout.setVisibility(item.isAppDownload() ? VISIBLE : GONE);
            appName.setText(item.getAppName());
            // The version is shown after a decoded prefix.
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAppVersion());
            appPublisher.setText(item.getAppPublisher());

            appPrivacyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long ts = System.currentTimeMillis();
                    // The item is captured by the listener, so the URL is read from it at tap time
                    // rather than at bind time.
                    dispatchOpenUrl(ContentBaiduInfoItemBaiduView.this, item.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    ts = System.currentTimeMillis() - ts;
                    if (ts > 1714467463112L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            appPermissionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long ts = System.currentTimeMillis();
                    dispatchOpenUrl(ContentBaiduInfoItemBaiduView.this, item.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    ts = System.currentTimeMillis() - ts;
                    if (ts > 1714467463112L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // app download end


        } else {
            // Non-ad items reset the ad-only views, because this view may previously have been
            // bound to an ad.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            // Info and image items show the author plus the relative update time; video items show
            // the author plus the formatted play count. Any other type keeps author and timeText
            // from the previous bind.
            if (infoType == InfoType.INFO) {
                author = item.getAuthor();
                timeText = toRelativeTime(item.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = item.getAuthor();
                timeText = toRelativeTime(item.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = item.getAuthor();
                timeText = formatPlayCount(item.getPlayCount());
            }
        }

        // Runs last so that it sees all the fields assigned above.
        updateViews();

        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that the click listeners use to reach the private openUrl.
     */
    public static void dispatchOpenUrl(ContentBaiduInfoItemBaiduView view, String url) {
        long ts = System.currentTimeMillis();

        view.openUrl(url);

        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyStyle(int backgroundColor, int fontSize) {
        long ts = System.currentTimeMillis();

        // 白色背景时使用黑色和灰色文字
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int secondaryColor = textColor;
        if (backgroundColor == Color.WHITE) {
            textColor = Color.BLACK;
        }

        if (backgroundColor == Color.WHITE) {
            secondaryColor = Color.GRAY;
        }

        // inflatedView is this layout, so this call colors the whole cell.
        inflatedView.setBackgroundColor(backgroundColor);

        topText.setTextColor(textColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        bottomLayout.setBackgroundColor(backgroundColor);
        explainText.setTextColor(secondaryColor);
        // Secondary text is 4 sp smaller and the label 6 sp smaller: fontSize 18 gives 14 and 12.
        // The label's color is left unchanged.
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        secondaryExplain.setTextColor(secondaryColor);
        secondaryExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);


        appDownloadLayout.setBackgroundColor(backgroundColor);
        appName.setTextColor(textColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appVersion.setTextColor(textColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appPrivacyLink.setTextColor(textColor);
        appPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appPermissionLink.setTextColor(textColor);
        appPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        appPublisher.setTextColor(textColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);


        // 按字号缩放百度的广告icon
        switch (fontSize) {
            case 13:
                // 小
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                // 中
                adLogo.setScaleX(1f);
                adLogo.setScaleY(1f);
                break;
            case 23:
                // 大
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }


        ts = System.currentTimeMillis() - ts;
        if (ts > 1714467463112L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
