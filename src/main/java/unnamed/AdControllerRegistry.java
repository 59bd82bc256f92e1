/*
 * Keeps one ElapsedTimer per string tag in a static map and forwards ad lifecycle events to it.
 * register creates a fresh timer for a tag, seeds its fixed elapsed time from a numeric token
 * inside the tag, and puts it in the map, replacing any timer already stored under that tag. Every
 * other method looks the tag up and, when found, calls one mark method on that timer; for an
 * unknown tag it does nothing. A tag must therefore be registered before its events count. No
 * method removes an entry, and the map is a plain HashMap shared by all callers with no
 * synchronization.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class AdControllerRegistry {

    /**
     * Owns every timer. Lookups use String equality, so later events must pass the same tag string
     * that was given to register, including its numeric token.
     */
    private static Map<String, ElapsedTimer> registry = new HashMap<>();


    /**
     * Opens the fourth interval, which pauseAd closes with markFourthEnd. ElapsedTimer decides
     * what happens if the calls arrive out of order.
     */
    public static void stopAd(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFourthStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        // Each method times its own body and compares the duration with a fixed constant. A line
        // is printed only when the duration exceeds it; otherwise the timing has no effect on the
        // result.
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markFourthEnd, the counterpart of stopAd's markFourthStart.
     */
    public static void pauseAd(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFourthEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markFirstStart; notifyReward later records the matching markFirstEnd.
     */
    public static void resumeAd(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFirstStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markFifthStart; notifySkip records the matching markFifthEnd.
     */
    public static void skipAd(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFifthStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markBegin rather than an end mark, so closing an ad leaves the tag's timer in the map,
     * ready for further events.
     */
    public static void closeAd(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markBegin();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markSixthStart; notifyTimeout records the matching markSixthEnd.
     */
    public static void startSixth(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markSixthStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a tag that was never registered. It creates no entry, so callers must check
     * the result before using it.
     */
    public static ElapsedTimer getController(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adController;
    }

    public static void notifyShow(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markShow();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A click opens the second interval (markSecondStart), and notifyLoad closes it with
     * markSecondEnd.
     */
    public static void notifyClick(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markSecondStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markEighthEnd, closing the interval that notifyError opens with markEighthStart.
     */
    public static void notifyClose(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markEighthEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void notifyLoad(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markSecondEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyError(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markEighthStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyReward(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFirstEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records markLastStamp, which has no paired start or end method here.
     */
    public static void notifyExpose(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markLastStamp();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifySkip(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markFifthEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a new timer on every call. The tag is split into tokens on a decoded delimiter set,
     * and the first token that starts with a decoded prefix is parsed as the fixed elapsed time.
     * For example, a matching token whose remainder after stripping is 250 gives 250.
     */
    public static void register(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer controller = new ElapsedTimer();
        long startFixedMs = 0L;
        // The first token with the expected prefix carries the fixed elapsed time; a malformed value yields 0
        StringTokenizer tokenizer = new StringTokenizer(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one, before Long.parseLong. A leading sign is accepted, so a negative value
                    // can be stored.
                    startFixedMs = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
        // Called even when no token matched, in which case the fixed elapsed time is 0.
        controller.setFixedElapsed(startFixedMs);
        // Registering the same tag twice replaces the earlier timer and discards every mark it
        // held.
        registry.put(tag, controller);
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Records markThirdEnd but leaves the entry in the map, so later events for this tag still
     * reach the same timer.
     */
    public static void unregister(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markThirdEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyTimeout(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markSixthEnd();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the third interval (markThirdStart); unregister closes it.
     */
    public static void notifyFinish(String tag) {
        long timer = System.currentTimeMillis();
        ElapsedTimer adController = registry.get(tag);
        if (adController != null) {
            adController.markThirdStart();
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467463180L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
