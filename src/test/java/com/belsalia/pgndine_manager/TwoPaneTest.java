/*
 * Runs MainActivity on a large-screen configuration so an order's details open in
 * item_detail_container beside the order list. Each test logs in, builds the activity and waits
 * for the pane to fill. Tests change order records on the server before or during the run to set
 * statuses and pickup times. Dialogs are answered through ShadowDialog.getLatestDialog. Results
 * are read from the action bar title, the food total and checkpoint texts, and the status and
 * pickupMillis the server stores.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w960dp-h600dp")
public class TwoPaneTest extends AppTestBase {

    private MainActivity main() {
        logIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(MainActivity activity) {
        // String.valueOf turns a missing title into "null" instead of throwing, so await
        // conditions can compare it before any title is set.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    private static String foodTotal(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.food_total)).getText().toString();
    }

    @Test
    public void theFirstOrderOpensBesideTheListAndMovingOffItUnacknowledgedAsksFirst() throws Exception {
        // Marking 503 unacknowledged as well means that leaving it later also asks for
        // confirmation.
        server.order("503").put("status", 0);
        MainActivity activity = main();
        // food_total is null until the detail pane is inflated, hence the null check before its
        // text is read.
        await(() -> activity.findViewById(R.id.food_total) != null && foodTotal(activity).length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_detail_container).getVisibility());
        assertEquals("Order #501", title(activity));
        assertEquals("$11.50", foodTotal(activity));
        // The first order, 501, has status 0 and shows "Order In"; answering No to the dialog
        // leaves it at 0.
        assertEquals("Order In", ((TextView) activity.findViewById(R.id.chkpoint)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Row 2 is order 503. Leaving the unacknowledged 501 raises a confirm dialog, and the
        // server still holds status 0 until Yes is clicked. After that 501 is at 1 and the pane
        // shows 503 at $6.00.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, server.order("501").optInt("status"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> title(activity).equals("Order #503") && foodTotal(activity).equals("$6.00"));
        assertEquals(1, server.order("501").optInt("status"));

        // Another device closes 502, so the answer is shorter than the old selection's position.
        server.order("502").put("status", 3);
        // With 502 at status 3 the open list drops to two rows, while the old selection was at
        // position 2. Choosing row 0 and confirming acknowledges 503 and opens 501.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> title(activity).equals("Order #501") && list.getAdapter().getItemCount() == 2);
        assertEquals(1, server.order("503").optInt("status"));
    }

    @Test
    public void acknowledgingInThePaneRefreshesTheListAndTheButton() {
        MainActivity activity = main();
        // Yes on the first-order dialog acknowledges 501, which the pane then shows as "Cooking"
        // while keeping 501 open.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.findViewById(R.id.chkpoint) != null
                && ((TextView) activity.findViewById(R.id.chkpoint)).getText().toString().equals("Cooking"));
        assertEquals(1, server.order("501").optInt("status"));
        assertEquals("Order #501", title(activity));
    }

    @Test
    public void answeringNoOpensTheOtherOrderWhoseTimeChangeIsSentFromThePane() throws Exception {
        // Gives 503 a set pickupMillis before loading, so its detail has a concrete date and time
        // to change.
        server.order("503").put("pickupMillis", todayAt(10));
        MainActivity activity = main();
        await(() -> activity.findViewById(R.id.food_total) != null && foodTotal(activity).length() > 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ((RecyclerView) activity.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Answering No both times still opens 503, and 501 stays at status 0.
        await(() -> foodTotal(activity).equals("$6.00"));
        assertEquals(0, server.order("501").optInt("status"));

        activity.findViewById(R.id.change_time).performClick();
        // Lets the change-time dialog appear before its buttons are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.five).performClick();
        String chosen = ((TextView) dialog.findViewById(R.id.new_time)).getText().toString();
        // The current pane is kept so the test can recognise when the list's reload replaces it.
        Fragment pane = activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        dialog.findViewById(R.id.confirm).performClick();
        await(() -> ((TextView) activity.findViewById(R.id.pickup_time)).getText().toString().endsWith(chosen));
        String date = ((TextView) activity.findViewById(R.id.pickup_date)).getText().toString();
        // The expected value joins the shown date with the chosen time in the default locale and
        // zone, and it must equal what the server stored.
        long sent = new SimpleDateFormat("MM/dd/yyyy hh:mma", Locale.getDefault()).parse(date + " " + chosen).getTime();
        assertEquals(sent, server.order("503").optLong("pickupMillis"));

        // The list reloads and opens the order again; leaving it while its next change is on its
        // way drops the answer.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container) != pane
                && foodTotal(activity).equals("$6.00"));
        activity.findViewById(R.id.change_time).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ten).performClick();
        // The server answers each request inside synchronized(this), so holding its lock here
        // keeps the second time change unanswered until 501 is open in the pane again.
        synchronized (server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            ((RecyclerView) activity.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        // The server must record a time ten minutes past the first change, that is sent + 600000
        // ms.
        await(() -> server.order("503").optLong("pickupMillis") == sent + 10 * 60000L && foodTotal(activity).equals("$11.50"));
        // The pause and idle let the late answer reach the main thread; the title still reading
        // "Order #501" confirms the answer did not bring 503 back.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Order #501", title(activity));
    }

    @Test
    public void historyOpensItsFirstOrderBesideTheList() {
        MainActivity activity = main();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_history);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> activity.findViewById(R.id.food_total) != null && foodTotal(activity).length() > 0);
        assertEquals("Order #509", title(activity));
        assertEquals("$15.00", foodTotal(activity));
        assertTrue(activity.findViewById(R.id.item_detail_container).isShown());
    }
}
