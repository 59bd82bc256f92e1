/*
 * Thin wrapper over android.util.Log. Each verbose, debug, info, warn and error method first asks
 * the shared PerformanceLevel whether its level passes through meetsLevel, and only then calls the
 * matching Log method. The Log tag comes from buildMessage, which uses the caller's location and,
 * for the WithArg variants, the argument's class and the calling method's name. The config object
 * is created when the class loads, so no setup call is needed.
 */
package unnamed;

public final class AppLog {

	public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Levels 2 to 7 equal Android's Log.VERBOSE through Log.ASSERT, so printAtLevel can pass them
	 * straight to Log.println.
	 */
	public final static int LEVEL_VERBOSE     = 2;	
	
	public final static int LEVEL_DEBUG     = 3;
	public final static int LEVEL_INFO     = 4;
	public final static int LEVEL_WARN     = 5;
	public final static int LEVEL_ERROR     = 6;
	
	public final static int LEVEL_ASSERT     = 7;
	
	/**
	 * The one gate consulted by every logging method and by isEnabled and isDebugEnabled; nothing
	 * in this class reassigns it.
	 */
	private static PerformanceLevel config = new PerformanceLevel();

	public static final boolean isEnabled() {
		return config.isSupported();
	}

	public static final boolean isDebugEnabled() {
		return config.isLowEnd();
	}

	/**
	 * Uses Android's own per-tag setting and ignores config, so it can return true while the
	 * methods here stay silent.
	 */
	public static final boolean isLoggable(String tag, int level) {

		return android.util.Log.isLoggable(tag, level);

	}

	public static final void verbose(String location, String message) {

		if (config.meetsLevel(LEVEL_VERBOSE)) {
			android.util.Log.v(buildMessage(location,null), message);
		}

	}

	public static final void verboseWithThrowable(String location, String message, Throwable t) {

		if (config.meetsLevel(LEVEL_VERBOSE)) {
			android.util.Log.v(buildMessage(location,null), message,t);
		}

	}

	/**
	 * The arg object is never printed; only its class name and the caller's method name go into
	 * the tag, and message is the logged text.
	 */
	public static final void verboseWithArg(String location, String message, Object arg) {

		if (config.meetsLevel(LEVEL_VERBOSE)) {
			android.util.Log.v(buildMessage(location,arg), message);
		}

	}


	public static final void debug(String location, String message) {

		if (config.meetsLevel(LEVEL_DEBUG)) {
			android.util.Log.d(buildMessage(location,null), message);
		}

	}
	
	public static final void debugWithThrowable(String location, String message, Throwable t) {

		if (config.meetsLevel(LEVEL_DEBUG)) {
			android.util.Log.d(buildMessage(location,null), message,t);
		}

	}
	
	public static final void debugWithArg(String location, String message, Object arg) {

		if (config.meetsLevel(LEVEL_DEBUG)) {
			android.util.Log.d(buildMessage(location,arg), message);
		}

	}

	public static final void info(String location, String message) {

		if (config.meetsLevel(LEVEL_INFO)) {
			android.util.Log.i(buildMessage(location,null), message);
		}

	}
	
	public static final void infoWithThrowable(String location, String message, Throwable t) {

		if (config.meetsLevel(LEVEL_INFO)) {
			android.util.Log.i(buildMessage(location,null), message, t);
		}

	}
		
	public static final void infoWithArg(String location, String message, Object arg) {

		if (config.meetsLevel(LEVEL_INFO)) {
			android.util.Log.i(buildMessage(location,arg), message);
		}

	}
	
	public static final void warn(String location, String message) {

		if (config.meetsLevel(LEVEL_WARN)) {
			android.util.Log.w(buildMessage(location,null), message);
		}

	}
	
	public static final void warnWithArg(String location, String message, Object arg) {

		if (config.meetsLevel(LEVEL_WARN)) {
			android.util.Log.w(buildMessage(location,arg), message);
		}

	}
	
	public static final void warnWithThrowable(String location, String message, Throwable t) {

		if (config.meetsLevel(LEVEL_WARN)) {
			android.util.Log.w(buildMessage(location,null), message, t);
		}

	}
	
	public static final void error(String location, String message) {

		if (config.meetsLevel(LEVEL_ERROR)) {
			android.util.Log.e(buildMessage(location,null), message);
		}

	}
	
	public static final void errorWithArg(String location, String message, Object arg) {

		if (config.meetsLevel(LEVEL_ERROR)) {
			android.util.Log.e(buildMessage(location,arg), message);
		}

	}
	
	/**
	 * Logs t at error level under TAG with a fixed decoded message, so config still filters it
	 * just like errorWithThrowable.
	 */
	public static final void recordThrowable(Throwable t) { errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), t); }

	public static final void errorWithThrowable(String location, String message, Throwable t) {

		if (config.meetsLevel(LEVEL_ERROR)) {
			android.util.Log.e(buildMessage(location,null), message, t);
		}

	}
	
	/**
	 * Returns Log.println's result, the number of bytes written, when the level passes, or -1 when
	 * config filters the message out.
	 */
	public static final int printAtLevel(int level,String location, String message) {

		if (config.meetsLevel(level)) {
			return android.util.Log.println(level,buildMessage(location,null), message);
		}

		return -1;
	}

	public static final String getStackTraceText(Throwable t) {
		return android.util.Log.getStackTraceString(t);
	}

	/**
	 * Example: with a String arg called from a method named run, the tag is the decoded prefix,
	 * java.lang.String, a separator, run, a separator, then location; a null arg gives prefix plus
	 * location.
	 */
	private final static String buildMessage(String location, Object arg) {
		
		String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

		try {
			if (arg != null) logTag+=arg.getClass().getName();
			if (arg != null) logTag+=StringDecoder.decode(new byte[]{}, new byte[]{});
			// Frame 0 is buildMessage and frame 1 is the AppLog method, so index 2 is the code
			// that called into AppLog.
			if (arg != null) logTag+=new Exception().getStackTrace()[2].getMethodName();
			if (arg != null) logTag+=StringDecoder.decode(new byte[]{}, new byte[]{});

			logTag+=location;

		} catch (Exception ignore){

		}
		
		// Exceptions raised while building are swallowed, so the returned tag may be only partly
		// built, even without location.
		return logTag;
	}

}
