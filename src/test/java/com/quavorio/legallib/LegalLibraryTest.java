package com.quavorio.legallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavorio.hkheadphone.BuildConfig;
import com.quavorio.legallib.LegalLibTypes.DocumentKind;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegalLibraryTest {

    @Test
    public void documentsComeFromTheLocalServerInTheChosenLanguage() throws Exception {
        LegalServer server = LegalServer.start(0);
        String origin = "http://127.0.0.1:" + server.getPort();
        System.setProperty("legallib.server", origin);
        Context context = RuntimeEnvironment.getApplication();
        try {
            LegalLibrary.INSTANCE.init(context, BuildConfig.LEGAL_URL, "4.0.1");

            String eula = LegalLibrary.INSTANCE.getDocument(context, DocumentKind.EULA, Locale.GERMAN);
            assertTrue(eula, eula.startsWith("Endbenutzer-Lizenzvertrag"));
            String privacy = LegalLibrary.INSTANCE.getDocument(context, DocumentKind.PRIVACY, Locale.SIMPLIFIED_CHINESE);
            assertEquals(origin + "/debug/legal/android2/privacy_zh.html", privacy);
            // a language the index does not list falls back to English
            String japanese = LegalLibrary.INSTANCE.getDocument(context, DocumentKind.EULA, Locale.JAPANESE);
            assertTrue(japanese, japanese.startsWith("End User License Agreement"));
        } finally {
            System.clearProperty("legallib.server");
            server.stop();
        }
    }
}
