/*
 * Implements every AdListener4 callback as a no-op apart from the elapsed-time print check, so an
 * instance can be registered wherever a listener is required without reacting to any ad event.
 * Because the class is neither final nor abstract, a subclass can override just the callbacks it
 * needs and keep the empty behavior for the rest. No callback touches shared state, so the
 * callbacks may arrive in any order.
 */
package unnamed;

public class AdListenerAdapter implements AdListener4 {

    @Override
    public void onAdImpressed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        // Every callback in this class uses the same threshold, and exceeding it only prints; it
        // never alters what the callback does.
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdPreloaded() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdDestroyed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdRevenue(Object object) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdFailed(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1714467462848l) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}
