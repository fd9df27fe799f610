/*
 * Tests of the history and settings tabs and of log out. Most start from tab, which logs in as
 * restaurant 7, builds MainActivity and selects a bottom navigation item. History checks the row
 * for today's finished order, opening it, the two date pickers and search. Settings checks the
 * version text, the delivery and pickup checkboxes, the support call, the hidden switches for
 * restaurant 8, and what log out removes from the server, the notifications and the preferences.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.order.HistoryFragment;
import app.orders2.OrderItem;
import app.orders2.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class HistorySettingsTest extends AppTestBase {

    private MainActivity tab(int item) {
        logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Runs the fragment transaction that the selection posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Drives a date picker as a user would. The button opens a DatePickerDialog, found by its tag,
     * a day is chosen and OK commits it. Months are zero-based, so month 0 is January.
     */
    private static void pick(MainActivity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Pick the Date");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsTodaysFinishedOrdersSearchesPickedDatesAndOpensOne() {
        MainActivity activity = tab(R.id.navigation_history);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        await(() -> list.getAdapter() != null);
        // The test data holds one finished order for today, 509.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("509", text(row, R.id.id));
        assertEquals("$15.00", text(row, R.id.amount));
        // The row's date matches the to-date text shown above the list.
        assertEquals(text(activity.findViewById(R.id.content), R.id.to_date), text(row, R.id.date));
        row.performClick();
        // The tap starts OrderActivity with the whole order as a Serializable extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("509", ((OrderItem) open.getSerializableExtra("order")).getOrderId());

        // Picks 01/01/2020 to 01/02/2020, shown as MM/dd/yyyy.
        pick(activity, R.id.from_date, 2020, 0, 1);
        pick(activity, R.id.to_date, 2020, 0, 2);
        assertEquals("01/01/2020", text(activity.findViewById(R.id.content), R.id.from_date));
        assertEquals("01/02/2020", text(activity.findViewById(R.id.content), R.id.to_date));
        // Picking a date clears the list's adapter until search runs again.
        assertNull(list.getAdapter());
        activity.findViewById(R.id.search).performClick();
        await(() -> list.getAdapter() != null);
        // No orders fall in that range, so the search gives an empty list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithABadDateSaysSo() throws Exception {
        MainActivity activity = tab(R.id.navigation_history);
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // fromDate is private, so reflection sets it to text that is not a date. The search then
        // rejects it with a toast.
        Field from = HistoryFragment.class.getDeclaredField("fromDate");
        from.setAccessible(true);
        from.set(history, "from");
        activity.findViewById(R.id.search).performClick();
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowTheVersionSwitchDeliveryAndDialSupport() {
        MainActivity activity = tab(R.id.navigation_settings);
        CheckBox delivery = activity.findViewById(R.id.chkDelivery);
        // The checkboxes show once the server's order-control values arrive.
        await(() -> delivery.getVisibility() == View.VISIBLE);
        assertEquals("v1.3.8", text(activity.findViewById(R.id.content), R.id.version));
        assertTrue(delivery.isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.chkPickup)).isChecked());
        // Unchecking delivery sends false, which the server stores as deliveryOn.
        delivery.performClick();
        await(() -> !server.restaurant("7").optBoolean("deliveryOn"));
        assertFalse(delivery.isChecked());

        // ACTION_DIAL with a tel: URI only opens the dialer and needs no call permission.
        activity.findViewById(R.id.call_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));
    }

    @Test
    public void withoutOrderControlTheSwitchesAreHidden() {
        logIn();
        // Restaurant 8 has no order control, so the dashboard sheet and the settings switches stay
        // hidden.
        new UserPreferences(context()).setRestaurantId("8");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until order_layout has been placed below the top, a sign the dashboard's layout
        // has settled.
        await(() -> activity.findViewById(R.id.order_layout).getTop() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_sheet).getVisibility());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        View progress = activity.findViewById(R.id.content).findViewById(R.id.progressBar);
        // The progress bar hides when the settings request has finished, and only then is the
        // switches' visibility final.
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.block_orders).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chkDelivery).getVisibility());
    }

    @Test
    public void logOutForgetsTheDeviceClearsEverythingAndReturnsToLogin() {
        // Registers this device's messaging token with restaurant 7, so log out can be seen
        // removing it.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        server.restaurant("7").optJSONArray("devices").put(token);
        MainActivity activity = tab(R.id.navigation_settings);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // A posted notification that log out must cancel.
        notifications.notify(5, new android.app.Notification());
        activity.findViewById(R.id.log_out).performClick();
        await(activity::isFinishing);
        assertFalse(server.devices("7").contains(token));
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(new UserPreferences(activity).isLogged());
        // Log out leaves an empty restaurant id, not just a cleared logged flag.
        assertEquals("", new UserPreferences(activity).getRestaurantId());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
