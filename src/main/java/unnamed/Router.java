/*
 * Process-wide singleton holding two one-shot values: a pending route, pairing a string with a
 * WebViewHolder subclass, and a Navigator. A setter stores each value, and its consume method
 * hands it out once and then clears it. Until the setter runs again, a second consume returns
 * null. Only the creation of the instance is synchronized; the stored fields are plain.
 */
package unnamed;

import android.util.Pair;

public class Router {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * Router to other threads.
     */
    private static volatile Router instance;
    private Navigator navigator;
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;

    public static Router getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each creating a Router.
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        Router router = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return router;
    }

    public void setPendingRoute(String route, Class<? extends WebViewHolder> holderClass) {
        long currentTimeMillis = System.currentTimeMillis();
        // A later call overwrites any route that was not yet consumed, so only the newest route is
        // delivered.
        this.pendingRoute = new Pair<>(route, holderClass);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> consumePendingRoute() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = this.pendingRoute;
        // Clearing after reading makes each route deliverable once: set, consume, consume returns
        // the pair and then null.
        this.pendingRoute = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void setNavigator(Navigator navigator) {
        long currentTimeMillis = System.currentTimeMillis();
        this.navigator = navigator;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Navigator consumeNavigator() {
        long currentTimeMillis = System.currentTimeMillis();
        Navigator pending = this.navigator;
        // Same one-shot rule as the route: the Navigator is returned once and the field is left
        // null.
        this.navigator = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }
}
