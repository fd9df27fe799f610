/*
 * Shows a splash layout for 1.5 seconds, then opens the main screen if the stored preferences
 * report a logged-in user and the login screen otherwise, and closes itself.
 */
package com.belsalia.pgndine_manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.orders2.UserPreferences;

public class SplashActivity extends base.BaseActivity {

    /**
     * Kept in a field so that onDestroy can remove this same instance.
     */
    private final Runnable navigationTask = () -> navigateToNext();
    /**
     * Created on the main thread and bound to its looper, so navigateToNext runs on the UI thread.
     */
    private final Handler handler = new Handler();

    private void navigateToNext() {
        Intent redirectIntent;
        UserPreferences preferences = new UserPreferences(this);
        if (preferences.isLogged()) {
            redirectIntent = new Intent(this, MainActivity.class);
        } else {
            redirectIntent = new Intent(this, LoginActivity.class);
        }
        startActivity(redirectIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            handler.postDelayed(navigationTask, 1500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay opens no next screen.
        handler.removeCallbacks(navigationTask);
    }
}
