package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /** Fetches a strategy file from a local server answering with the given status and body length and returns the callback's outcome. */
    private static String fetch(int status, int length) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, length);
            exchange.getResponseBody().write("error page".getBytes());
            exchange.close();
        });
        server.start();
        try {
            String[] outcome = new String[1];
            CountDownLatch done = new CountDownLatch(1);
            new FileDownloader(StrategyCacheManager.getInstance()).fetchWithCallback("strategy",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy", new BidCallback<String>() {
                        @Override
                        public void onSuccess(String path) {
                            outcome[0] = "success";
                            done.countDown();
                        }

                        @Override
                        public void onFailure(String msg) {
                            outcome[0] = "failure";
                            done.countDown();
                        }
                    });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return outcome[0];
        } finally {
            server.stop(0);
        }
    }

    /** A server error is a failed download, not a cached file holding the error page. */
    @Test
    public void errorStatusIsAFailure() throws Exception {
        assertEquals("failure", fetch(404, 10));
        assertEquals(null, StrategyCacheManager.getInstance().getReadableFile("strategy"));
    }

    /** A download cut short keeps no partial file to be handed out later as the cached one. */
    @Test
    public void cutDownloadKeepsNoFile() throws Exception {
        assertEquals("failure", fetch(200, 100));
        assertEquals(null, StrategyCacheManager.getInstance().getReadableFile("strategy"));
    }
}
