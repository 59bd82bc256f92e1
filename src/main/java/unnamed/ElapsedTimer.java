/*
 * Records SystemClock.elapsedRealtime() stamps, in milliseconds since boot, into fields for seven
 * numbered start/end pairs plus begin, last and eighth-end marks, and turns them into durations on
 * request. Callers mark a start before its end. Each span getter subtracts the pair and clamps the
 * result at zero, so a missing or earlier end reads as 0. The total span runs from the begin mark
 * to the last stamp, with the eighth end as fallback. Every method also times its own body with
 * System.currentTimeMillis and prints that figure only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimer {
    private long firstEnd;
    private long seventhStart;
    private long seventhEnd;
    /**
     * Has no matching start field; it serves as the fallback end in getTotalSpan and getElapsed.
     */
    private long eighthEnd;
    /**
     * Holds a caller-supplied value, not a stamp; no mark method writes it and no span uses it.
     */
    private long fixedElapsed;
    /**
     * Stays 0 until markLastStamp runs; getElapsed treats 0 as not set, and getTotalSpan falls
     * back whenever lastStamp minus beginMark is not positive.
     */
    private long lastStamp;
    private long firstStart;
    private long secondStart;
    private long thirdStart;
    private long fourthStart;
    private long fifthStart;
    private long sixthStart;
    private long unusedStamp;
    /**
     * Common origin for getTotalSpan; unlike the numbered pairs it can also be read raw through
     * getBeginMark.
     */
    private long beginMark;
    private long fourthEnd;
    private long secondEnd;
    private long thirdEnd;
    private long fifthEnd;
    private long sixthEnd;

    /**
     * Call this before the end marks so getTotalSpan has its lower bound; calling it again moves
     * the origin of the total.
     */
    public void markBegin() {
        long startTime = System.currentTimeMillis();
        this.beginMark = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when this body took longer than the constant; the stamp is already
        // stored either way.
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markThirdEnd() {
        long startTime = System.currentTimeMillis();
        this.thirdEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Example: firstStart 2000 and firstEnd 2350 give 350; if markFirstEnd has not run, 0 - 2000
     * clamps to 0. If only the end was marked, the result is the raw end stamp, because the start
     * is still 0.
     */
    public long getFirstSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.firstEnd - this.firstStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    /**
     * Restarting a pair without marking its end again leaves the old, earlier end in place, so the
     * span reads 0 until the new end is marked.
     */
    public void markFirstStart() {
        long startTime = System.currentTimeMillis();
        this.firstStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markSecondEnd() {
        long startTime = System.currentTimeMillis();
        this.secondEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markThirdStart() {
        long startTime = System.currentTimeMillis();
        this.thirdStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markSixthStart() {
        long startTime = System.currentTimeMillis();
        this.sixthStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markFifthEnd() {
        long startTime = System.currentTimeMillis();
        this.fifthEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same clamped end-minus-start rule as getFirstSpan, over thirdStart and thirdEnd.
     */
    public long getThirdSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.thirdEnd - this.thirdStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    public long getFifthSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.fifthEnd - this.fifthStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    public void markFirstEnd() {
        long startTime = System.currentTimeMillis();
        this.firstEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markSixthEnd() {
        long startTime = System.currentTimeMillis();
        this.sixthEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the value as given, with no check of sign or range; getFixedElapsed returns it
     * unchanged.
     */
    public void setFixedElapsed(long fixedElapsed) {
        long startTime = System.currentTimeMillis();
        this.fixedElapsed = fixedElapsed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Also reached through markShow, so either call closes the seventh span.
     */
    public void markSeventhEnd() {
        long startTime = System.currentTimeMillis();
        this.seventhEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the raw boot-relative stamp, not a duration; 0 means markBegin has not run.
     */
    public long getBeginMark() {
        long startTime = System.currentTimeMillis();
        long value = this.beginMark;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getFourthSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.fourthEnd - this.fourthStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    /**
     * Only end mark without a span getter; it feeds the fallbacks in getTotalSpan and getElapsed.
     */
    public void markEighthEnd() {
        long startTime = System.currentTimeMillis();
        this.eighthEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Measures from seventhStart to the stamp written by markSeventhEnd or markShow, whichever ran
     * last.
     */
    public long getSeventhSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.seventhEnd - this.seventhStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    public void markSecondStart() {
        long startTime = System.currentTimeMillis();
        this.secondStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the preferred end of the total span; once non-zero it also takes precedence over
     * eighthEnd in getElapsed.
     */
    public void markLastStamp() {
        long startTime = System.currentTimeMillis();
        this.lastStamp = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markFourthStart() {
        long startTime = System.currentTimeMillis();
        this.fourthStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getSixthSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.sixthEnd - this.sixthStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    public void markSeventhStart() {
        long startTime = System.currentTimeMillis();
        this.seventhStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Span from the begin mark to the last stamp, falling back to eighthEnd when that span is not positive
    public long getTotalSpan() {
        long startTime = System.currentTimeMillis();
        long last = this.lastStamp;
        long begin = this.beginMark;
        long span = last - begin;
        // Example: beginMark 1000, lastStamp 0, eighthEnd 5000 gives a span of -1000, so the
        // fallback yields 4000. With lastStamp 6000 the result is 5000 and eighthEnd is ignored.
        // If both ends precede the begin mark, the outer max returns 0.
        long total = Math.max(0L, span <= 0L ? this.eighthEnd - begin : span);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return total;
    }

    public long getFixedElapsed() {
        long startTime = System.currentTimeMillis();
        long value = this.fixedElapsed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns a raw stamp rather than a difference: lastStamp when it is non-zero, else eighthEnd,
     * which is itself 0 if neither was marked.
     */
    public long getElapsed() {
        long startTime = System.currentTimeMillis();
        long last = this.lastStamp;
        if (last != 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463179L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return last;
        } else {
            long end = this.eighthEnd;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463179L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return end;
        }
    }

    public void markFifthStart() {
        long startTime = System.currentTimeMillis();
        this.fifthStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getSecondSpan() {
        long startTime = System.currentTimeMillis();
        long span = Math.max(0L, this.secondEnd - this.secondStart);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return span;
    }

    public void markFourthEnd() {
        long startTime = System.currentTimeMillis();
        this.fourthEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Writes unusedStamp, not a field read by getTotalSpan or any span getter, so eighthEnd is
     * still measured from beginMark.
     */
    public void markEighthStart() {
        this.unusedStamp = SystemClock.elapsedRealtime();
    }

    /**
     * Alias for markSeventhEnd, with the same stamp and threshold print.
     */
    public void markShow() {
        markSeventhEnd();
    }
}
