/*
 * Preferences screen. It applies the dark theme when enabled and sets up the toolbar, then
 * attaches the preference fragment only if a network connection exists. Offline, it shows an
 * offline layer with a button to the downloaded-videos screen. The fragment marks the first run as
 * done and sets RESULT_OK. When destroyed, it asks MoviesUtilityService to sync preferences if a
 * user record exists.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.pridetro.R;
import com.pridetro.managers.UserManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;

public class AppPreferencesScreen extends AppCompatActivity
        implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must come before setContentView so the inflated views take the dark style.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.app_preferences_screen);
        initialize();
    }

    private void initialize() {
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView("AppPreferencesScreen");
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.preferencesTitleLabel);

        // Connectivity is checked once, here. If the connection returns later, the fragment is not
        // attached until the screen is opened again.
        if (!checkNetwork()) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.preferencesHolder, new AppPreferencesFragment())
                .commit();
    }

    private boolean checkNetwork() {
        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout container = findViewById(R.id.preferencesHolder);
        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            offlineLayer.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            // The click listener is wired only in the offline case, the only case in which the
            // button is shown.
            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewDownloadedVideosButton) {
            onViewDownloadedVideos();
        }
    }

    private void onViewDownloadedVideos() {
        Intent intent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
        // Returns true for every item, so all menu selections count as handled.
        return true;
    }

    public static class AppPreferencesFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.app_preferences, rootKey);
            // Writes first.run as false each time the preferences are built.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("first.run", false).apply();
            // Set before finish can run, so the caller receives RESULT_OK when the screen closes.
            requireActivity().setResult(RESULT_OK);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The sync command "sync.prefs" is sent only when a user record is stored.
            if (new UserManager(requireContext()).userRecordExists()) {
                Intent intent = new Intent(requireContext(), MoviesUtilityService.class)
                        .putExtra("service.command", "sync.prefs");
                requireActivity().startService(intent);
            }

            // RESULT_OK is set again as the fragment is destroyed.
            requireActivity().setResult(RESULT_OK);
        }
    }

}
