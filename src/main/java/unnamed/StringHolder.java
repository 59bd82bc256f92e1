/*
 * Holds one string, fixed at construction, and exposes it through the Holdable type.
 */
package unnamed;

public class StringHolder implements Holdable {

    /**
     * Final, so the value can't change after construction; null is stored as given.
     */
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463114L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
