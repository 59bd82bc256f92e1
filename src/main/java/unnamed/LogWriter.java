/*
 * Writes tagged log text to files on external storage through one shared instance. logDebug and
 * logIfLarge drop messages whose extracted tag is in blockedTags and proceed only in debug mode.
 * They pass a formatted message to logInfo or logError, which differ only in the decoded prefix
 * they hand to writeLogInBackground. That method resolves a per-day directory and writes the
 * content to a file named from the prefix, the tag and the current time.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter {
	
	/**
	 * Inclusive lower bound in logIfLarge: a length of 500 is logged, 499 is not.
	 */
	public static final int reportThreshold = 500;
	private static final Set<String> blockedTags = new HashSet<>();
	
	static {
		blockedTags.add(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		blockedTags.add(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		blockedTags.add(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
	}

	/**
	 * Trims the base directory to its three most recently modified entries, then returns the
	 * absolute path of subDir inside it, creating it if needed. Returns null only when the base
	 * cannot be listed.
	 */
	private String createStorageDir(String subDir) {
		String baseDir = String.format(StringDecoder.decode(
				new byte[] {},
				new byte[] {}),
				Environment.getExternalStorageDirectory());
		
		File rootDir = new File(baseDir);
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		
		File[] files = rootDir.listFiles();
		if (files == null) {
			return null;
		}
		
		// Oldest entries first
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File f1, File f2) {
				// Uses the sign of the difference, since casting a long difference to int could
				// overflow and misorder files.
				long diff = f1.lastModified() - f2.lastModified();
				if (diff > 0L) {
					return 1;
				} else if (diff == 0L) {
					return 0;
				} else {
					return -1;
				}
			}
		});
		
		// Keep only the newest entries
		int len = files.length;
		int maxFiles = 3;
		if (len > maxFiles) {
			// With five entries, count is 2, so files[0] and files[1], the two oldest, are
			// deleted.
			int count = len - maxFiles;
			for (int i = 0; i < count; i++) {
				FileUtils3.deleteFile(files[i].getAbsolutePath());
			}
		}
		
		File targetDir = new File(baseDir + StringDecoder.decode(
				new byte[] {},
				new byte[] {})
				+ subDir);
		
		if (!targetDir.exists()) {
			if (targetDir.mkdirs()) {
				return targetDir.getAbsolutePath();
			}
		}
		
		return targetDir.getAbsolutePath();
	}
	
	/**
	 * Each call creates its own cached thread pool and returns before the file is written.
	 */
	private void writeLogInBackground(final String prefix, final String tag, final String content) {
		ExecutorService executor = Executors.newCachedThreadPool();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String taggedName = formatTaggedName(prefix, tag);
				// The directory is named by the server-clock date, while the file name below uses
				// the device-clock time.
				String dateStr = DateUtils3.formatDateStyle(
						new Date(ServerClock.getInstance().getCurrentTime()),
						DateStyle.YYYY_MM_DD);
				
				String storageDir = createStorageDir(dateStr);
				if (storageDir != null) {
					String timestamp = String.format(StringDecoder.decode(
							new byte[] {},
							new byte[] {}),
							taggedName,
							DateUtils3.formatDateStyle(
									new Date(System.currentTimeMillis()),
									DateStyle.HH_MM_SS_MERGE));
					
					String logContent = String.format(StringDecoder.decode(
							new byte[] {},
							new byte[] {}),
							storageDir, sanitizeName(timestamp));
					
					FileUtils3.writeText(logContent, content, false);
				}
			}
		});
	}
	
	/**
	 * Returns tag, a decoded separator, then either the segment of rawName that starts five
	 * characters past the start marker's index, or all of rawName if either marker is missing.
	 * writeLogInBackground passes its prefix as tag and its tag as rawName.
	 */
	private String formatTaggedName(String tag, String rawName) {
		int startIdx = rawName.indexOf(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		int endIdx = rawName.indexOf(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		
		String processedName = rawName;
		if (startIdx != -1 && endIdx != -1) {
			processedName = rawName.substring(
					startIdx + 5,
					rawName.indexOf(StringDecoder.decode(
							new byte[] {},
							new byte[] {})));
		}
		
		return tag + StringDecoder.decode(
				new byte[] {},
				new byte[] {})
				+ processedName;
	}
	
	/**
	 * Returns the text starting six characters past the first marker's index, or null when either
	 * marker is missing.
	 */
	private String extractTag(final String s) {
		int startIdx = s.indexOf(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		int endIdx = s.indexOf(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		
		if (startIdx != -1 && endIdx != -1) {
			int startPos = startIdx + 6;
			int endPos = s.indexOf(StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
			return s.substring(startPos, endPos);
		}
		
		return null;
	}
	
	/**
	 * replaceAll treats the first decoded string as a regular expression and replaces every match.
	 */
	private String sanitizeName(final String name) {
		return name.replaceAll(StringDecoder.decode(
				new byte[] {},
				new byte[] {}),
				StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
	}
	
	/**
	 * The instance is built when this holder class is first initialized, which the JVM does once
	 * and thread-safely.
	 */
	public static class InstanceHolder {
		private static final LogWriter instance = new LogWriter();

		private InstanceHolder() {
		}

		public static LogWriter getInstance() {
			return instance;
		}
	}
	
	private LogWriter() {
	}

	public static LogWriter getInstance() {
		return InstanceHolder.getInstance();
	}
	
	/**
	 * json must be non-null, because toString is called on it before logging at info level.
	 */
	public void logDebug(String t, final String s, final JSONObject json) {
		String tag = extractTag(t);
		if (blockedTags.contains(tag)) {
			return;
		}
		
		if (DebugConfig.isDebug()) {
			String message = String.format(StringDecoder.decode(
					new byte[] {},
					new byte[] {}),
					t, s, json.toString());
			logInfo(t, message);
		}
	}
	
	public void logIfLarge(String t, final String s, final JSONObject json) {
		String tag = extractTag(t);
		if (blockedTags.contains(tag)) {
			return;
		}
		
		// optInt yields 0 for a missing or non-numeric key, which stays below the threshold, so
		// nothing is logged.
		int length = json.optInt(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		
		if (length >= reportThreshold && DebugConfig.isDebug()) {
			String message = String.format(StringDecoder.decode(
					new byte[] {},
					new byte[] {}),
					t, s, length);
			logError(t, message);
		}
	}
	
	/**
	 * Identical to logInfo except for the decoded prefix that ends up in the file name.
	 */
	public void logError(final String tag, final String message) {
		String logTag = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		writeLogInBackground(logTag, tag, message);
	}
	
	public void logInfo(final String tag, final String message) {
		String logTag = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		writeLogInBackground(logTag, tag, message);
	}
}
