package com.quavorio.hkheadphone.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.quavorio.bluetooth.constants.EnumEqPresetIdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.device.EqModel;
import listeningmode.EqSettings;

@RunWith(RobolectricTestRunner.class)
public class DeviceManager2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String names(List<EqModel> list) {
        StringBuilder sb = new StringBuilder();
        for (EqModel model : list) {
            sb.append(model.eqName).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void customEqsFollowThePresetsAndAreKept() {
        DeviceManager2 library = new DeviceManager2();
        EqModel rock = new EqModel();
        rock.eqName = "Rock";
        rock.value64 = 4.5f;
        rock.setPointX(new float[]{32, 500, 16000});
        rock.setPointY(new float[]{0, 6, 0});
        library.saveEq(rock, context);
        EqModel fromJazz = library.getEqByName("Jazz", context);
        fromJazz.eqName = "My jazz";
        library.saveEq(fromJazz, context);

        // A new instance reads the same store; an edited custom EQ stays in its place.
        DeviceManager2 reopened = new DeviceManager2();
        EqModel edited = reopened.findEq("Rock", context);
        edited.eqName = "Rock 2";
        reopened.saveEq(edited, context);
        List<EqModel> list = reopened.getEqList(context);
        assertEquals("Off Jazz Vocal Bass Rock 2 My jazz", names(list));
        assertEquals(4.5f, list.get(4).value64, 0f);
        assertArrayEquals(new float[]{0, 6, 0}, list.get(4).getPointY(), 0f);

        // Lists are copies.
        list.clear();
        assertEquals(6, reopened.getEqModelList(context).size());

        // The headphone gets the ten band gains of a custom EQ.
        EqSettings settings = reopened.buildCustomEq(edited);
        assertEquals(10, settings.getBands().length);
        assertEquals(64f, settings.getBands()[1].fc, 0f);
        assertEquals(4.5f, settings.getBands()[1].gain, 0f);
        assertEquals(EnumEqPresetIdx.USER.ordinal(), settings.getPresetIndex());
    }

    @Test
    public void onlyCustomEqsAreDeleted() {
        DeviceManager2 library = new DeviceManager2();
        EqModel mine = new EqModel();
        mine.eqName = "Mine";
        library.saveEq(mine, context);

        assertEquals(DeviceManager2.EqDeleteResult.NOT_FOUND, library.deleteEq("Off", context));
        assertEquals(DeviceManager2.EqDeleteResult.DELETED, library.deleteEq("Mine", context));
        assertNull(library.getEqByName("Mine", context));
        assertEquals("Off Jazz Vocal Bass", names(library.getEqList(context)));
    }
}
