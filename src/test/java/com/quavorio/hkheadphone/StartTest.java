/*
 * Walks the launcher's get-started button through both permission states. With no Bluetooth
 * permissions, the first click starts the system permission request. Once BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT are granted, a second click on the same splash instance starts
 * FindMyProductsActivity and finishes the splash. Each getNextStartedActivity call takes one
 * recorded intent off the queue, so the two assertions see the two clicks in order.
 */
package com.quavorio.hkheadphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getStartedAsksForPermissionsThenOpensMyProducts() {
        // the manifest's application and launcher activity
        assertTrue(app instanceof HKApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create through resume and makes the activity visible, so the button exists
        // and accepts clicks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(R.id.btnGetStart).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        splash.findViewById(R.id.btnGetStart).performClick();
        assertEquals(FindMyProductsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
