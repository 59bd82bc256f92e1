/*
 * Holds an AdInfo2 reference or a Name, plus a label that plays no part in equality. Each factory
 * sets only one of the two, but the public fields can be written directly. equals compares refs
 * when both sides have one. Failing that, it accepts equal name text, and otherwise compares both
 * fields. hashCode hashes the name and ref objects.
 */
package unnamed;

import java.util.Objects;

public class Identifier {
    public Name name;
    public AdInfo2 ref;
    public String label;

    private Identifier() {}

    public static Identifier ofRef(AdInfo2 ref) {
        Identifier i = new Identifier();
        i.ref = ref;
        return i;
    }

    public static Identifier ofName(Name name) {
        Identifier i = new Identifier();
        i.name = name;
        return i;
    }

    public boolean hasName() {
        return name != null;
    }

    public boolean hasRef() {
        return ref != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Identifier identifier = (Identifier) o;
        // When both sides have refs, names are ignored. Two identifiers with equal refs match even
        // if their names differ.
        if (hasRef() && identifier.hasRef()) {
            return Objects.equals(ref, identifier.ref);
        }
        // Name does not override equals, so two distinct Name objects with the same text match
        // only through this check.
        if (hasName() && identifier.hasName() && Objects.equals(name.text, identifier.name.text)) {
            return true;
        }
        return Objects.equals(name, identifier.name)
                && Objects.equals(ref, identifier.ref);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, ref);
    }

    @Override
    public String toString() {
        if (hasRef()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + ref.getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ref.getType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasName()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + name.text
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached only when both name and ref are null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ref + "}";
    }

    public static class Name {
        public String text;
    }
}
