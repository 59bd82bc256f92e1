/*
 * Callbacks for when initialisation completes and when a page is selected, with the selected
 * position and the onPageReSelect and isSeverReturn flags.
 */
package unnamed;

public interface VideoLifecycleListener {
    void onInitComplete();
    void onPageSelected(boolean onPageReSelect, int selectedPosition, boolean isSeverReturn);
}
