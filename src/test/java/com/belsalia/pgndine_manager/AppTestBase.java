package com.belsalia.pgndine_manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.orders2.UserPreferences;
import restaurant.api.RestaurantApiServer;

/**
 * Runs each test against the API replacement, loaded fresh from the test data file.
 */
public abstract class AppTestBase {
    /**
     * A new server for each test, so changes one test makes to the data do not reach the next.
     */
    protected RestaurantApiServer server;

    @Before
    public void startServer() throws IOException {
        // A relative path, so tests must run with the module directory as the working directory.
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

    /** Today at that hour, so that a few minutes on stay on the same day. */
    protected static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Taps the order at that position of the dashboard's list, logged in as restaurant 7. */
    protected static MainActivity tapOrder(int position) {
        logIn();
        // setup runs create, start and resume, so the dashboard's first request has already gone
        // out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle_view);
        // The test data has three open orders. A RecyclerView makes its rows only when measured
        // and laid out.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The position must be one of the laid-out rows, or the holder is null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return main;
    }

    /** Idles the main looper until the condition holds, so that answers from the server arrive. */
    protected static void await(BooleanSupplier condition) {
        // Uses the wall clock because the server answers on other threads, which idling the looper
        // does not move on.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks posted to the main thread, ApiRequest deliveries among them.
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
