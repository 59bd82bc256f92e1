/*
 * Sends a map of fields as URL-encoded key=value pairs joined by & in the request body and logs
 * each line of the reply at debug level. postForm gets its connection from openConnection. That
 * method sets a 3-second connect and read timeout and, for HTTPS, a socket factory from a fresh
 * SSLContext. postForm then writes the body, closes the writer and reads the response line by
 * line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster {
  private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final int TIMEOUT_MILLIS = 3000;
  private static URLConnection openConnection(final URL url) throws IOException,
      NoSuchAlgorithmException, KeyManagementException {
    URLConnection connection = url.openConnection();
    if ((connection instanceof HttpsURLConnection)) {
      // The protocol name comes from a decoded string; getInstance throws NoSuchAlgorithmException
      // if the platform lacks it.
      SSLContext ctx = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // null selects the platform's default trust managers, so server certificates are verified
      ctx.init(new KeyManager[0], null, new SecureRandom());
      SSLSocketFactory factory = ctx.getSocketFactory();
      HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
      httpsConnection.setSSLSocketFactory(factory);
    }
    connection.setConnectTimeout(TIMEOUT_MILLIS);
    connection.setReadTimeout(TIMEOUT_MILLIS);
    return connection;
  }
  public static void postForm(final Map<?,?> formData, final URL postUrl)
    throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
    URLConnection connection = openConnection(postUrl);
    StringBuilder urlEncodedFormData = new StringBuilder();
    // Each key and value is cast to String, so any other type throws ClassCastException. Example:
    // entries a=1 and b="x y" become a=1&b=x+y, in the map's iteration order.
    Iterator<?> iterator = formData.keySet().iterator();
    while (iterator.hasNext()) {
      if (urlEncodedFormData.length() != 0) urlEncodedFormData.append('&');
      String key = (String) iterator.next();
      urlEncodedFormData.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
      urlEncodedFormData.append('=');
      urlEncodedFormData.append(URLEncoder.encode((String) formData.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    // setDoOutput must come before getOutputStream; for HTTP, writing a body turns the request
    // into a POST.
    connection.setDoOutput(true);
    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
    AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    out.write(urlEncodedFormData.toString());
    out.flush();
    out.close();
    AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Reading the input stream completes the exchange; for HTTP an error status makes
    // getInputStream throw IOException.
    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
    String decodedLine;
    while ((decodedLine = in.readLine()) != null) {
      AppLog.debug(LOG_TAG, decodedLine);
    }
    in.close();
  }

}
