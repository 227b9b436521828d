/*
 * Runs the app without a screen from launch to its device page and writes PNG screenshots. Servers
 * start once per class. The test then publishes a firmware image, sets the ota.server property to
 * that server's address, turns Bluetooth on and installs a HeadphoneStandIn, all before any
 * activity exists. Robolectric records started activities instead of launching them, so each
 * screen is built by hand from the Intent the previous screen started. save draws the window's
 * decor view into a bitmap, so a picture shows the screen as far as the looper has run it.
 */
package com.quavorio.hkheadphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.legallib.LegalServer;
import com.quavorio.stubs.firmware.FirmwareServer;
import com.quavorio.stubs.headphone.HeadphoneStandIn;
import com.ralteto.awsdataanalysisilib.server.UploadServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): with the stand-ins of the legal, upload and firmware servers
 * running and the headphone stand-in switched on, starts the manifest's launcher activity as
 * Android would, lets the main looper run, and saves a picture of each screen under target/: the
 * launcher, then, after its "get started" button, the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @BeforeClass
    public static void startServers() throws Exception {
        LegalServer.start(LegalServer.DEFAULT_PORT);
        // The object is constructed but not kept; this instance on port 8765 is the upload server
        // for the whole class.
        new UploadServer(8765);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirmwareServer firmware = new FirmwareServer(FirmwareServer.DEFAULT_PORT);
        // Version 1.5.0 is published at the debug OTA URL of the product config that is keyed by
        // the headphone's name.
        firmware.publish(ProductConfig.getByKey("FLY ANC").otaDebugUrl, "1.5.0", FirmwareServer.image("1.5.0", 64 * 1024));
        // Set before any activity starts, so code that reads the ota.server property finds the
        // local firmware server.
        System.setProperty("ota.server", firmware.address());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Passing -Dheadphone overrides the product name; the two addresses are passed as given.
        new HeadphoneStandIn(System.getProperty("headphone", "FLY ANC"), "12:34:56:78:9A:BC", "00:11:22:33:44:55").install();
        // Both the Bluetooth and the location permissions are granted up front, so the walk
        // through never stops at a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launcher component comes from the manifest instead of a named class, so the run
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs everything already posted to the main looper, so the picture shows the settled
        // launcher.
        shadowOf(Looper.getMainLooper()).idle();
        save(splash, "start-1-launcher.png");

        splash.findViewById(R.id.btnGetStart).performClick();
        // Each screen that the one before opens (the dashboard, which finds and connects the
        // headphone, then its device screen), for up to 30 s.
        long end = System.currentTimeMillis() + 30000;
        // screen numbers the files 2 and 3 and advances only when an activity is captured. The
        // loop therefore ends after two screens or at the 30 s wall-clock deadline, whichever
        // comes first.
        for (int screen = 2; screen <= 3 && System.currentTimeMillis() < end; ) {
            // Each round moves looper time 50 ms, so delayed messages fire while real time passes
            // for the other threads.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built once. An intent without a component, such as a plain action, is skipped.
            if (next != null && next.getComponent() != null) {
                Activity opened = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                // screen++ is read before it increments, so the first capture becomes
                // start-2-<SimpleName>.png.
                save(opened, "start-" + screen++ + "-" + opened.getClass().getSimpleName() + ".png");
            }
            // A short real pause lets other threads run between looper steps.
            Thread.sleep(5);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because createBitmap rejects zero sizes, which a
        // window that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target must already exist, or
        // FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
