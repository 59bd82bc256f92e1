/*
 * Holds a numeric code paired with a text label, set through the constructors or setters and read
 * back through getters. Every accessor and toString repeats one timing probe that prints elapsed
 * time only above a fixed constant, while the two-argument constructor skips it.
 */
package unnamed;

public class ResultEntry {

    /**
     * Defaults to 0 when built with the no-argument constructor.
     */
    private int code;
    /**
     * Stays null until set, so getLabel can return null and toString then renders it as the text
     * null.
     */
    private String label;

    public ResultEntry() {
    }
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        // Timing check: prints the elapsed time if it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return code;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds the text as a decoded prefix, the code, a decoded separator, the label, then a
        // closing quote and brace.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.code + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.label + '\'' + '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Assigns both fields directly, without the timing probe the setters use.
     */
    public ResultEntry(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
