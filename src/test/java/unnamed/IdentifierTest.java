package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Identifiers of the ad stack compare by their ad or their screen name. */
public class IdentifierTest {

    @Test
    public void anotherKindOfObjectIsNotEqual() {
        Identifier.Name name = new Identifier.Name();
        name.text = "MainActivity";

        assertFalse(Identifier.ofName(name).equals("MainActivity"));
    }
}
