package com.quavorio.log;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {

    @Test
    public void loggerLinesGoToTheFileOnceStarted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new LogWriter().start(context);
        LogFileInfo.init(context);

        Logger.d("Test", "written to the file");

        String log = new String(Files.readAllBytes(LogWriter.getLogFile(context).toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("D/Test: written to the file"));
        assertTrue(LogFileInfo.getInfo().contains(LogWriter.getLogFile(context).getAbsolutePath()));
    }
}
