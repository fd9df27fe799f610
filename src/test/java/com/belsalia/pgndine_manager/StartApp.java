/*
 * Starts the restaurant server first so the screens have something to query, then waits out the
 * splash. It builds whichever activity the splash launched, from that same intent, and prints its
 * visible text. The server is stopped in finally even if a step throws.
 */
package com.belsalia.pgndine_manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import restaurant.api.RestaurantApiServer;

/**
 * The start: Robolectric hosts the app. Starts the API replacement, opens SplashActivity, lets the
 * 1.5 s splash pass and prints the screen that opened. Not a test; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data file comes from the data system property, or else the bundled default.
        RestaurantApiServer server = RestaurantApiServer.start(System.getProperty("data", "stubs/restaurant-data.json"));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Passing the intent on keeps its extras for the new screen.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Opened " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * A hidden view skips its whole subtree. A text view prints its text, or its hint in brackets
     * when the text is empty, and only view groups are descended into.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
