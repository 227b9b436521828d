package com.quavorio.log;

import android.content.Context;

/**
 * Where the debug log file is written, for the debug screen's label; empty until init.
 */
public class LogFileInfo {

    private static String info = "";

    public static void init(Context context) {
        info = " (" + LogWriter.getLogFile(context).getAbsolutePath() + ")";
    }

    public static String getInfo() {
        return info;
    }
}
