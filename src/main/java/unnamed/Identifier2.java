/*
 * Value holder for a single identifier string whose equality and hash depend only on that string.
 * equals checks identity, then type, then asks the other object's canEqual so a subclass can
 * refuse the match, and finally compares identifiers, with two nulls counting as equal. hashCode
 * reads the same field, so equal objects get equal hashes. Each method times itself and prints
 * only past a fixed threshold.
 */
package unnamed;

public class Identifier2 {
    private String identifier;

    @Override
    public boolean equals(Object other) {
        long startTime = System.currentTimeMillis();
        if (other == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else if (!(other instanceof Identifier2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else {
            Identifier2 that = (Identifier2) other;
            // Asking the other side keeps equals symmetric when a subclass overrides canEqual to
            // accept only its own type.
            if (!that.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463158L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            String thisIdentifier = getIdentifier();
            String thatIdentifier = that.getIdentifier();
            // Null-aware comparison: null matches only null, otherwise String.equals decides.
            if (thisIdentifier == null ? thatIdentifier != null : !thisIdentifier.equals(thatIdentifier)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467463158L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467463158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        String value = getIdentifier();
        // Example: a null identifier hashes to 59 + 43 = 102; any other value gives its String
        // hash plus 59, with int overflow wrapping.
        int result = 59 + (value == null ? 43 : value.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getIdentifier() {
        long startTime = System.currentTimeMillis();
        String value = this.identifier;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Changing the identifier changes equals and hashCode, so an instance held in a HashSet or
     * used as a map key must not be updated in place.
     */
    public void setIdentifier(String identifier) {
        long startTime = System.currentTimeMillis();
        this.identifier = identifier;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Accepts any Identifier2 including subclasses; overriding it narrows which objects equals
     * will match.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof Identifier2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Places the identifier, or the text null when it is unset, between two decoded fixed
        // strings.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + getIdentifier() + StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
