package com.quavorio.hkheadphone.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.quavorio.hkheadphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void viewBindingFindsEveryViewOfItsLayout() {
        SettingsBinding settings = SettingsBinding.inflate(inflater);
        assertEquals(R.id.rl_settings_activity, settings.getRoot().getId());
        // the blur draws containerLayout, so it must sit beside it, not inside it
        assertSame(settings.getRoot(), settings.viewBlur.getParent());
        assertSame(settings.getRoot(), settings.containerLayout.getParent());
    }

    @Test
    public void dataBindingLayoutsGetTheirBindingsFromTheMapper() {
        ActivitySplashBinding splash = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        assertTrue(splash instanceof ActivitySplashGetStartBinding);
        assertEquals("Get started", splash.btnGetStart.getText().toString());

        ActivityInfoBinding info = DataBindingUtil.inflate(inflater, R.layout.activity_info, null, false);
        assertTrue(info instanceof AboutInfoBinding);
        assertSame(info.getRoot(), info.titleLayout);

        assertTrue(DataBindingUtil.inflate(inflater, R.layout.permission_pop_up, null, false)
                instanceof PermissionPopUpBindingImpl);
    }
}
