package com.quavorio.log;

import android.util.Log;

/**
 * The app's log: each line goes to android.util.Log. The callers use two families of names, the
 * long ones (debug, info, warn, error, verbose, log) and the short ones (d, i, w, e, a), which
 * stand for the same levels. Once LogWriter is started, each line also goes to its file.
 */
public final class Logger {

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void a(String tag, String msg) {
        write(Log.ASSERT, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        LogWriter.append(priority, String.valueOf(tag), String.valueOf(msg));
    }
}
