/*
 * Holds string constants, each produced once by StringDecoder.decode from a pair of byte arrays
 * when the interface is initialized.
 */
package unnamed;

public interface Constants6 {
	
	String BASE_KEY = StringDecoder.decode(
			new byte[] {},
			new byte[] {});

	/**
	 * Nested group whose fields, like all interface fields, are implicitly public static final.
	 */
	interface Strings {
		String DIR_PATTERN = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String DEFAULT_TAG = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String PATH_SEPARATOR = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String LOG_FORMAT = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String LOG_FILE_FORMAT = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String TAG_START_MARKER = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String REPLACE_PATTERN = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String JSON_KEY = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
	}
}
