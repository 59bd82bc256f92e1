/*
 * Hooks into OkHttp's per-call event stream and forwards most network lifecycle events, keyed by
 * the call's request URL, to static methods of AdControllerRegistry. The factory from get() builds
 * one listener per call, so the url captured in callStart belongs to that call alone and is read
 * by each later handler. Each handler calls the base implementation, then the registry method
 * paired with that event, all wrapped in a millisecond timer that prints only above a fixed
 * threshold. Connect failure, connection acquire and connection release are timed but reach no
 * registry method.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallTimingListener extends EventListener {

    /**
     * Request URL of the call this listener serves; null until callStart runs, and because OkHttp
     * reports callStart before any other event of a call, every later handler sees it set.
     */
    private String url;

    /**
     * Returns the factory to register on an OkHttpClient builder; its own construction is timed
     * with the same guard the handlers use.
     */
    public static EventListener.Factory get() {
        long startTime = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                long createStartTime = System.currentTimeMillis();
                // A fresh instance per call is needed because url is per-call state; sharing one
                // listener across concurrent calls would let one call's URL overwrite another's.
                CallTimingListener callTimingListener = new CallTimingListener();
                long createElapsed = System.currentTimeMillis() - createStartTime;
                // Prints the elapsed milliseconds plus a decoded suffix only when the elapsed time
                // exceeds the fixed threshold constant; the same guard closes every method below.
                if (createElapsed > 1714467463180L) {
                    System.out.println(createElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return callTimingListener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        // Final event of a successful call; notifyExpose receives the URL stored at callStart.
        AdControllerRegistry.notifyExpose(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, iOException);
        // OkHttp ends a call with either callEnd or callFailed, so for one call either
        // notifyExpose or notifyClose runs at the end.
        AdControllerRegistry.notifyClose(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // Remember the request URL for the later events of this call
        this.url = call.request().url().toString();
        // Runs before any DNS, connect or request event, using the URL just stored.
        AdControllerRegistry.closeAd(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Paired with connectStart below; both fire only when a new connection is opened for this
        // call.
        AdControllerRegistry.notifyShow(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        long startTime = System.currentTimeMillis();
        // Forwards nothing to the registry; OkHttp may try another route afterwards, so
        // connectStart and its notifyTimeout can fire again for the same call.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // A call that reuses a pooled connection skips the DNS, connect and TLS events, so
        // notifyTimeout, notifyShow, notifySkip, notifyError, notifyFinish and unregister do not
        // run for that call.
        AdControllerRegistry.notifyTimeout(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Connection acquire and release only reach the base class and the timer.
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, str, list);
        // dnsEnd follows dnsStart for the same host lookup, so notifySkip comes after notifyError
        // when the lookup succeeds.
        AdControllerRegistry.notifySkip(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String str) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, str);
        // Fires only when a new connection needs a host lookup.
        AdControllerRegistry.notifyError(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long j) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, j);
        // Request body events occur only when the request sends a body, so pauseAd and skipAd are
        // not reached for bodiless requests such as a plain GET.
        AdControllerRegistry.pauseAd(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Runs after requestHeadersEnd and before requestBodyEnd for a request with a body.
        AdControllerRegistry.skipAd(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Header events fire for every request the call sends, so a call that follows a redirect
        // or retries can trigger notifyClick and notifyLoad more than once with the same stored
        // URL.
        AdControllerRegistry.notifyLoad(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // The URL passed is the one captured at callStart, not the URL of a redirected request.
        AdControllerRegistry.notifyClick(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long j) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, j);
        // responseBodyEnd reports the body's byte count, which is ignored here; stopAd gets only
        // the URL.
        AdControllerRegistry.stopAd(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Fires when the response body begins to be read.
        AdControllerRegistry.startSixth(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The response object is passed to the base class only; notifyReward receives nothing from
        // it but the stored URL.
        AdControllerRegistry.notifyReward(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Response headers start arriving after the request is written, so resumeAd follows
        // notifyLoad within one exchange.
        AdControllerRegistry.resumeAd(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // TLS events happen only while establishing an HTTPS connection; unregister runs after the
        // handshake completes.
        AdControllerRegistry.unregister(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Paired with secureConnectEnd above and skipped for plain HTTP or reused connections.
        AdControllerRegistry.notifyFinish(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
