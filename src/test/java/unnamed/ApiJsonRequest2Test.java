/*
 * Checks that a GET ApiJsonRequest2 with a null body can be constructed and reports GET as its
 * method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiJsonRequest2Test {
    @Test
    public void getWithoutBodyIsBuilt() {
        ApiJsonRequest2 request = new ApiJsonRequest2(Request.Method.GET, "api", null, response -> { }, error -> { });
        assertEquals(Request.Method.GET, request.getMethod());
    }
}
