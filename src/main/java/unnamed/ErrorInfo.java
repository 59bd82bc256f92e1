package unnamed;

public class ErrorInfo {
    private int code;
    private String label;

    public int getCode() { return code; }

    public String getLabel() { return label; }
}
