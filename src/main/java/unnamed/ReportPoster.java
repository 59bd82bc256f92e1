/*
 * Sends Properties as a URL-encoded form body by HTTP POST, waits for the response code, then
 * disconnects.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

public class ReportPoster {
    public static void post(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<Object, Object> e : properties.entrySet()) {
            // An ampersand goes before every pair but the first, e.g. a=1&b=x+y; pairs follow the
            // Properties iteration order, not insertion order.
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // Reading the code completes the exchange; the value is discarded, and 4xx or 5xx
            // statuses don't throw here.
            conn.getResponseCode();
        } finally {
            // Runs even when opening the stream or writing fails.
            conn.disconnect();
        }
    }
}
