/*
 * Tests of the order detail screen, reached through open. open taps a dashboard row, starts
 * OrderActivity with the intent that tap produced and waits for the food total, a sign the details
 * have arrived. The tests cover the shown items and totals, and the acknowledge dialog and
 * checkpoint button that step the order's status on the server. They also cover leaving an
 * unacknowledged order, the pickup-time dialog with its quick buttons and spinner, the ASAP base
 * time and printing. RecordingPrintManager stands in for PrintManager so the print adapter can be
 * driven by hand.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.belsalia.pgndine_manager.models.CustomSpinner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.orders2.Base64PdfPrintAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrderActivityTest.RecordingPrintManager.class)
public class OrderActivityTest extends AppTestBase {

    /** Keeps the adapter handed to PrintManager, as no print spooler runs here. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so the test can read the adapter after the activity has handed it over.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // With no print spooler there is no PrintJob, so null is returned.
            return null;
        }
    }

    /** Opens the order at that list position from the dashboard, as a tap does. */
    private OrderActivity open(int position) {
        // The dashboard activity from tapOrder is used only for the intent its tap started.
        Intent intent = shadowOf(tapOrder(position)).getNextStartedActivity();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // An empty food total means the order's details have not arrived yet.
        await(() -> text(activity, R.id.food_total).length() > 0);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(OrderActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static long minutes(String dateTime) throws Exception {
        // Parses a MM/dd/yyyy date and an hh:mma time joined by a space into epoch millis in the
        // default time zone. That lets minute offsets be compared as numbers.
        return new SimpleDateFormat("MM/dd/yyyy hh:mma", Locale.getDefault()).parse(dateTime).getTime();
    }

    @Test
    public void showsItemsChoicesAddOnsTotalsCustomerAndPickup() {
        OrderActivity activity = open(0);
        assertEquals("Order #501", activity.getSupportActionBar().getTitle().toString());
        // $11.50 is the item amount 9.00 (2 × 4.50) plus the add-on amount 2.50.
        assertEquals("$11.50", text(activity, R.id.food_total));
        assertEquals("Customer : Ann Lee", text(activity, R.id.customer));
        assertEquals("Ring twice", text(activity, R.id.rest_instruction));
        assertTrue(text(activity, R.id.pickup_time).startsWith(activity.getString(R.string.pick_time)));
        // The pickup date is the server's pickupMillis formatted as MM/dd/yyyy in the default time
        // zone.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(server.order("501").optLong("pickupMillis")),
                text(activity, R.id.pickup_date));

        RecyclerView items = activity.findViewById(R.id.item_list);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        View row = items.getChildAt(0);
        assertEquals("Soup", text(row, R.id.txtname));
        assertEquals("2", text(row, R.id.txtqty));
        assertEquals("$4.50", text(row, R.id.price));
        assertEquals("$9.00", text(row, R.id.amount));
        // The item's two choices are joined with a line break.
        assertEquals("Large\nSpicy", text(row, R.id.txtchoices));
        assertEquals("Bread", text(row, R.id.txtaddOn));
        assertEquals("$1.25", text(row, R.id.addOn_price));
        // The add-on amount is its price times the item quantity: 1.25 × 2 = 2.50.
        assertEquals("$2.50", text(row, R.id.addOn_amount));
        assertEquals("Ann", text(row, R.id.txtuser));
        assertEquals("Hot", text(row, R.id.txtnote));
        View quantity = row.findViewById(R.id.txtqty);
        // Drawing the quantity view must leave no layout request pending.
        quantity.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertFalse(quantity.isLayoutRequested());

        View fab = activity.findViewById(R.id.fab);
        // Made visible first so the click can be seen hiding it. The click leaves it INVISIBLE,
        // not GONE.
        fab.setVisibility(View.VISIBLE);
        fab.performClick();
        assertEquals(View.INVISIBLE, fab.getVisibility());
    }

    @Test
    public void acknowledgingAndTheCheckpointMoveTheOrderOnUntilItsScreenCloses() {
        OrderActivity activity = open(0);
        Button checkpoint = activity.findViewById(R.id.chkpoint);
        // A new order starts at the Order In step, with that step's color.
        assertEquals("Order In", checkpoint.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_order_in),
                ((GradientDrawable) checkpoint.getBackground()).getColor().getDefaultColor());

        // Yes in the acknowledge dialog sets status 1 on the server and moves the button to
        // Cooking with its color.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> checkpoint.getText().toString().equals("Cooking"));
        assertEquals(1, server.order("501").optInt("status"));
        assertEquals(ContextCompat.getColor(activity, R.color.color_food_ready),
                ((GradientDrawable) checkpoint.getBackground()).getColor().getDefaultColor());

        // Each click advances one step: Cooking to Ready, then Ready sets status 3 and finishes
        // the screen.
        checkpoint.performClick();
        await(() -> checkpoint.getText().toString().equals("Ready"));
        checkpoint.performClick();
        await(activity::isFinishing);
        assertEquals(3, server.order("501").optInt("status"));
    }

    @Test
    public void leavingAnUnacknowledgedOrderAsksAndYesMovesItOn() {
        OrderActivity activity = open(0);
        // No leaves the order unacknowledged, so back asks for confirmation instead of closing.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.onBackPressed();
        AlertDialog confirm = dialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The status update arrives after the screen has begun finishing, so it is awaited.
        await(() -> server.order("501").optInt("status") == 1);

        // Order 501 now has status 1, so no acknowledge dialog shows and back closes at once.
        OrderActivity other = open(0);
        assertFalse(dialog().isShowing());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void quickButtonsAndTheSpinnerOffsetThePickupTimeAndConfirmSendsIt() throws Exception {
        // Ten o'clock today keeps the offsets below, up to 30 minutes, on the same date.
        server.order("503").put("pickupMillis", todayAt(10));
        OrderActivity activity = open(2);
        String date = text(activity, R.id.pickup_date);
        String base = new SimpleDateFormat("hh:mma", Locale.getDefault())
                .format(server.order("503").optLong("pickupMillis"));
        activity.findViewById(R.id.change_time).performClick();
        // Lets the dialog finish showing before its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View time = dialog().findViewById(R.id.new_time).getRootView();
        assertEquals(base, text(time, R.id.new_time));
        // Confirm stays disabled until an offset is chosen.
        assertFalse(time.findViewById(R.id.confirm).isEnabled());
        time.findViewById(R.id.twenty).performClick();
        // Each quick button adds to the base time, not to the time now shown. Twenty then ten
        // gives base + 10 minutes, not base + 30.
        assertEquals(minutes(date + " " + base) + 20 * 60000L, minutes(date + " " + text(time, R.id.new_time)));
        time.findViewById(R.id.ten).performClick();
        assertEquals(minutes(date + " " + base) + 10 * 60000L, minutes(date + " " + text(time, R.id.new_time)));
        // The selected quick button gets white text and the others go back to the accent color.
        assertEquals(Color.WHITE, ((TextView) time.findViewById(R.id.ten)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent),
                ((TextView) time.findViewById(R.id.twenty)).getCurrentTextColor());

        Spinner spinner = time.findViewById(R.id.spinner);
        // Position 6 adds 30 minutes, and the hint shows the chosen value.
        spinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(minutes(date + " " + base) + 30 * 60000L, minutes(date + " " + text(time, R.id.new_time)));
        assertTrue(text(time, R.id.spinner_hint).startsWith("30"));
        // Position 3 means 15 minutes, the same as a quick button. The dialog selects that button,
        // puts the spinner back to position 0 and resets the hint to Other.
        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(minutes(date + " " + base) + 15 * 60000L, minutes(date + " " + text(time, R.id.new_time)));
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(Color.WHITE, ((TextView) time.findViewById(R.id.fifteen)).getCurrentTextColor());
        assertEquals("Other", text(time, R.id.spinner_hint));

        // A CustomSpinner with no listener must take a selection without failing.
        CustomSpinner unheard = new CustomSpinner(activity, Robolectric.buildAttributeSet().build());
        unheard.setAdapter(spinner.getAdapter());
        unheard.setSelection(0);

        String chosen = text(time, R.id.new_time);
        time.findViewById(R.id.confirm).performClick();
        // The pickup line ends with the confirmed time once the server has answered.
        await(() -> text(activity, R.id.pickup_time).endsWith(chosen));
        // The server stored the chosen minute on the shown date.
        assertEquals(minutes(date + " " + chosen), server.order("503").optLong("pickupMillis"));
    }

    @Test
    public void anAsapOrderAsksTheServerForTheBaseTimeFirst() throws Exception {
        long before = System.currentTimeMillis();
        OrderActivity activity = open(1);
        // An ASAP order opens the time dialog only after the server returns its base time.
        await(() -> dialog() != null && dialog().findViewById(R.id.new_time) != null);
        long after = System.currentTimeMillis();
        String shown = ((TextView) dialog().findViewById(R.id.new_time)).getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("hh:mma", Locale.getDefault());
        // The base time is now plus 15 minutes. Checking both ends of the wait allows for a minute
        // boundary falling in between.
        assertTrue(shown, shown.equals(format.format(before + 15 * 60000L)) || shown.equals(format.format(after + 15 * 60000L)));

        // After cancel, the latest dialog is one with a positive button, and it is still showing.
        dialog().findViewById(R.id.cancel).performClick();
        assertNotNull(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void printHandsTheServersPdfToPrintManager() throws Exception {
        OrderActivity activity = open(2);
        // Selecting the print item fetches the order's PDF from the server and then hands an
        // adapter to PrintManager.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.print));
        await(() -> RecordingPrintManager.adapter != null);

        File file = File.createTempFile("order", ".pdf");
        ParcelFileDescriptor out = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
        boolean[] written = new boolean[1];
        // onLayout is called first, as the print framework calls it. Its callback overrides
        // nothing.
        RecordingPrintManager.adapter.onLayout(null, null, new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() { }, new Bundle());
        // The flag records that onWrite reported success through its callback.
        RecordingPrintManager.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = true;
                    }
                });
        // ISO-8859-1 maps each byte to one char, so the PDF markers can be matched as text.
        String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(written[0]);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("503"));
        assertTrue(pdf.trim().endsWith("%%EOF"));

        boolean[] failed = new boolean[1];
        // A Base64PdfPrintAdapter given "12345" as its data must report a failed write.
        new Base64PdfPrintAdapter("503", "12345").onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY), new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failed[0] = true;
                    }
                });
        assertTrue(failed[0]);
    }
}
