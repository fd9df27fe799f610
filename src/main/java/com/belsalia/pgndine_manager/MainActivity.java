/*
 * Hosts three tab fragments under a bottom navigation bar, putting the fragment for the picked tab
 * into R.id.content and keeping the chosen tab across recreation. On first creation it adds the
 * dashboard fragment directly. After recreation it reselects the tab id saved in the bundle. The
 * listener records each pick in selectedItemId, and onSaveInstanceState reads the id back from the
 * bar.
 */
package com.belsalia.pgndine_manager;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.order.DashboardFragment;
import app.order.HistoryFragment;
import app.order.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class MainActivity extends base.BaseActivity {

    /**
     * Builds a new fragment for each of the three menu ids and replaces what is in R.id.content;
     * any other id returns false, so the bar does not mark that item selected.
     */
    private final NavigationBarView.OnItemSelectedListener navigationListener = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Recorded before the id is checked, so an unknown id is stored too.
            selectedItemId = item.getItemId();
            Fragment fragment;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (item.getItemId()) {
                case R.id.navigation_dashboard:
                    fragment = new DashboardFragment();
                    break;
                case R.id.navigation_history:
                    fragment = new HistoryFragment();
                    break;
                case R.id.navigation_settings:
                    fragment = new SettingsFragment();
                    break;
                default:
                    return false;
            }
            ft.replace(R.id.content, fragment).commit();
            return true;
        }
    };
    private BottomNavigationView bottomNav;
    private int selectedItemId;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Being a boolean resource, the orientation lock can differ by device configuration.
        boolean portrait_only = getResources().getBoolean(R.bool.portrait_only);

        if (portrait_only) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.gradientShadow).setVisibility(View.GONE);
        }

        bottomNav = findViewById(R.id.navigation);
        // On restore, the saved tab is read back from the bundle.
        if (savedInstanceState != null) //set state of navigation
        {
            // The fallback is the field's current value, which is 0 on a fresh instance.
            bottomNav.setSelectedItemId(savedInstanceState.getInt("selectedItemId", selectedItemId));
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, new DashboardFragment());
            ft.commit();
        }

        // Attached after the restore step, so reselecting the saved tab above does not build a new
        // fragment; the fragment manager restores the one already in R.id.content.
        bottomNav.setOnItemSelectedListener(navigationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read from the bar itself, so the saved id matches the tab shown now.
        selectedItemId = bottomNav.getSelectedItemId();
        outState.putInt("selectedItemId", selectedItemId);
    }

}
