/*
 * Plain holder for a logged error's tag, key, value and message strings.
 */
package unnamed;

public class ErrorLog {
    public String tag;
    public String key;
    public String value;
    public String message;
}
