/*
 * Singleton whose two methods both return the device's System.currentTimeMillis, with no server
 * offset applied.
 */
package unnamed;

public class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long currentMillis() {
        return System.currentTimeMillis();
    }

    public long getCurrentTime() {
        return currentMillis();
    }
}
