/*
 * Static Android logging helpers that check each message against a global switch and a tag filter,
 * add a prefix to the tag, and pass the text to android.util.Log at debug, verbose, info, warn or
 * error level. The public entry points call isLoggable first and then addTagPrefix, and only then
 * reach Log. info and error hand off to infoAndSave and errorAndSave, which can also append the
 * line to a file asynchronously. Long debug, verbose and info messages are cut into fixed-size
 * pieces. Most methods run inside a timer that prints their elapsed milliseconds to standard
 * output when the time passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogUtils {
	/**
	 * Used only by addTagPrefix in a startsWith check, so a tag that already carries this prefix
	 * is not prefixed twice.
	 */
	private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Caps the loop counter in debug, verboseChunked and infoAndSave. The check is chunk <=
	 * MAX_CHUNKS, so up to five pieces are split off. debugChunked doubles the cap and allows
	 * nine.
	 */
	public static final int MAX_CHUNKS = 4;
	/**
	 * Length in chars of each piece sent to Log. A message of exactly 4000 chars is not split,
	 * because the test is strictly greater than.
	 */
	public static final int CHUNK_SIZE = 4000;
	/**
	 * Starts false, so every logging call returns early until setEnabled(true) runs. It is read in
	 * isLoggable.
	 */
	private static boolean enabled = false;

	public static void setEnabled(boolean enabled) {
		long __startTime__ = System.currentTimeMillis();
		try {
			LogUtils.enabled = enabled;
		} finally {
			long __endTime__ = System.currentTimeMillis();
			// Same timing wrapper as in the other methods. Because it sits in finally, it runs on
			// every return path and after any exception, and it prints only when the elapsed time
			// is above the constant.
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static boolean isEnabled() {
		long __startTime__ = System.currentTimeMillis();
		try {
			return enabled;
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void debug(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// The filter sees the raw tag, before any prefix is added. The gate also runs before
			// the null check on message, so a null message still costs a filter lookup.
			if (!isLoggable(tag)) return;
			tag = addTagPrefix(tag);

			if (message == null) return;

			// Example: 9000 chars gives two 4000-char pieces, then the 1000 left over goes to the
			// final Log.d. With 25000 chars, five pieces use 20000 and the last call logs 5000,
			// which is longer than CHUNK_SIZE.
			if (message.length() > CHUNK_SIZE) {
				int chunk = 0;
				while (message.length() > CHUNK_SIZE && chunk <= MAX_CHUNKS) {
					String m = message.substring(0, CHUNK_SIZE);
					message = message.substring(CHUNK_SIZE);
					chunk++;
					Log.d(tag, m);
				}
			}
			// Logs the remainder, or the whole message when it was never split.
			Log.d(tag, message);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void warnBanner(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Five separate warn calls. Each one passes the gate again and gets the prefix added.
			// The middle line is built by concatenation, so a null message shows up as the text
			// null and is not skipped.
			LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
			LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void infoBanner(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Same five-line layout as warnBanner, but at info level through info and infoAndSave,
			// so long lines are chunked and nothing is saved.
			LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
			LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void debugChunked(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag)) return;
			tag = addTagPrefix(tag);

			if (message == null) return;

			if (message.length() > CHUNK_SIZE) {
				int chunk = 0;
				// The cap here is MAX_CHUNKS * 2, so the loop can run up to nine times (36000
				// chars) before the rest is logged in one call.
				while (message.length() > CHUNK_SIZE && chunk <= (MAX_CHUNKS * 2)) {
					String m = message.substring(0, CHUNK_SIZE);
					message = message.substring(CHUNK_SIZE);
					chunk++;
					Log.d(tag, m);
				}
			}
			Log.d(tag, message);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void verboseChunked(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag)) return;
			tag = addTagPrefix(tag);

			if (message == null) return;

			if (message.length() > CHUNK_SIZE) {
				int chunk = 0;
				while (message.length() > CHUNK_SIZE && chunk <= MAX_CHUNKS) {
					String m = message.substring(0, CHUNK_SIZE);
					message = message.substring(CHUNK_SIZE);
					chunk++;
					// Same splitting as debug, but at verbose priority.
					Log.v(tag, m);
				}
			}
			Log.v(tag, message);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Plain alias for info. It adds no checks of its own.
	 */
	public static void log(String tag, String message) { info(tag, message); }

	public static void info(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Passes false, so the message is only logged and never written to the file.
			infoAndSave(tag, message, false);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void warn(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag)) return;
			tag = addTagPrefix(tag);

			if (message == null) return;

			// Warnings are never chunked. A long message goes to Log.w in a single call.
			Log.w(tag, message);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void error(String tag, String message) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Passes false, so error never writes to the file. Only callers of errorAndSave with
			// true do.
			errorAndSave(tag, message, false);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void errorAndSave(String tag, String message, boolean _save) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag))
				return;
			tag = addTagPrefix(tag);
			if (message == null)
				return;

			Log.e(tag, message);

			// The written line is built from the prefixed tag and the message. The call is
			// asynchronous, so the file write may finish after this method returns.
			if (_save)
				FileUtils4.writeTextAsync(AppConfig.StoragePaths.packagePath,
						StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void infoAndSave(String tag, String message, boolean _save) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag))
				return;
			tag = addTagPrefix(tag);
			if (message == null)
				return;

			// Same chunk limits as debug, at info priority. The file write below happens only
			// after all the pieces are logged.
			if (message.length() > CHUNK_SIZE) {
				int chunk = 0;
				while (message.length() > CHUNK_SIZE && chunk <= MAX_CHUNKS) {
					String m = message.substring(0, CHUNK_SIZE);
					message = message.substring(CHUNK_SIZE);
					chunk++;
					Log.i(tag, m);
				}
			}

			Log.i(tag, message);

			if (_save) {
				FileUtils4.writeTextAsync(AppConfig.StoragePaths.packagePath,
						StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
			}
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static LogFileWriter forTag(@Nullable String tag) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Creates a new writer on each call. Nothing is cached, and the tag goes through even
			// when it is null.
			LogFileWriter logFileWriter = new LogFileWriter(tag);
			return logFileWriter;
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void debugThrowable(String tag, String message, Throwable tr) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag)) return;
			tag = addTagPrefix(tag);

			if (message == null) return;

			// Passes the throwable to Log.d so its stack trace comes out with the message. A null
			// message stops the call even when tr is not null.
			Log.d(tag, message, tr);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void errorThrowable(String tag, Throwable ex) {
		long __startTime__ = System.currentTimeMillis();
		try {
			if (!isLoggable(tag))
				return;
			// With no message, the stack trace goes to standard error through printStackTrace,
			// without the tag or prefix. Otherwise error runs the gate again and adds the prefix.
			String message = ex.getMessage();
			if (message == null)
				ex.printStackTrace();
			else
				error(tag, message);
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Loggable only while logging is enabled and the filter does not exclude the tag.
	private static boolean isLoggable(String s) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// Returns true only when logging is enabled and shouldLog returns false for the tag.
			if (enabled) {
				if (LogFilter.getInstance().shouldLog(s))
					return false;
				else
					return true;
			} else
				return false;
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private static String addTagPrefix(String tag) {
		long __startTime__ = System.currentTimeMillis();
		try {
			// An empty or null tag is replaced by a prefix-only default, so Log never gets an
			// empty tag from these methods.
			if (TextUtils.isEmpty(tag)) {
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			// Returns the tag unchanged, which keeps repeated calls from stacking prefixes. For
			// example, warnBanner's tag goes through warn five times.
			if (tag.startsWith(LOG_PREFIX)) {
				return tag;
			}

			// In every other case the tag gets a prefix, which is produced by a separate decode
			// call here and is not the LOG_PREFIX field.
			return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
		} finally {
			long __endTime__ = System.currentTimeMillis();
			if ((__endTime__ - __startTime__) > 1714467463196L)
				System.out.println((__endTime__ - __startTime__) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
