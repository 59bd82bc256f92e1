/*
 * Tracks whether a wrapped Fragment's view exists and whether its user-visible hint is set, giving
 * subclasses onVisible and onInvisible callbacks and a single onLazyLoad once both hold. The owner
 * calls markViewCreated when the view exists and onVisibilityChanged when the hint changes; only
 * onVisibilityChanged can trigger the load.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment {
    private Fragment fragment;

    /**
     * viewCreated and needsLoad are public Boolean values unboxed in the checks below, so setting
     * either to null makes those checks throw; setting needsLoad back to true allows another
     * onLazyLoad.
     */
    public Boolean viewCreated;

    public Boolean needsLoad;

    private Boolean visible;

    public LazyFragment(Fragment fragment) {
        this.viewCreated = false;
this.visible = false;
this.needsLoad = true;
        this.fragment = fragment;
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void onLazyLoad();

    public void refreshVisibility() {
        long startTime = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468075L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markViewCreated() {
        long startTime = System.currentTimeMillis();
        this.viewCreated = true;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468075L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onVisibilityChanged() {
        long startTime = System.currentTimeMillis();
        // Example: with the hint true before markViewCreated, no callback runs; after
        // markViewCreated, the next call runs onVisible then onLazyLoad, and later calls run only
        // onVisible. When the hint is false, onInvisible runs even if the view was never created.
        if (fragment.getUserVisibleHint()) {
            this.visible = true;

            if (viewCreated) {
                onVisible();
            }

            loadIfReady();
        } else {
            this.visible = false;
            onInvisible();
        }long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468075L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadIfReady() {
        long startTime = System.currentTimeMillis();
        if (viewCreated && visible && needsLoad) {
            onLazyLoad();
            // Cleared only after onLazyLoad returns, so if it throws, the next visible call
            // retries the load.
            this.needsLoad = false;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468075L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467468075L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
