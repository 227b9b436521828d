package com.quavorio.hkheadphone.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavorio.hkheadphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductConfigTest {

    @Test
    public void productListIsParsedFromTheAsset() {
        ProductConfig.init(RuntimeEnvironment.getApplication());

        assertEquals(3, ProductConfig.getAll().size());
        ProductInfo anc = ProductConfig.getByPid("2001");
        assertEquals("FLY ANC", anc.name);
        assertEquals(0, anc.autoOffType);
        assertEquals(1, anc.voicePrompt);
        assertEquals("FLY", anc.pinPointKey);
        assertArrayEquals(new int[]{R.mipmap.fly_anc_devie}, anc.icon);
        assertArrayEquals(new int[]{R.mipmap.fly_tws_device}, ProductConfig.getByKey("FLY TWS CN").icon);
        assertEquals("FLY TWS CN", ProductConfig.getNameByPid("2003"));
        assertTrue(ProductConfig.hasName("fly tws"));
        assertNull(ProductConfig.getByPid("FFFF"));
    }
}
