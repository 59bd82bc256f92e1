/*
 * Gives a PlayerCallback implementation whose six overridden methods do no player work; each one
 * only measures its own run time and prints it past a fixed threshold. Because the class is not
 * final, a subclass can override just the events it handles and inherit the rest.
 */
package unnamed;

public class PlayerEventAdapter implements PlayerCallback {
    /**
     * Start event; the body keeps no state.
     */
    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pause event; no state is changed, so repeated calls have no effect.
     */
    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion event; nothing is released or reset here.
     */
    @Override
    public void onCompletion() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page-close event; takes no action beyond timing.
     */
    @Override
    public void onPageClose() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Play event; no player is started or touched.
     */
    @Override
    public void onPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code i and message str are received but not acted on.
     */
    @Override
    public void onError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467468093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
