/*
 * Exposes one shared registry that forwards ad-state listener registration to the
 * PositionPreloader singleton and candidate queries to AdLoaderSelector. Each public method times
 * its delegated call in milliseconds and prints only if that duration exceeds a fixed constant;
 * otherwise it just returns the delegate's result unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerRegistry {
    private final List<StateObserver<AdSourceState>> listeners = new ArrayList<>();

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, which the JVM
     * does once, so every getInstance call returns the same registry.
     */
    public static final class SingletonHolder {
        private static final AdListenerRegistry INSTANCE = new AdListenerRegistry();

        private SingletonHolder() {}

        public static AdListenerRegistry getInstance() {
            long t = System.currentTimeMillis();
            AdListenerRegistry am = INSTANCE;
            long d = System.currentTimeMillis() - t;

            if (d > 1714467462937L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return am;
        }
    }

    /**
     * Returns the same object as SingletonHolder.getInstance, since both paths end at the one
     * INSTANCE field.
     */
    public static AdListenerRegistry getInstance() {
        long t = System.currentTimeMillis();
        AdListenerRegistry am = SingletonHolder.getInstance();
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462937L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return am;
    }

    public void registerListener(StateObserver<AdSourceState> listener) {
        long t = System.currentTimeMillis();
        PositionPreloader.getInstance().addListener(listener);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462937L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns exactly what PositionPreloader reports for the removal of this listener.
     */
    public boolean unregisterListener(StateObserver<AdSourceState> listener) {
        long t = System.currentTimeMillis();
        boolean ok = PositionPreloader.getInstance().removeListener(listener);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462937L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * Candidate selection belongs entirely to AdLoaderSelector; shareCode and amount pass through
     * untouched and its list is returned as is.
     */
    public List<AdSourceState> queryAds(@NonNull String shareCode, int amount) {
        long t = System.currentTimeMillis();
        List<AdSourceState> candidates = AdLoaderSelector.listCandidates(shareCode, amount);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462937L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }
}
