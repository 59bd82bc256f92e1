/*
 * Plain data model for a bid request mapped to JSON by fastjson, where each @JSONField name sets
 * the key used for its field. Nested static classes mirror nested JSON objects: a list of
 * impressions, each with optional video limits, plus app, device with geo and its own ext, and a
 * request-level ext. Fields marked @Nullable may stay null, which fastjson by default leaves out
 * of the output. Primitive int fields are always written, with 0 when unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    /**
     * 请求id
     * <p>
     * 类型：string
     */
    @JSONField(name = "id")
    public String requestId;

    /**
     * Imp对象列表
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    public static class Impression {
        /**
         * Impression id
         * <p>
         * 类型：string
         */
        @JSONField(name = "id")
        public String impressionId;

        /**
         * 广告位id
         * 类型：string
         */
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * 底价货币单位
         * <p>
         * 类型：string
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * Null when the impression carries no video constraints, in which case the key is left out
         * of the JSON.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {
            /**
             * Boxed Integer so that an unset duration stays null and is omitted, rather than being
             * written as 0 like the primitive width and height below.
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }
    }

    /**
     * 允许的货币单位
     * 类型：array[currency]
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    public static class App {
        /**
         * 应用包名
         * <p>
         * 类型：string
         */
        @JSONField(name = "bundle")
        public String bundle;

        /**
         * 应用ID
         * <p>
         * 类型：string
         */
        @JSONField(name = "id")
        public String appId;

        /**
         * 应用名称
         * <p>
         * 类型：string
         */
        @JSONField(name = "name")
        @Nullable
        public String appName;
    }

    @JSONField(name = "device")
    public Device device;

    /**
     * connectionType, height and width are primitives and default to 0; os starts as a decoded
     * constant instead of null, so it is written unless replaced.
     */
    public static class Device {
        /**
         * 设备的IPv4地址
         *
         * 类型：string
         */
        @JSONField(name = "ip")
        public String ip;

        /**
         * 用户设备的位置信息
         *
         * 类型：geo
         */
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /**
         * lat and lon are strings, so they are written as JSON strings rather than numbers; the
         * longitude key is long, which cannot be a Java field name, hence the field name lon.
         */
        public static class Geo {
            /**
             * 纬度
             */
            @JSONField(name = "lat")
            public String lat;

            /**
             * 经度
             */
            @JSONField(name = "long")
            public String lon;

            /**
             * 国家
             */
            @JSONField(name = "country")
            public String country;
        }

        /**
         * 设备类型
         * <p>
         * 类型：string
         */
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * 设备平台
         * <p>
         * 类型：string
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 设备浏览器"User-Agent"字段值
         * <p>
         * 类型：string
         */
        @JSONField(name = "ua")
        public String userAgent;

        /**
         * 广告标识符
         * <p>
         * 类型：string
         */
        @JSONField(name = "ifa")
        public String ifa;

        /**
         * 设备标识的MD5值
         * <p>
         * 类型：string
         */
        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * 设备联网方式
         * <p>
         * 类型：int32
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /**
         * IPv6地址
         * <p>
         * 类型：string
         */
        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * 设备型号
         * <p>
         * 类型：string
         */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * 设备系统版本号
         * <p>
         * 类型：string
         */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /**
         * 设备品牌
         */
        @JSONField(name = "make")
        @Nullable
        public String make;

        /**
         * 语言
         * <p>
         * 类型：string
         */
        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * 屏幕高度
         * <p>
         * 类型：int32
         */
        @JSONField(name = "h")
        public int height;

        /**
         * 屏幕宽度
         * <p>
         * 类型：int32
         */
        @JSONField(name = "w")
        public int width;

        /**
         * 设备 ext
         */
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Serialized under device.ext, separate from the request-level ext object.
         */
        public static class DeviceExt {
            /**
             * android id
             * <p>
             * 类型：string
             */
            @JSONField(name = "android_id")
            public String androidId;

            /**
             * 系统时区
             * <p>
             * 类型：string
             */
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

            /**
             * oaid
             * <p>
             * 类型：string
             */
            @JSONField(name = "oaid")
            public String oaid;
        }
    }

    @JSONField(name = "ext")
    public BidRequestExt ext;

    public static class BidRequestExt {
        /**
         * 是否支持开屏缩屏
         * 类型：bool
         */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        /**
         * 是否支持H265(HEVC)视频
         * 类型：bool
         */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        /**
         * opensdk version
         * 类型：string
         */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;

        /**
         * 买方ID
         * 类型：string
         */
        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * 是否安装微信
         * 类型：bool
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
    }
}
