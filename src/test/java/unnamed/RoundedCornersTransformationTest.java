/*
 * Builds transformations with radii 8 and 24 and checks that they differ both by equals and by the
 * SHA-256 digest each writes through updateDiskCacheKey.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glide keys its memory and disk caches by the transformation: corners of another radius are another image. */
@RunWith(RobolectricTestRunner.class)
public class RoundedCornersTransformationTest {

    @Test
    public void cornersOfDifferentRadiiAreCachedApart() throws Exception {
        RoundedCornersTransformation small = new RoundedCornersTransformation(8);
        RoundedCornersTransformation large = new RoundedCornersTransformation(24);

        assertFalse(small.equals(large));
        assertFalse(Arrays.equals(diskKey(small), diskKey(large)));
    }

    /**
     * Feeds the transformation's disk cache key bytes into a fresh SHA-256 digest and returns the
     * 32-byte result, so two transformations that write the same key bytes give equal arrays.
     */
    private static byte[] diskKey(RoundedCornersTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
