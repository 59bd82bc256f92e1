/*
 * Calls FileUtils4.overwriteStorageText with the Robolectric Application, a file name and some
 * text, and expects it to return true.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtils4Test {
    /** A text written to storage is reported as written. */
    @Test
    public void successfulWriteIsReported() {
        assertTrue(FileUtils4.overwriteStorageText(RuntimeEnvironment.getApplication(), "note.txt", "hello"));
    }
}
