/*
 * Event carrying an int error code and an error message string.
 */
package unnamed;

public class PayResultEvent {
    public int errorCode;
    public String errorMessage;
}
