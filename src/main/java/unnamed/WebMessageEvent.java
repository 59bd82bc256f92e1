/*
 * Immutable event carrying an int code and a message string.
 */
package unnamed;

public class WebMessageEvent {
    public final int what;
    public final String msg;

    public WebMessageEvent(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }
}
