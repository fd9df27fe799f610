/*
 * Tests of error handling against the API replacement. Restaurant 99 and order 999 are unknown
 * there, so it refuses them, and the app shows the server's text as a toast. Stopping the server
 * makes every connection fail, which the app reports as data not available.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.orders2.OrderItem;
import app.orders2.UserPreferences;

/** What the screens show when the server refuses a request (400) or cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class FailuresTest extends AppTestBase {

    private static MainActivity mainOf(String restaurantId) {
        logIn();
        // Runs after logIn, so this id replaces the 7 that logIn stored.
        new UserPreferences(context()).setRestaurantId(restaurantId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aRefusedRequestShowsTheServersTextAndLogOutStillEnds() {
        MainActivity activity = mainOf("99");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown restaurant 99", ShadowToast.getTextOfLatestToast());
        // After the refusal the list still gets an adapter, with no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        OrderItem unknown = new OrderItem();
        unknown.setOrderId("999");
        unknown.setOrderTime("01/01/2024 PT:10:00AM");
        // Cleared so the await below waits for the order screen's own toast, not the one already
        // shown.
        ShadowToast.reset();
        // OrderActivity reads the order from the "order" extra. Order 999 is unknown to the
        // server.
        Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("order", unknown)).setup();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown order 999", ShadowToast.getTextOfLatestToast());

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.log_out).performClick();
        // Log out still completes for a refused restaurant: the activity finishes and the logged
        // flag is cleared.
        await(activity::isFinishing);
        assertFalse(new UserPreferences(activity).isLogged());
    }

    @Test
    public void anUnreachableServerGivesDataNotAvailableAndStopsTheRefresh() {
        // Stopped before the activity is built, so its first request fails with status -1.
        server.stop();
        MainActivity activity = mainOf("7");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.order_layout);
        // The refresh indicator stopping shows that a failed request still hides it.
        await(() -> !refresh.isRefreshing());
        assertEquals(activity.getString(R.string.data_not_available), ShadowToast.getTextOfLatestToast());

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        activity.findViewById(R.id.log_out).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.data_not_available), ShadowToast.getTextOfLatestToast());
        // With the server gone, log out shows the same toast and the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
