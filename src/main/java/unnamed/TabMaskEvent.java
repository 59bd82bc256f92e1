/*
 * Immutable event describing a tab mask: whether to show it, its colour as a string, a duration,
 * and the page it comes from.
 */
package unnamed;

public class TabMaskEvent {
    public final boolean show;
    public final String color;
    public final long duration;
    public final String fromPage;

    public TabMaskEvent(boolean show, String color, long duration, String fromPage) {
        this.show = show;
        this.color = color;
        this.duration = duration;
        this.fromPage = fromPage;
    }
}
