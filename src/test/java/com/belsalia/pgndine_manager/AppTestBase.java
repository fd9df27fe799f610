package com.belsalia.pgndine_manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.orders2.UserPreferences;
import restaurant.api.RestaurantApiServer;

/**
 * Runs each test against the API replacement, loaded fresh from the test data file.
 */
public abstract class AppTestBase {
    protected RestaurantApiServer server;

    @Before
    public void startServer() throws IOException {
        server = RestaurantApiServer.start("src/test/resources/test-data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what a good login of restaurant 7 stores. */
    protected static void logIn() {
        UserPreferences preferences = new UserPreferences(context());
        preferences.setRestaurantId("7");
        preferences.setLogged(true);
    }

    /** Idles the main looper until the condition holds, so that answers from the server arrive. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
