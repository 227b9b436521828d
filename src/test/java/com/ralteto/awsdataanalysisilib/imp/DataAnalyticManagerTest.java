/*
 * Checks FirebaseReporter's analytics upload to a local UploadServer for one connected device.
 * Before each test, analytics are initialised and a supported device with the MAC below is made
 * current. Counters are then recorded through report calls and setUserId, and upload() starts an
 * upload and waits for its callback. The test follows one connection: an upload, a second upload
 * that sends nothing, a disconnect, then another upload.
 */
package com.ralteto.awsdataanalysisilib.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.prefs.PrefsUtil;

import com.quavorio.firebase.DeviceInfo;
import com.quavorio.firebase.FirebaseReporter;
import com.ralteto.awsdataanalysisilib.server.UploadServer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAnalyticManagerTest {

    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    private final Context context = RuntimeEnvironment.getApplication();
    private UploadServer server;

    @Before
    public void connectDevice() throws Exception {
        server = new UploadServer(0);
        PrefsUtil.putDefaultString("analytics_upload_url", server.url(), context);
        FirebaseReporter.initAnalytics(context);
        DeviceInfo device = new DeviceInfo();
        device.supported = true;
        device.deviceId = MAC;
        device.pid = "2001";
        device.name = "FLY ANC";
        device.model = 3;
        device.region = "EU";
        device.serial = "2.1.4";
        device.defaults = Collections.nCopies(11, -1);
        FirebaseReporter.initCurrentDevice(device);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times with 10 ms sleeps, about two seconds, and idles the main looper each
     * round so that callbacks posted there run; it returns null when the callback never came.
     */
    private Boolean upload() throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        FirebaseReporter.uploadAnalytics(context, true, result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void countersAreUploadedOncePerConnection() throws Exception {
        FirebaseReporter.reportFindMyBuds(context, "FLY ANC");
        FirebaseReporter.reportFindMyBuds(context, "FLY ANC");
        // The counters in this JSON are carried into the upload body, as the gATimes check below
        // shows.
        FirebaseReporter.setUserId("{\"gATimes\":4,\"playtimeDurationTWS\":120}");

        assertEquals(Boolean.TRUE, upload());
        assertEquals(1, server.received().size());
        String body = server.received().get(0);
        assertTrue(body, body.contains("\"macAddress\":\"" + MAC + "\""));
        assertTrue(body, body.contains("\"appFindMyBuds\":2"));
        assertTrue(body, body.contains("\"appDeviceDiscovered\":1"));
        assertTrue(body, body.contains("\"gATimes\":4"));
        // The upload resets the stored counter for this MAC to 0.
        assertEquals(Integer.valueOf(0),
                PayloadRepository.getInstance().getPayload(MAC).getData().getAppAnalytics().getAppFindMyBuds());

        // a second upload in the same connection sends nothing; after a disconnect it goes again
        assertEquals(null, upload());
        FirebaseReporter.reportDeviceDisconnect(context, "FLY ANC");
        assertEquals(Boolean.TRUE, upload());
        // After the disconnect the next upload goes through, so the server now holds two bodies.
        assertEquals(2, server.received().size());
    }
}
