/*
 * Volley HurlStack with nothing changed, so requests go through HttpURLConnection.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

public class DefaultHttpStack extends HurlStack {
}
