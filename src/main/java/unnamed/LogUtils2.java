/*
 * Gates Android logging and error toasts behind one static debug flag, and adds the calling source
 * file and line to each tag. Public entry points either pass a default tag to the tagged variants
 * or take one from the caller. The tagged variants check debugEnabled first, then build the final
 * tag through buildTag, which walks the current thread's stack via findCallerElement to find the
 * first frame outside this class. The flag starts false, so setDebugEnabled(true) must run before
 * any output appears. Methods read the clock on entry and print the elapsed milliseconds to
 * standard output when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtils2 {

    /**
     * Static and shared by every caller in the process. While it is false, the error and debug
     * methods write nothing to Log and the report methods show no toast.
     */
    private static boolean debugEnabled;

    /**
     * Throwing here, not just keeping the constructor private, also stops instantiation through
     * reflection; every member is static.
     */
    private LogUtils2() {
        throw new RuntimeException(LogUtils2.class.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Turns the caller's tag into the final log tag. A null or empty tag is replaced by a default,
     * a tag lacking the expected prefix gets prefix and separator put in front, and the caller's
     * file name and line are appended when a caller frame is found.
     */
    @NonNull
    private static String buildTag(@Nullable String origTag) {
        long l = System.currentTimeMillis();
        String tag = origTag;
        // A tag that already starts with the prefix is kept as is, so the prefix is not added a
        // second time.
        if (tag != null && tag.length() != 0) {
            if (!tag.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                tag = StringDecoder.decode(new byte[] {}, new byte[] {})
                        .concat(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .concat(tag);
            }
        } else {
            // Covers both null and zero-length input, so the later concatenations never start from
            // null.
            tag = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // Append the caller's source file and line number
        StackTraceElement caller = findCallerElement();
        // Null when the stack holds no frame outside this class after one inside it; the tag then
        // carries no location.
        if(caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return tag;
    }

    // Returns the first stack frame outside this class that follows a frame of this class
    @Nullable
    private static StackTraceElement findCallerElement() {
        long l = System.currentTimeMillis();
        boolean foundSelf = false;
        // Example: for logDebug called from Foo.bar, the stack, top first, holds the stack-walking
        // frames, then findCallerElement, buildTag, logDebugWithTag and logDebug of this class,
        // then Foo.bar. Frames above ours are passed over because foundSelf is still false;
        // foundSelf turns true at findCallerElement, and Foo.bar is returned as the first
        // non-matching frame after it.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String thisName = LogUtils2.class.getName();
        StackTraceElement[] frames = stackTrace;
        int count = stackTrace.length;

        for(int i = 0; i < count; ++i) {
            StackTraceElement element = frames[i];
            boolean matched = element.getClassName().equals(thisName);
            if(foundSelf && !matched) {
                long elapsed = System.currentTimeMillis() - l;
                if(elapsed > 1714467468073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return element;
            }

            // Records whether the previous frame belonged to this class, so only a frame directly
            // following one of ours is returned.
            foundSelf = matched;
        }

        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return null;
    }

    /**
     * Writes the shared flag read by every logging and reporting method; it takes effect on their
     * next call.
     */
    public static void setDebugEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        debugEnabled = enabled;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static boolean isDebugEnabled() {
        long l = System.currentTimeMillis();
        boolean enabled = debugEnabled;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return enabled;
    }

    /**
     * The toast is shown only with debugging on, and logErrorWithTag repeats the same check, so
     * with it off the error goes nowhere. AppBootstrap.getAppContext() is called only when the
     * toast is shown.
     */
    public static void reportError(String err) {
        long l = System.currentTimeMillis();
        if(debugEnabled) {
            ToastUtils2.showToast(AppBootstrap.getAppContext(), err);
        }

        logErrorWithTag(StringDecoder.decode(new byte[] {}, new byte[] {}), err);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }


    /**
     * Same flow as reportError, but the caller's tag is passed through to buildTag instead of the
     * default.
     */
    public static void reportErrorWithTag(String tag, String err) {
        long l = System.currentTimeMillis();
        if(debugEnabled) {
            ToastUtils2.showToast(AppBootstrap.getAppContext(), err);
        }

        logErrorWithTag(tag, err);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void logError(String s) {
        long l = System.currentTimeMillis();
        logErrorWithTag(StringDecoder.decode(new byte[] {}, new byte[] {}), s);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * The two branches differ only by the Log.e call. The tag is built inside the enabled branch,
     * so the stack walk is skipped entirely while debugging is off.
     */
    public static void logErrorWithTag(String tag, String s) {
        long l = System.currentTimeMillis();
        if(!debugEnabled) {
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1714467468073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            Log.e(buildTag(tag), s);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1714467468073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    /**
     * The flag is checked before the throwable is touched. A null throwable therefore passes
     * silently while debugging is off but throws NullPointerException at getMessage while it is
     * on.
     */
    public static void logErrorWithThrowable(String tag, Throwable throwable) {
        long l = System.currentTimeMillis();
        if(!debugEnabled) {
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1714467468073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if(TextUtils.isEmpty(throwable.getMessage()) ) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }

        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Delegates with the default tag. buildTag's stack walk also skips this frame, so the logged
     * location is still the caller of logThrowable.
     */
    public static void logThrowable(Throwable throwable) {
        long l = System.currentTimeMillis();
        logErrorWithThrowable(StringDecoder.decode(new byte[] {}, new byte[] {}), throwable);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Same default-tag delegation for debug output, ending in Log.d when enabled.
     */
    public static void logDebug(String s) {
        long l = System.currentTimeMillis();
        logDebugWithTag(StringDecoder.decode(new byte[] {}, new byte[] {}), s);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void logDebugWithTag(String tag, String s) {
        long l = System.currentTimeMillis();
        if(!debugEnabled) {
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1714467468073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            Log.d(buildTag(tag), s);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1714467468073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

    }

    public static void traceInfo(String s) {
        long l = System.currentTimeMillis();
        traceEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), s);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void traceEvent(String tag, String info) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void traceThrowable(String tag, Throwable throwable) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void logThrowableQuietly(Throwable throwable) {
        long l = System.currentTimeMillis();
        traceThrowable(StringDecoder.decode(new byte[] {}, new byte[] {}), throwable);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void traceDebug(String info) {
        long l = System.currentTimeMillis();
        trace(StringDecoder.decode(new byte[] {}, new byte[] {}), info);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void trace(String tag, String info) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1714467468073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
