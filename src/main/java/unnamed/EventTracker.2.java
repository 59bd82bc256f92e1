package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 数据统计工具类
 */
public class EventTracker {

	private static String userId = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

	/**
	 * 事件跟踪
	 *
	 * @param targetUrl 目标地址
	 * @param targetId  目标ID
	 * @param source    来源路径
	 */
	public static void trackEvent(String targetUrl, String targetId, String source) {
		JSONObject eventJson = buildEventJson(1,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), source);
		try {
			eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), targetUrl);
			eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), targetId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendEvent(eventJson);
	}


    /**
     * 将用户Id重置为默认值
     */
    public static void clearUserId() {
        userId = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * 简单事件跟踪
     * @param type      事件类型
     * @param eventDesc 来源描述
     */
    public static void trackSimpleEvent(String type, String eventDesc) {
        JSONObject eventJson = buildEventJson(2,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), eventDesc);
        try {
            eventJson.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(eventJson);
    }

    private static void sendEvent(JSONObject eventJson) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                eventJson);
        // 调试模式下生成事件数据的调试文本
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String debugContent = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(eventJson.toString());
        }
    }

	/**
	 * 设置相关的用户Id
	 * @param id 用户id
	 */
	public static void setUserId(String id) {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String debugContent = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + id;
		userId = id;
	}

	private static JSONObject buildEventJson(int eventType, String isView, String source) {
		JSONObject obj = new JSONObject();
		try {
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), isView);
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), eventType);
			obj.put(StringDecoder.decode(
					new byte[]{},
					new byte[]{}), userId);
			if(source != null && !source.isEmpty()){
				obj.put(StringDecoder.decode(
						new byte[]{},
						new byte[]{}), source);
			}else {
				obj.put(StringDecoder.decode(
						new byte[]{},
						new byte[]{}),
						StringDecoder.decode(
								new byte[]{},
								new byte[]{}));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj;
	}

}
