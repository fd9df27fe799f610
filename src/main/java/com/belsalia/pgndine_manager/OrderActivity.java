/*
 * Shows one restaurant order fetched from the server and lets staff move it to its next status,
 * change its pickup time, print it and acknowledge it. Each server call goes through ApiRequest
 * with a callback, and every callback branches on the shared static ApiResponse.statusCode: 200 is
 * handled, 400 shows the body as a toast, and anything else shows a generic message. When the
 * screen opens it loads the order details, then for an unviewed order (status 0) it asks for an
 * acknowledgement. An ASAP order first gets a server ASAP time and a pickup-time dialog. The time
 * dialog's buttons and spinner share a few flag fields, so the order of flag changes and spinner
 * resets matters.
 */
package com.belsalia.pgndine_manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belsalia.pgndine_manager.models.TimeButton;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import network.ApiRequest;
import network.ApiResponse;

import app.orders.FoodItemAdapter;

import app.orders2.DateFormatter;
import app.orders2.OrderInfo;
import app.orders2.OrderItem;
import app.orders2.PriceFormatter;
import app.orders2.UserPreferences;
import app.orders2.Base64PdfPrintAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order to show comes from the launching intent's serializable "order" extra, and the boolean
 * "showAction" extra decides whether the status and change-time buttons appear.
 */
public class OrderActivity extends BaseActivity {

    private ProgressBar progressBar;

    private RecyclerView itemList;

    private TextView restInstruction;

    private LinearLayout restInsLayout;

    private TextView foodTotal;

    private TextView pickupTime;

    private FloatingActionButton scrollButton;

    private Button checkpointButton;

    private TextView orderComplete;

    private TextView customerLabel;

    private TextView pickupDate;

    /**
     * Cleared the first time the list scrolls while more content remains below, so the scroll-down
     * button is revealed at most once per screen.
     */
    private boolean showScrollButton = true;

    /**
     * Replaced by a freshly parsed order whenever a status change response still lists this
     * order's id.
     */
    private OrderItem currentOrder = null;

    private UserPreferences restaurantInfo;

    /**
     * Null until the order details arrive, which is why the scroll button's click checks it before
     * scrolling.
     */
    private FoodItemAdapter itemAdapter;

    /**
     * Set to false just before code resets the spinner to position 0 itself, so the spinner
     * callback that follows only sets it back to true and does not recompute the time.
     */
    boolean timeChangeEnabled = true;

    /**
     * True until the spinner's first selection callback after its adapter is attached; that
     * callback is ignored.
     */
    boolean initialSpinnerEvent = true;

    /**
     * Base pickup time used by the dialog's minute buttons: the text after "PT:" in the order time
     * for scheduled orders, the server ASAP time for ASAP orders, and the confirmed new time after
     * a successful update.
     */
    String pickupTimeValue = "";

    /**
     * These dialog views are looked up again each time the pickup-time dialog opens, so the fields
     * always refer to the most recent dialog.
     */
    TimeButton fiveMinButton;

    TimeButton tenMinButton;

    TimeButton fifteenMinButton;

    TimeButton twentyMinButton;

    TimeButton twentyFiveMinButton;

    TimeButton spinnerHint;

    Spinner timeSpinner;

    TextView newTimeView;

    Button confirmButton;

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // The shadow view stays visible only below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.gradientShadow).setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        restaurantInfo = new UserPreferences(this);

