/*
 * Fans each ad and lifecycle callback out to an optional primary listener first, then to every
 * non-null listener in list order. requestAd, dispatchRequest and handleEvent reach only targets
 * that are AdListener instances, because AdListener2 is invoked here only for loadAd, the on-event
 * callbacks and the lifecycle methods. requestAd additionally calls loadAd on every non-null
 * target after forwarding the entry. loadAd on the composite itself builds a ResultEntry with code
 * -500 and an empty label and sends it through requestAd. The primary can be swapped at any time
 * with setPrimaryListener, while the list reference is fixed at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Extends AdListener, so a composite can itself be placed in another composite's list and receive
 * requestAd, dispatchRequest and handleEvent.
 */
public class CompositeAdListener extends AdListener {

    /**
     * Delegates with a null primary, so events go only to the list.
     */
    public CompositeAdListener(List<AdListener2> listeners) {
        this(null, listeners);
    }

    /**
     * Stores the caller's list reference directly, so adding or removing listeners on that list
     * later changes who receives events; a null list is allowed and simply skipped by every
     * dispatch.
     */
    public CompositeAdListener(AdListener2 primary, List<AdListener2> listeners) {
        this.primaryListener = primary;
        this.listeners = listeners;
    }


    /**
     * For the primary and then each list entry, the entry is first handed to requestAd when the
     * target is an AdListener. loadAd is then called on the target whether or not it is one.
     */
    @Override
    public void requestAd(ResultEntry resultEntry) {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            // The cast is guarded because AdListener2 targets that are not AdListener have no
            // requestAd; they still get loadAd below.
            if(this.primaryListener instanceof AdListener) {
                ((AdListener)this.primaryListener).requestAd(resultEntry);
            }

            if(this.primaryListener != null) {
                this.primaryListener.loadAd();
            }
        }

        // Null entries inside the list are skipped individually rather than stopping the loop.
        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    if(listener instanceof AdListener) {
                        ((AdListener)listener).requestAd(resultEntry);
                    }

                    // Runs after requestAd for the same target, so an AdListener target sees the
                    // entry before its load starts.
                    listener.loadAd();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed time exceeds the fixed threshold; the same pattern
        // ends most methods below and does not affect dispatch.
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Unlike requestAd, this forwards only to AdListener targets and calls no loadAd; plain
     * AdListener2 targets receive nothing.
     */
    @Override
    public void dispatchRequest(ResultEntry resultEntry) {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null && this.primaryListener instanceof AdListener) {
            ((AdListener)this.primaryListener).dispatchRequest(resultEntry);
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null && listener instanceof AdListener) {
                    ((AdListener)listener).dispatchRequest(resultEntry);
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same filtering as dispatchRequest: the event reaches the primary and list entries only when
     * they are AdListener instances.
     */
    @Override
    public void handleEvent (AdEvent adEvent) {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null && this.primaryListener instanceof AdListener) {
            ((AdListener)this.primaryListener).handleEvent(adEvent);
        }
        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();
            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null && listener instanceof AdListener) {
                    ((AdListener)listener).handleEvent(adEvent);
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces the primary for all later dispatches; passing null leaves only the list receiving
     * events.
     */
    public void setPrimaryListener(AdListener2 primary) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primary;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Creates a fresh ResultEntry on each call, so no entry is shared between calls, and routes it
     * through requestAd. The result is that every target gets requestAd with code -500 and an
     * empty label, then loadAd.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        ResultEntry resultEntry = new ResultEntry();
        resultEntry.setCode(-500);
        resultEntry.setLabel("");
        this.requestAd(resultEntry);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Every non-null target receives this callback, regardless of whether it is an AdListener; the
     * primary is always notified before the list.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.onAdClicked();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.onAdClicked();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.onAdClosed();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.onAdClosed();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The failure text is passed unchanged, null included, to the primary and then to each list
     * entry.
     */
    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.onAdFailed(s);
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.onAdFailed(s);
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.onAdLoaded();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.onAdLoaded();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * pause, resume, initialize and destroy all use the same primary-then-list order, so a primary
     * is always paused, started or torn down before the others.
     */
    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.pause();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.pause();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.onSkippedVideo();
        }
        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();
            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.resume();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.resume();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initialize() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.initialize();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.initialize();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Does not clear the primary or the list, so callbacks after destroy are still forwarded to
     * the same targets.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if(this.primaryListener != null) {
            this.primaryListener.destroy();
        }

        if(this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AdListener2 listener = (AdListener2)iterator.next();
                if(listener != null) {
                    listener.destroy();
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime > 1714467462847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * These three callbacks go through forward, which applies the same primary-then-list order but
     * skips the elapsed-time print.
     */
    @Override
    public void onAdShowed() { forward(AdListener2::onAdShowed); }

    @Override
    public void onRewarded() { forward(AdListener2::onRewarded); }

    @Override
    public void onVideoFinish() { forward(AdListener2::onVideoFinish); }

    // passes an event to the primary listener, then to the others
    private void forward(java.util.function.Consumer<AdListener2> event) {
        // Primary first, matching the order used by the hand-written dispatch methods above.
        if (this.primaryListener != null) event.accept(this.primaryListener);
        // The enhanced for loop walks the same list as the iterator loops, skipping null entries.
        if (this.listeners != null) for (AdListener2 listener : this.listeners) if (listener != null) event.accept(listener);
    }

    /**
     * Not final, since setPrimaryListener may replace it; null means no primary.
     */
    private AdListener2 primaryListener;
    /**
     * Final reference to the caller's list, which may itself be null.
     */
    private final List<AdListener2> listeners;
}
