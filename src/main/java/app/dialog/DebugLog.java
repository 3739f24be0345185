/*
 * Writes Android log lines at debug, error, info and warn levels, and only while the static
 * enabled flag is set. Each public entry point takes a fresh stack trace and stores its caller's
 * file, method and line in the shared static fields. formatMessage then reads those fields to
 * build a prefixed message, which a per-level writer emits in pieces of at most 3000 characters.
 * captureCaller must run before formatMessage, since the prefix comes only from what was last
 * stored.
 */
package app.dialog;

import android.util.Log;

import app.helper.EventPoster;

/**
 * 输出日志
 */
public class DebugLog {

	/**
	 * Caller details written by captureCaller and read by formatMessage; they keep the last
	 * captured values between calls.
	 */
	public static int lineNumber;
	/**
	 * Starts false, so every logging method does nothing until a caller sets it.
	 */
	public static boolean enabled;
	public static String methodName;
	public static String fileName;

	/**
	 * @param content
	 *            需要打印的内容
	 */
	public static String formatMessage(String content) {
		// Produces text such as "[ Foo.java  bar()  line:42 ] -------->>hi" from whatever
		// captureCaller last stored.
		return EventPoster.newBuilder("[ ").append(fileName).append("  ").append(methodName).append("()  line:")
				.append(lineNumber).append(" ] -------->>").append(content).toString();
	}

	public static void debug(Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			// A null message is logged as the text "null" instead of calling toString on it.
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			// The untagged variants all use "--morgan--" as their tag.
			logDebug("--morgan--", formatMessage(content));
		}
	}

	public static void debugWithTag(String tag, Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logDebug(tag, formatMessage(content));
		}
	}

	public static void logDebug(String tag, String message) {
		// Long messages go out in 3000-character slices: 7000 characters give slices starting at
		// 0, 3000 and 6000, and the last one is 1000 long, running to the end.
		if (message.length() > 3000) {
			for (int i = 0; i < message.length(); i += 3000) {
				if (i + 3000 < message.length()) {
					Log.d(tag, message.substring(i, i + 3000));
				} else {
					Log.d(tag, message.substring(i, message.length()));
				}
			}
		} else {
			Log.d(tag, message);
		}
	}

	public static void error(Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logError("--morgan--", formatMessage(content));
		}
	}

	public static void errorWithTag(String tag, Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logError(tag, formatMessage(content));
		}
	}

	/**
	 * Same slicing as logDebug, but at error level.
	 */
	public static void logError(String tag, String message) {
		if (message.length() > 3000) {
			for (int i = 0; i < message.length(); i += 3000) {
				if (i + 3000 < message.length()) {
					Log.e(tag, message.substring(i, i + 3000));
				} else {
					Log.e(tag, message.substring(i, message.length()));
				}
			}
		} else {
			Log.e(tag, message);
		}
	}

	public static void captureCaller(StackTraceElement[] elements) {
		// Index 0 of the trace is the logging method that created the Throwable, so index 1 is
		// whoever called it; a call routed through an extra wrapper would record the wrapper
		// instead.
		fileName = elements[1].getFileName();
		methodName = elements[1].getMethodName();
		lineNumber = elements[1].getLineNumber();
	}

	public static void info(Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logInfo("--morgan--", formatMessage(content));
		}
	}

	public static void infoWithTag(String tag, Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logInfo(tag, formatMessage(content));
		}
	}

	/**
	 * Same slicing as logDebug, but at info level.
	 */
	public static void logInfo(String tag, String message) {
		if (message.length() > 3000) {
			for (int i = 0; i < message.length(); i += 3000) {
				if (i + 3000 < message.length()) {
					Log.i(tag, message.substring(i, i + 3000));
				} else {
					Log.i(tag, message.substring(i, message.length()));
				}
			}
		} else {
			Log.i(tag, message);
		}
	}

	public static void warn(Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logWarn("--morgan--", formatMessage(content));
		}
	}

	public static void warnWithTag(String tag, Object message) {
		if (enabled) {
			captureCaller(new Throwable().getStackTrace());
			String content;
			if (message == null) {
				content = "null";
			} else {
				content = message.toString();
			}
			logWarn(tag, formatMessage(content));
		}
	}

	/**
	 * Same slicing as logDebug, but at warn level.
	 */
	public static void logWarn(String tag, String message) {
		if (message.length() > 3000) {
			for (int i = 0; i < message.length(); i += 3000) {
				if (i + 3000 < message.length()) {
					Log.w(tag, message.substring(i, i + 3000));
				} else {
					Log.w(tag, message.substring(i, message.length()));
				}
			}
		} else {
			Log.w(tag, message);
		}
	}

}
