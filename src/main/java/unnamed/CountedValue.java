/*
 * Mutable holder pairing a text label with an integer count, filled either through the no-argument
 * constructor and setters or all at once by the two-argument constructor; toString renders both
 * values.
 */
package unnamed;

public class CountedValue {

    private String label;
    private int count;

    public CountedValue() {

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + count + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + label + '\'' +
            '}';
    }

    /**
     * Takes count first, then label, the reverse of the field declaration order.
     */
    public CountedValue(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