        progressBar = findViewById(R.id.progressBar);
        itemList = findViewById(R.id.item_list);
        restInstruction = findViewById(R.id.rest_instruction);
        restInsLayout = findViewById(R.id.restins_layout);
        foodTotal = findViewById(R.id.food_total);
        pickupTime = findViewById(R.id.pickup_time);
        scrollButton = findViewById(R.id.fab);
        checkpointButton = findViewById(R.id.chkpoint);
        orderComplete = findViewById(R.id.order_complete);
        customerLabel = findViewById(R.id.customer);
        pickupDate = findViewById(R.id.pickup_date);
        Button changeTime = findViewById(R.id.change_time);

        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(OrderActivity.this));


        // The order's id sets the title and is sent with every request this screen makes.
        currentOrder = (OrderItem)getIntent().getExtras().getSerializable("order");
        getSupportActionBar().setTitle("Order #"+currentOrder.getOrderId());

        if (getIntent().getBooleanExtra("showAction", false)) {
            updateCheckpointButton();
            changeTime.setVisibility(View.VISIBLE);
        }

        // For a scheduled order the text after "PT:" becomes the base time; for an order time
        // "...PT:07:30PM" pickupTimeValue becomes "07:30PM". Without "PT:" it stays empty.
        if (!currentOrder.isAsap()
                && currentOrder.getOrderTime().contains("PT:")) {
            pickupTimeValue = currentOrder.getOrderTime().split("PT:")[1];
        }

        loadOrderView();

        scrollButton.setOnClickListener(v -> {
            // SNAP_TO_START aligns the target row with the top of the list.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(OrderActivity.this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            if (itemAdapter != null) {
                // The target is the adapter's item count, the position just past the last item, so
                // the list scrolls to its end before the button hides.
                smoothScroller.setTargetPosition(itemAdapter.getItemCount());
                itemList.getLayoutManager().startSmoothScroll(smoothScroller);
                scrollButton.setVisibility(View.INVISIBLE);
            }

        });

        itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (showScrollButton && itemList.canScrollVertically(1)) {
                    showScrollButton = false;
                    scrollButton.setVisibility(View.VISIBLE);
                }
            }

        });

        checkpointButton.setOnClickListener(this::onCheckpointClick);

        changeTime.setOnClickListener(this::onChangeTimeClick);

    }

    private void onChangeTimeClick(View v) {
        // ASAP orders have no fixed time to adjust from, so the server's current ASAP time is
        // fetched first and the dialog opens from its response; false means no acknowledgement
        // prompt follows.
        if (currentOrder.isAsap()) {
            fetchAsapTime(false);
        }
        else {
            showPickupTimeDialog(false);
        }
    }

    private void onCheckpointClick(View v) {
        advanceOrderStatus(currentOrder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            confirmExit();
            return true;
        }
        else if (id == R.id.print) {
            printOrder();
        }

        return super.onOptionsItemSelected(item);
    }

    private void confirmExit() {
        // Only an order still at status 0 asks whether it reached the POS system. Yes advances the
        // status before closing and No just closes; any other status closes at once.
        if (currentOrder.getStatus()==0) {
            AlertDialog dialog = new AlertDialog.Builder(OrderActivity.this)
                    .setTitle("Confirm!")
                    .setMessage("Has this order been added to your POS system?")
                    .setPositiveButton("Yes", (dialogInterface, which) -> onConfirmYesClick(dialogInterface, which))
                    .setNegativeButton("No", (dialogInterface, which) -> onConfirmNoClick(dialogInterface, which))
                    .create();
            dialog.show();
            // The buttons can only be recolored after show(), because getButton returns them only
            // once the dialog is shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
        }
        else {
            finish();
        }
    }

    private void onConfirmYesClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        advanceOrderStatus(currentOrder);
        finish();
    }

    private void onConfirmNoClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void loadOrderView() {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", currentOrder.getOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The order id is the only parameter; the details come back to onOrderViewResponse.
        new ApiRequest(OrderActivity.this, progressBar, null, "GET", params,
                getString(R.string.BASE_URL) + getString(R.string.ORDER_VIEW),
                this::onOrderViewResponse);
    }

    private void onOrderViewResponse(String response) {
        Log.e("ORDER RESULT", response);
        try {
            switch (ApiResponse.statusCode) {
                case HttpURLConnection.HTTP_OK:
                    JSONObject orderResponse = new JSONObject(response);

                    // The customer name is shown only for pickup orders that carry one; otherwise
                    // the label is removed from the layout.
                    if (currentOrder.isPickup() && currentOrder.getCustomer()!=null) {
                        customerLabel.setText("Customer : "+currentOrder.getCustomer());
                    }
                    else {
                        customerLabel.setVisibility(View.GONE);
                    }

                    if (orderResponse.getBoolean("OrderComplete")) {
                        orderComplete.setVisibility(View.VISIBLE);
                    }

                    String pickupTimeString = orderResponse.getString("PickupTime");

                    // An "ASAP" pickup time is shown after the label without the smaller suffix
                    // that formatPickupTime applies.
                    if (pickupTimeString.equalsIgnoreCase("ASAP")) {
                        pickupTime.setText(getString(R.string.pick_time)+pickupTimeString);
                    }
                    else {
                        pickupTime.setText(formatPickupTime(pickupTimeString));
                    }

                    String pickupDateString = new DateFormatter().convertIsoDateTimeToUsDate(orderResponse.getString("DeliveryDateTime"));
                    pickupDate.setText(pickupDateString);

                    String totalString = new PriceFormatter().formatPrice(orderResponse.getDouble("FoodTotal"));
                    foodTotal.setText(totalString);

                    String specialInstructions = orderResponse.getString("RestInsForOrder");
                    // An empty instruction string hides the whole instruction block rather than
                    // showing a blank row.
                    if (specialInstructions.isEmpty()) {
                        restInsLayout.setVisibility(View.GONE);
                    }
                    else {
                        restInsLayout.setVisibility(View.VISIBLE);
                        restInstruction.setText(specialInstructions);
                    }

                    ArrayList<OrderInfo> orderInfoList = new ArrayList<>();
                    JSONArray orderItemsArray = orderResponse.getJSONArray("Items");
                    for (int idx = 0; idx < orderItemsArray.length(); ++idx) {
                        JSONObject orderItem = orderItemsArray.getJSONObject(idx);
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setItemName(orderItem.getString("ItemName"));
                        orderInfo.setQuantity(orderItem.getInt("Qty"));
                        orderInfo.setPrice(new PriceFormatter().formatPrice(orderItem.getDouble("Price")));
                        orderInfo.setTotalPrice(new PriceFormatter().formatPrice(orderItem.getDouble("TotalPrice")));
                        orderInfo.setNote(orderItem.getString("Note"));
                        orderInfo.setWhosFor(orderItem.getString("WhosFor"));

                        JSONArray jsonChoiceArray = orderItem.getJSONArray("Choices");
                        JSONArray jsonAddonArray = orderItem.getJSONArray("AdditionalItems");

                        // Choices are joined with newlines. The add-on names, prices and totals
                        // are joined in step, so line i of each string describes the same add-on;
                        // two add-ons give three strings of two lines each.
                        StringBuilder choices = new StringBuilder();
                        StringBuilder addons = new StringBuilder();
                        StringBuilder prices = new StringBuilder();
                        StringBuilder totals = new StringBuilder();

                        for (int jdx = 0; jdx < jsonChoiceArray.length(); ++jdx) {
                            JSONObject choiceObject = jsonChoiceArray.getJSONObject(jdx);
                            if (jdx > 0) {
                                choices.append("\n");
                            }
                            choices.append(choiceObject.getString("PrintName"));
                        }

                        for (int jdx = 0; jdx < jsonAddonArray.length(); ++jdx) {
                            JSONObject addonObject = jsonAddonArray.getJSONObject(jdx);
                            if (jdx > 0) {
                                addons.append("\n");
                                prices.append("\n");
                                totals.append("\n");
                            }
                            addons.append(addonObject.getString("AdditionalItemName"));
                            prices.append(new PriceFormatter().formatPrice(addonObject.getDouble("Price")));
                            totals.append(new PriceFormatter().formatPrice(addonObject.getDouble("TotalPrice")));
                        }
                        orderInfo.setChoices(choices.toString());
                        orderInfo.setAddOnNames(addons.toString());
                        orderInfo.setAddOnPrices(prices.toString());
                        orderInfo.setAddOnTotals(totals.toString());
                        orderInfoList.add(orderInfo);
                    }

                    itemAdapter = new FoodItemAdapter(orderInfoList);
                    itemList.setAdapter(itemAdapter);

                    // After the details load, an ASAP order opens the time dialog with
                    // confirmViewed true, so the acknowledgement follows that dialog. An unviewed
                    // scheduled order gets the acknowledgement straight away.
                    if (currentOrder.isAsap()) {
                        fetchAsapTime(true);
                    }
                    else {
                        if (currentOrder.getStatus()==0) {
                            showOrderViewedDialog();
                        }
                    }

                    break;

                case HttpURLConnection.HTTP_BAD_REQUEST:
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateCheckpointButton() {
        checkpointButton.setVisibility(View.VISIBLE);
        checkpointButton.setText(currentOrder.getStatusName());
        checkpointButton.setBackgroundResource(R.drawable.button_chk);
        // The cast requires the button_chk background to be a GradientDrawable so its fill can be
        // recolored by status: color_order_in at status 0, color_food_ready otherwise.
        GradientDrawable background = (GradientDrawable)checkpointButton.getBackground();
        int colorId = currentOrder.getStatus()==0? R.color.color_order_in:R.color.color_food_ready;
        background.setColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Asks the server to move the order one status forward, from status s to s + 1; the response
     * is handled by onActionResponse.
     */
    public void advanceOrderStatus(OrderItem order) {

        JSONObject params = new JSONObject();
        try {
            params.put("restaurantId", restaurantInfo.getRestaurantId());
            params.put("orderId", order.getOrderId());
            params.put("status", order.getStatus()+1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(OrderActivity.this, progressBar, null, "POST", params,
                getString(R.string.BASE_URL) + getString(R.string.ACTION),
                this::onActionResponse);
    }

    private void onActionResponse(String response) {
        Log.e("ACTION RESULT", response);
        try {
            ArrayList<OrderItem> orderList = new ArrayList<>();
            boolean orderCompleted = true;
            switch (ApiResponse.statusCode) {
                case HttpURLConnection.HTTP_OK:
                    // The response is an array of orders. This screen looks only for the entry
                    // whose id matches the current order.
                    JSONArray orderArray = new JSONArray(response);
                    for (int idx = 0; idx < orderArray.length(); ++idx) {
                        JSONObject orderItem = orderArray.getJSONObject(idx);
                        OrderItem order = new OrderItem();
                        order.setOrderId(orderItem.getString("OrderID"));
                        order.setPickup(orderItem.getBoolean("IsPickUp"));
                        order.setStatus(orderItem.getInt("RestaurantStatus"));
                        order.setStatusName(orderItem.getString("RestaurantStatusName"));
                        order.setOrderTime(orderItem.getString("OrderTime"));
                        order.setAdvanceOrder(orderItem.getBoolean("AdvanceOrder"));

                        // Orders with a fixed time get a deadline parsed from the "PT:" timestamp
                        // and the milliseconds left until it, which is negative once the deadline
                        // has passed.
                        if (!isAsapPickup(order.getOrderTime())) {
                            order.setDeadline(new DateFormatter().parsePtTimestamp(order.getOrderTime()));
                            order.setDuration(order.getDeadline() - System.currentTimeMillis());
                        }

                        // A matching id replaces currentOrder and refreshes the button text and
                        // color to the new status.
                        if (currentOrder.getOrderId().equals(order.getOrderId())) {
                            currentOrder = order;
                            updateCheckpointButton();
                            orderCompleted = false;
                        }
                        orderList.add(currentOrder);
                    }
                    // The order is no longer listed, so there is nothing left to show
                    if (orderCompleted) {
                        finish();
                    }
                    break;

                case HttpURLConnection.HTTP_BAD_REQUEST:
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showOrderViewedDialog() {
        AlertDialog dialog = new AlertDialog.Builder(OrderActivity.this)
            .setMessage("Thank you for viewing this order. By selecting the OK button below, you acknowledge receipt of the order. Tablehop Ordering will not have to call to confirm receipt of this order")
            .setPositiveButton("OK", (dialogInterface, which) -> onViewedOkClick(dialogInterface, which))
            .setNegativeButton("Cancel", (dialogInterface, which) -> onViewedCancelClick(dialogInterface, which))
            .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }

    /**
     * Cancelling still offers the acknowledgement when the dialog was opened during the first load
     * of an unviewed order.
     */
    private void onTimeDialogCancel(AlertDialog dialog, boolean confirmViewed, View view) {
        dialog.dismiss();
        if (currentOrder.getStatus() == 0 && confirmViewed) {
            showOrderViewedDialog();
        }
    }

    /**
     * OK counts as acknowledging receipt and advances the order from status 0 to 1.
     */
    private void onViewedOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        advanceOrderStatus(currentOrder);
    }

    private static void onViewedCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showPickupTimeDialog(boolean confirmViewed) {
        LayoutInflater inflater = getLayoutInflater();
        View timeDialog = inflater.inflate(R.layout.pickup_time, null);
        newTimeView = timeDialog.findViewById(R.id.new_time);
        fiveMinButton = timeDialog.findViewById(R.id.five);
        tenMinButton = timeDialog.findViewById(R.id.ten);
        fifteenMinButton = timeDialog.findViewById(R.id.fifteen);
        twentyMinButton = timeDialog.findViewById(R.id.twenty);
        twentyFiveMinButton = timeDialog.findViewById(R.id.twenty_five);
        timeSpinner = timeDialog.findViewById(R.id.spinner);
        spinnerHint = timeDialog.findViewById(R.id.spinner_hint);
        Button cancel = timeDialog.findViewById(R.id.cancel);
        confirmButton = timeDialog.findViewById(R.id.confirm);

        // Both flags are reset for each new dialog so the new spinner's attach callback is ignored
        // again.
        timeChangeEnabled = true;
        initialSpinnerEvent = true;

        newTimeView.setText(pickupTimeValue);
        List<CharSequence> times = Arrays.asList(getResources().getStringArray(R.array.adjust_times));
        ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, times) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                int selectedItemPosition = timeSpinner.getSelectedItemPosition();

                // Position 0 is never highlighted; other rows are highlighted only when they are
                // the current selection.
                if (position == 0 || position != selectedItemPosition) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                else {
                    view.setBackgroundColor(ContextCompat.getColor(OrderActivity.this, R.color.highlight));
                }
                return view;
            }
        };

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(spinnerAdapter);
        fiveMinButton.setOnClickListener(this::onFiveMinClick);

        tenMinButton.setOnClickListener(this::onTenMinClick);

        fifteenMinButton.setOnClickListener(this::onFifteenMinClick);

        twentyMinButton.setOnClickListener(this::onTwentyMinClick);

        twentyFiveMinButton.setOnClickListener(this::onTwentyFiveMinClick);

        spinnerHint.setOnClickListener(this::onSpinnerHintClick);

        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = (String)parent.getItemAtPosition(position);
                // The hint goes back to "Other" on every event; only the default branch below
                // writes a chosen value back into it.
                resetSpinnerHint(parent);
                // The first callback comes from attaching the adapter, not from the user
                if (position == 0 && !initialSpinnerEvent && timeChangeEnabled) {
                    setPickupMinutesFromNow(5);
                    fiveMinButton.setSelected(true);
                }
                else if (!initialSpinnerEvent && timeChangeEnabled) {
                    switch (Integer.parseInt(selected)) {
                        // Values 5 to 25 that match a button act like that button: the spinner
                        // returns to position 0 and the flag is lowered so the resulting callback
                        // is swallowed.
                        case 5:
                            {
                                timeSpinner.setSelection(0);
                                timeChangeEnabled = false;
                                setPickupMinutesFromNow(5);
                                fiveMinButton.setSelected(true);
                            }
                            break;
                        case 10:
                            {
                                timeSpinner.setSelection(0);
                                timeChangeEnabled = false;
                                setPickupMinutesFromNow(10);
                                tenMinButton.setSelected(true);
                            }
                                break;
                        case 15:
                            {
                                timeSpinner.setSelection(0);
                                timeChangeEnabled = false;
                                setPickupMinutesFromNow(15);
                                fifteenMinButton.setSelected(true);
                            }
                            break;
                        case 20:
                            {
                                timeSpinner.setSelection(0);
                                timeChangeEnabled = false;
                                setPickupMinutesFromNow(20);
                                twentyMinButton.setSelected(true);
                            }
                            break;
                        case 25:
                            {
                                timeSpinner.setSelection(0);
                                timeChangeEnabled = false;
                                setPickupMinutesFromNow(25);
                                twentyFiveMinButton.setSelected(true);
                            }
                            break;
                        default:
                            {
                                // Any other value adds that many minutes and shows it in the hint
                                // button instead of a minute button.
                                setPickupMinutesFromNow(Integer.parseInt(selected));
                                applySpinnerSelection(parent);
                            }
                            break;
                    }
                }
                else if (initialSpinnerEvent || !timeChangeEnabled) {
                    timeChangeEnabled = true;
                }
                initialSpinnerEvent = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(OrderActivity.this)
                .setView(timeDialog)
                .setCancelable(false)
                .create();
        alertDialog.show();

        confirmButton.setOnClickListener(v -> onTimeConfirmClick(alertDialog, confirmViewed, v));

        cancel.setOnClickListener(v -> onTimeDialogCancel(alertDialog, confirmViewed, v));
    }

    private void applySpinnerSelection(AdapterView<?> parent) {
        try {
            // Any failure here, such as the spinner having no child view yet, is logged and does
            // not stop the selection.
            spinnerHint.setSpinnerText(parent.getSelectedItem().toString());
            spinnerHint.setSelected(true);
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.colorPrimary));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void onSpinnerHintClick(View v) {
        // The hint button opens the spinner's drop-down on behalf of the spinner.
        timeSpinner.performClick();
    }

    private void resetSpinnerHint(AdapterView<?> parent) {
        spinnerHint.setText("Other");
        spinnerHint.setSelected(false);
    }

    private void onTimeConfirmClick(AlertDialog alertDialog, boolean confirmViewed, View view) {
        alertDialog.dismiss();
        submitPickupTime(confirmViewed);
    }

    private void submitPickupTime(boolean confirmViewed) {
        // The date label and the new time are joined, reformatted by DateFormatter and sent as the
        // order's new pickup time.
        String pickupDateTime = pickupDate.getText()+" "+newTimeView.getText();
        pickupDateTime = new DateFormatter().reformatDateTime(pickupDateTime);
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", currentOrder.getOrderId());
            params.put("pickupTime", pickupDateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(OrderActivity.this, progressBar, null, "POST", params,
                getString(R.string.BASE_URL) + getString(R.string.UPDATE_ORDER_TIME),
                (response) -> onUpdateOrderTimeResponse(confirmViewed, response));
    }

    private void onUpdateOrderTimeResponse(boolean confirmViewed, String response) {
        Log.e("UPDATE_ORDER_TIME", response);
        switch (ApiResponse.statusCode) {
            case HttpURLConnection.HTTP_OK:
                // pickupTimeValue changes only after the server accepts the new time; a failed
                // request keeps the old base time.
                pickupTimeValue = newTimeView.getText().toString();
                pickupTime.setText(formatPickupTime(pickupTimeValue));
                if (currentOrder.getStatus() == 0 && confirmViewed) {
                    showOrderViewedDialog();
                }
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void onFiveMinClick(View v) {
        // setPickupMinutesFromNow clears every minute button's selection, so each handler marks
        // its own button afterwards; resetting the spinner under a lowered flag keeps that
        // callback from changing the time again.
        setPickupMinutesFromNow(5);
        fiveMinButton.setSelected(true);
        timeChangeEnabled = false;
        timeSpinner.setSelection(0);
    }

    private void onTenMinClick(View v) {
        setPickupMinutesFromNow(10);
        tenMinButton.setSelected(true);
        timeChangeEnabled = false;
        timeSpinner.setSelection(0);
    }

    private void onFifteenMinClick(View v) {
        setPickupMinutesFromNow(15);
        fifteenMinButton.setSelected(true);
        timeChangeEnabled = false;
        timeSpinner.setSelection(0);
    }

    private void onTwentyMinClick(View v) {
        setPickupMinutesFromNow(20);
        twentyMinButton.setSelected(true);
        timeChangeEnabled = false;
        timeSpinner.setSelection(0);
    }

    private void onTwentyFiveMinClick(View v) {
        setPickupMinutesFromNow(25);
        twentyFiveMinButton.setSelected(true);
        timeChangeEnabled = false;
        timeSpinner.setSelection(0);
    }

    /**
     * The minutes are added to the base time, not to the clock: the date label plus
     * pickupTimeValue, parsed as "MM/dd/yyyy hh:mma". A base of 07:30PM with 15 gives 07:45PM in
     * newTimeView. The minute buttons are then cleared and confirm is enabled.
     */
    private void setPickupMinutesFromNow(int minutes) {
        String dateTime = pickupDate.getText()+" "+pickupTimeValue;
        long pickupMills = new DateFormatter().parseDateWithPattern(dateTime, "MM/dd/yyyy hh:mma");
        // The long literal keeps the minutes-to-milliseconds product in long arithmetic before it
        // is added.
        long adjustedTime = pickupMills + minutes*60000L;
        newTimeView.setText(new DateFormatter().formatTime(new Date(adjustedTime)));
        fiveMinButton.setSelected(false);
        tenMinButton.setSelected(false);
        fifteenMinButton.setSelected(false);
        twentyMinButton.setSelected(false);
        twentyFiveMinButton.setSelected(false);
        enableConfirmButton();
    }

    private void enableConfirmButton() {
        // Confirm is enabled only through this method, once a new time has been computed.
        confirmButton.setEnabled(true);
        confirmButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        confirmButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private CharSequence formatPickupTime(String pickupTime) {
        try {
            // Splitting on letters leaves the digits before the first letter in segment 0, so its
            // length is where the suffix starts; "07:45PM" gives 5, and the size span covers "PM"
            // at indexes 5 to 7.
            String[] timeSegments = pickupTime.split("[a-zA-Z]");
            int hourLength = timeSegments[0].length();
            SpannableString spannable = new SpannableString(pickupTime);
            spannable.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sub_heading_text_size)), hourLength, hourLength+2, 0);
            return TextUtils.concat(getString(R.string.pick_time), "", spannable);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // A missing dimension resource falls back to the raw time without the label.
            return pickupTime;
        }
    }

    private void printOrder() {

        JSONObject params = new JSONObject();

        try {
            params.put("orderId", currentOrder.getOrderId());
            // The device type "2" is sent with the order id, and the response body is passed
            // unchanged to Base64PdfPrintAdapter.
            params.put("deviceType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(OrderActivity.this, progressBar, null, "GET", params,
                getString(R.string.BASE_URL) + getString(R.string.PRINT_ORDER),
                this::onPrintResponse);
    }

    private void onPrintResponse(String response) {
        Log.e("PRINT_RESULT", response);
        switch (ApiResponse.statusCode) {
            case HttpURLConnection.HTTP_OK:
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = getString(R.string.app_name) + " Order #" + currentOrder.getOrderId();
                // The job name joins the app name, " Order #" and the order id.
                printManager.print(jobName, new Base64PdfPrintAdapter(currentOrder.getOrderId(), response), null);
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();

        }
    }

    private void fetchAsapTime(boolean confirmViewed) {
        new ApiRequest(OrderActivity.this, progressBar, null, "GET", new JSONObject(),
                getString(R.string.BASE_URL) + getString(R.string.GET_ASAP_TIME),
                (response) -> onAsapTimeResponse(confirmViewed, response));
    }

    private void onAsapTimeResponse(boolean confirmViewed, String response) {
        Log.e("GET_ASAP_TIME", response);
        switch (ApiResponse.statusCode) {
            case HttpURLConnection.HTTP_OK:
                // The body is a quoted JSON string, possibly with a newline. Both are stripped
                // before the date and time are cut down to the time.
                String rawTime = response.replace("\"", "");
                rawTime = rawTime.replace("\n", "");
                rawTime = new DateFormatter().formatUsDateTimeToTime(rawTime);
                // The server time becomes the base that the dialog's minute buttons add to.
                pickupTimeValue = rawTime;
                showPickupTimeDialog(confirmViewed);
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isAsapPickup(String rawString) {
        try {
            // True only when the text after the first "PT:" equals ASAP, ignoring case; a string
            // without "PT:" has no second segment, so the exception path returns false.
            return (rawString.split("PT:")[1].equalsIgnoreCase("ASAP"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
