/*
 * Nested interfaces act only as namespaces for string keys, such as
 * Strings.Section.Subsection.KEY; each constant is decoded once, when its interface is
 * initialized.
 */
package unnamed;

public interface Strings {
    interface Section {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Subsection {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Group {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Item {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
