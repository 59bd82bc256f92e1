/*
 * Event holding a code and a message; getType and getHint return them.
 */
package unnamed;

public class LoadingEvent {
    public int code;
    public String message;

    public int getType() { return code; }
    public String getHint() { return message; }
}
