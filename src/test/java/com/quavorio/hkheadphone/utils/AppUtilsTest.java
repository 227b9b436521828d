/*
 * Checks what AppUtils.switchFragment does when asked for a page whose class is already on the
 * back stack: it goes back to that instance instead of stacking a new one. The two empty Fragment
 * classes exist only so they can be told apart by type.
 */
package com.quavorio.hkheadphone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    public static class PageA extends Fragment {
    }

    public static class PageB extends Fragment {
    }

    @Test
    public void switchingToAPageOnTheBackStackReturnsToIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Id 1 is the container that every switch targets and that the assertion reads.
        container.setId(1);
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();
        PageA first = new PageA();

        AppUtils.switchFragment(activity, first, 2, 1);
        fragments.executePendingTransactions();
        AppUtils.switchFragment(activity, new PageB(), 2, 1);
        fragments.executePendingTransactions();
        AppUtils.switchFragment(activity, new PageA(), 2, 1);
        fragments.executePendingTransactions();

        // After A, B and A there is one back stack entry, and the container shows the first PageA,
        // not the new one.
        assertEquals(1, fragments.getBackStackEntryCount());
        assertSame(first, fragments.findFragmentById(1));
    }
}
