/*
 * Checks SettingsActivity: its theme, the SettingsFragment in settings_container, and the
 * notifications switch that starts unchecked and stores true in the default shared preferences
 * when its row is tapped. It also checks that after recreation there is exactly one
 * SettingsFragment, which the fragment manager restores.
 */
package com.ralvarel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void showsThePreferencesKeepsAChangeAndOneFragmentAfterRecreation() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // Runs the fragment commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.SettingsTheme, activity.getThemeResId());

        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        SwitchPreferenceCompat notifications = fragment.findPreference("notifications");
        assertFalse(notifications.isChecked());
        // Row 0 is the notifications switch, the first preference of R.xml.preferences.
        View row = fragment.getListView().getChildAt(0);
        row.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notifications", false));

        controller.recreate();
        int settingsFragments = 0;
        // Counted by type because recreate restores fragments from the saved state; adding the
        // fragment again would make the count 2.
        for (Fragment each : controller.get().getSupportFragmentManager().getFragments()) {
            settingsFragments += each instanceof SettingsFragment ? 1 : 0;
        }
        assertEquals(1, settingsFragments);
    }
}
