package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;

/** The filter keeps the properties its class names by annotation, and all of them when it names none. */
public class JsonPropertyFilterTest {

    public static class Episode {
        public int id = 7;
        @JSONField(format = "yyyy-MM-dd")
        public java.util.Date day = new java.util.Date(0);
    }

    @Test
    public void aFormatOnlyAnnotationKeepsTheProperties() {
        String json = JSON.toJSONString(new Episode(), new JsonPropertyFilter(Episode.class));

        assertEquals(7, JSON.parseObject(json).getIntValue("id"));
    }
}
