/*
 * Robolectric tests of the dashboard, logged in as restaurant 7 against the local API replacement.
 * Each test builds MainActivity and uses await until the server's answers have been handled on the
 * main looper. When rows are checked, the test lays the RecyclerView out by hand so its rows exist
 * as child views. The tests cover fragment switching from the bottom navigation, the content of
 * each order row, reloads by swipe refresh and by the NewOrder broadcast, and the order-control
 * bottom sheet with its two checkboxes.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.order.DashboardFragment;
import app.order.HistoryFragment;
import app.order.SettingsFragment;
import app.orders2.OrderItem;
import app.orders2.OrderViewHolder;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    /**
     * logIn stores restaurant 7 and the logged flag before the activity is built and set up.
     */
    private MainActivity main() {
        logIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recycle_view);
    }

    /**
     * The fragment now in the R.id.content container, which the bottom navigation replaces.
     */
    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void bottomNavigationSwapsTheFragmentsInContent() {
        MainActivity activity = main();
        assertTrue(content(activity) instanceof DashboardFragment);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_history);
        // Idling runs the posted fragment transaction, so the container holds the new fragment
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof HistoryFragment);
        navigation.setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof SettingsFragment);
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(activity) instanceof DashboardFragment);
    }

    @Test
    public void listsTheOpenOrdersWithTheirDetailsAndTimeLeft() throws Exception {
        // Moves order 503's pickup one minute into the past, so its row, the third, shows "0 min"
        // in the last check.
        server.order("503").put("pickupMillis", System.currentTimeMillis() - 60000);
        MainActivity activity = main();
        RecyclerView list = list(activity);
        // The test data holds three open orders. Waiting on the count lets the server's answer
        // arrive first.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getChildAt(0);
        assertEquals("501", ((TextView) first.findViewById(R.id.id)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.date_time)).getText().toString().contains("\nPT: "));
        assertEquals("Ann Lee", ((TextView) first.findViewById(R.id.customer)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.advance).getVisibility());
        String left = ((TextView) first.findViewById(R.id.remainTime)).getText().toString();
        // Accepts 28 to 30 so the check does not hang on the exact moment it runs.
        assertTrue(left, left.matches("(28|29|30) min"));
        assertTrue(((ProgressBar) first.findViewById(R.id.remainTimeCircle)).getProgress() > 90);
        View asap = list.getChildAt(1);
        // The second row is an ASAP delivery order. It has no countdown, so its time-left text is
        // INVISIBLE.
        assertTrue(((TextView) asap.findViewById(R.id.date_time)).getText().toString().endsWith("PT: ASAP"));
        assertEquals(View.INVISIBLE, asap.findViewById(R.id.remainTime).getVisibility());
        assertEquals(R.drawable.icon_pickup, iconOf(first));
        assertEquals(R.drawable.icon_delivery, iconOf(asap));
        assertEquals("0 min", ((TextView) list.getChildAt(2).findViewById(R.id.remainTime)).getText().toString());

        // A row taken over by an order with no "PT:" in its time and no customer.
        OrderItem plain = new OrderItem();
        // An order with only an id and a time checks that bind copes with a time lacking "PT:" and
        // with no customer. The time is shown whole and the customer as empty text.
        plain.setOrderId("510");
        plain.setOrderTime("03/07 9PM");
        ((OrderViewHolder) list.getChildViewHolder(first)).bind(plain);
        assertEquals("03/07 9PM", ((TextView) first.findViewById(R.id.date_time)).getText().toString());
        assertEquals("", ((TextView) first.findViewById(R.id.customer)).getText().toString());
    }

    private static int iconOf(View row) {
        // The resource id the row's icon was created from, as recorded by Robolectric's shadow
        // drawable.
        return shadowOf(((ImageView) row.findViewById(R.id.order_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pullToRefreshAndANewOrderBroadcastReloadTheList() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = list(activity);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Counts the Timer threads now, so the teardown at the end can expect fewer.
        long timers = timerThreads();
        // Status 1 puts order 509 among the open orders. The broadcast alone triggers the reload,
        // and the list grows to four rows.
        server.order("509").put("status", 1);
        activity.sendBroadcast(new Intent("NewOrder"));
        await(() -> list.getAdapter().getItemCount() == 4);

        // Status 3 takes order 503 out of the open list, which the manual refresh then shows as
        // three rows.
        server.order("503").put("status", 3);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.order_layout);
        ((DashboardFragment) content(activity)).onRefresh();
        assertTrue(refresh.isRefreshing());
        await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(refresh.isRefreshing());

        // Each list's one-second timer ends with the list, and the last one with the screen.
        controller.pause().stop().destroy();
        // Timer threads end on their own after cancel, so the count is awaited rather than checked
        // once.
        await(() -> timerThreads() < timers);
    }

    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" plus a number by default, so this counts the
        // timers alive in the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void orderControlShowsTheServersValuesAndAClickSendsBoth() throws Exception {
        MainActivity activity = main();
        View sheet = activity.findViewById(R.id.bottom_sheet);
        CheckBox delivery = activity.findViewById(R.id.chkDelivery);
        CheckBox pickup = activity.findViewById(R.id.chkPickup);
        // The sheet becomes visible only after the server's order-control answer arrives.
        await(() -> sheet.getVisibility() == View.VISIBLE);
        assertTrue(delivery.isChecked());
        assertFalse(pickup.isChecked());

        // Checking pickup sends both values, so deliveryOn must still be true next to the new
        // pickUpOn.
        pickup.performClick();
        await(() -> server.restaurant("7").optBoolean("pickUpOn"));
        assertTrue(server.restaurant("7").optBoolean("deliveryOn"));

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // A click toggles the sheet between collapsed and expanded. Idling one second lets the
        // settle animation finish before the state is read.
        sheet.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        sheet.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
    }
}
