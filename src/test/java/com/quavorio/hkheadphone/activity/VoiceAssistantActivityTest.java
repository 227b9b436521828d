package com.quavorio.hkheadphone.activity;

import static com.quavorio.hkheadphone.LooperWait.idle;
import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.PopupWindow;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeningmode.CommandType;
import listeningmode.Priority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice assistant screen, as Settings opens it after a firmware update, with the headphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantActivityTest {

    @Test
    public void alexaIsSentToTheHeadphoneItsAppOpensThenTheSetupPopup() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HeadphoneStandIn headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        FindMyProductsActivity products = Robolectric.buildActivity(FindMyProductsActivity.class).setup().get();
        BesConnectionManager.getInstance().requestBleScan(products);
        BesConnectionManager.getInstance().onDeviceFound(headphone.getDevice(), HeadphoneStandIn.PID, 0, "815A");
        // Waits for the connection to register a device with DeviceManager3 before the screen is
        // built.
        waitFor(() -> DeviceManager3.getInstance().getDevice(2) != null);
        VoiceAssistantActivity screen = Robolectric.buildActivity(VoiceAssistantActivity.class,
                new Intent().putExtra("enter_from_ota", true)).setup().get();

        screen.findViewById(R.id.tv_goto_amazon_alexa).performClick();
        Intent app = shadowOf(screen).getNextStartedActivity();
        // The data string doubles as the assertion message, so a failure shows what was actually
        // started.
        assertTrue(app.getDataString(), app.getDataString().contains("com.amazon.dee.app"));
        // The popup appears only after a delay, so the looper is idled past it.
        idle(1600);
        PopupWindow setup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(setup.isShowing());

        List<Object> assistant = new CopyOnWriteArrayList<>();
        // Replaces the manager's listener; only the first argument of assistant replies is kept.
        BesConnectionManager.getInstance().setCommandListener((code, args) -> {
            if (code == CommandCode.CMD_MULTI_AI) {
                assistant.add(args[0]);
            }
        });
        BesEngine.getInstance().reqDevStatus(Priority.MIDDLE, CommandType.ALL_STATUS);
        waitFor(() -> !assistant.isEmpty());
        assertEquals(2, assistant.get(0));

        // connection lost: back to scanning
        headphone.powerOff();
        waitFor(screen::isFinishing);
        // The finishing screen starts the products screen, seen through the shadow's recorded
        // intent.
        assertEquals(FindMyProductsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }


}
