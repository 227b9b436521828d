package com.quavorio.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The debug log file: once started, every line given to Logger is also appended to
 * log/app_log.txt in the app's external files folder (its files folder when there is none).
 */
public class LogWriter {

    private static final String FILE_NAME = "app_log.txt";
    private static Writer writer;

    public static File getLogFile(Context context) {
        File dir = context.getExternalFilesDir("log");
        if (dir == null) dir = new File(context.getFilesDir(), "log");
        return new File(dir, FILE_NAME);
    }

    public void start(Context context) {
        File file = getLogFile(context);
        file.getParentFile().mkdirs();
        synchronized (LogWriter.class) {
            try {
                writer = new FileWriter(file, true);
            } catch (IOException e) {
                android.util.Log.e("LogWriter", "cannot open " + file + ": " + e.getMessage());
            }
        }
    }

    static synchronized void append(int priority, String tag, String msg) {
        if (writer == null) return;
        try {
            String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + "VDIWEA".charAt(priority - 2) + "/" + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            writer = null;
        }
    }
}
