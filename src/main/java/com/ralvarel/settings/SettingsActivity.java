/*
 * Shows the settings screen: it inflates the activity layout, then places a SettingsFragment in
 * the container view.
 */
package com.ralvarel.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // On recreation the fragment manager restores the earlier fragment, so only a fresh start
        // adds one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }
}
