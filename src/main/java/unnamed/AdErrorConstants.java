/*
 * Pairs error code 1008 with a message string decoded at class initialization.
 */
package unnamed;

public class AdErrorConstants {
   public static final int errorCode = 1008;
   public static final String message = StringDecoder.decode(new byte[]{},
         new byte[]{});
}
