/*
 * Shows one order's details in a fragment. It reads the order and display flags from its
 * arguments, fetches the full order from the server, and fills the header texts and the item list.
 * It then either fetches a base time for an ASAP order or asks for acknowledgement of a status-0
 * order. Each server call is an ApiRequest with a callback that reads the static
 * ApiResponse.statusCode, and each is kept in requestTasks. Status advances and pickup-time
 * changes hand their result to the DashboardFragment in R.id.content. The change-time dialog
 * shares its view fields and the pickupTime string with the helpers that compute and send the new
 * time.
 */
package app.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belsalia.pgndine_manager.R;
import com.belsalia.pgndine_manager.models.TimeButton;

import app.orders.FoodItemAdapter;
import app.orders2.Base64PdfPrintAdapter;
import app.orders2.DateFormatter;
import app.orders2.OrderInfo;
import app.orders2.OrderItem;
import app.orders2.PriceFormatter;
import app.orders2.UserPreferences;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import network.ApiRequest;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one OrderItem taken from the arguments, plus the views of the order screen; the
 * package-visible dialog fields below are rebound each time the change-time dialog is built.
 */
public class OrderDetailFragment extends Fragment {
    private UserPreferences session;
    private ProgressBar progressBar;
    private RecyclerView itemList;
    private FoodItemAdapter itemAdapter;
    private TextView restInstructionText;
    private TextView foodTotalText;
    private TextView pickupTimeText;
    private TextView orderCompleteText;
    private TextView customerText;
    private TextView pickupDateText;
    private LinearLayout restInsLayout;
    private Button checkpointButton;
    /**
     * Views of the change-time dialog; every showChangeTimeDialog call reassigns them, so they
     * always refer to the latest dialog.
     */
    TextView newTimeText;
    Spinner adjustSpinner;
    TimeButton fiveButton;
    TimeButton tenButton;
    TimeButton fifteenButton;
    TimeButton twentyButton;
    TimeButton twentyFiveButton;
    TimeButton spinnerHint;
    Button confirmButton;
    /**
     * Cleared by the first scroll event in which the list can still scroll down, so the scroll
     * listener reveals the fab at most once.
     */
    private boolean firstScroll = true;
    private OrderItem order = null;
    private boolean showAction;
    /**
     * Entries are added by every request method and never removed here, so the list also keeps
     * requests that have already answered.
     */
    private final List<ApiRequest> requestTasks = new ArrayList<>();
    /**
     * When false, the next spinner onItemSelected callback only sets it back to true instead of
     * applying a time; a time pick clears it so the callback from setSelection(0) is ignored.
     */
    boolean selectionPending = true;
    boolean spinnerReady = true;
    /**
     * Parsed by setPickupOffset as the hh:mma part after the pickup date; it stays empty for ASAP
     * orders until handleAsapTime fills it.
     */
    String pickupTime = "";
    /**
     * prevItem and selectedIndex come from the arguments and are passed back to DashboardFragment
     * when its order list is refreshed.
     */
    private int prevItem;
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Serializable OrderItem under "order"; with no arguments at
        // all, getArguments() returns null and this line throws.
        order = (OrderItem) getArguments().getSerializable("order");
        // Defaults: showAction false leaves the status and change-time buttons as the layout sets
        // them, prevItem is -1 and selectedIndex is 0.
        showAction = getArguments().getBoolean("showAction", false);
        prevItem = getArguments().getInt("prevItem", -1);
        selectedIndex = getArguments().getInt("selectedIndex", 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the order menu, whose print item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.order_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Print only starts a server request; the event still goes to the superclass, and its
        // result is returned.
        if (item.getItemId() == R.id.print) {
            printOrder();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on a fresh start; with saved state the method returns null and
        // the fragment has no view.
        if (savedInstanceState == null) {
            View view = inflater.inflate(R.layout.activity_order, container, false);

            // The activity is cast to BaseActivity, so this fragment must be hosted by one; the
            // title reads like "Order #1234".
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            ((BaseActivity) getActivity()).setToolbar(toolbar);
            ((BaseActivity) getActivity()).getTitleBar().setTitle("Order #" + order.getOrderId());
            // Needed so onCreateOptionsMenu is called for this fragment.
            setHasOptionsMenu(true);

            // On Lollipop and later the gradientShadow view is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.findViewById(R.id.gradientShadow).setVisibility(View.GONE);
            }
            // session supplies the restaurant id that sendOrderAction posts.
            session = new UserPreferences(getActivity());
            progressBar = view.findViewById(R.id.progressBar);
            itemList = view.findViewById(R.id.item_list);
            restInstructionText = view.findViewById(R.id.rest_instruction);
            restInsLayout = view.findViewById(R.id.restins_layout);
            foodTotalText = view.findViewById(R.id.food_total);
            pickupTimeText = view.findViewById(R.id.pickup_time);
            final FloatingActionButton fab = view.findViewById(R.id.fab);
            checkpointButton = view.findViewById(R.id.chkpoint);
            orderCompleteText = view.findViewById(R.id.order_complete);
            pickupDateText = view.findViewById(R.id.pickup_date);
            customerText = view.findViewById(R.id.customer);
            Button changeTimeButton = view.findViewById(R.id.change_time);
            itemList.setHasFixedSize(true);
            itemList.setLayoutManager(new LinearLayoutManager(getActivity()));

            // The status button and the change-time button are shown only when showAction is set.
            if (showAction) {
                showCheckpoint();
                changeTimeButton.setVisibility(View.VISIBLE);
            }

            // Non-ASAP orders carry the pickup time after "PT:" in the order time, for example
            // "...PT:11:30AM". If "PT:" ends the string, split drops the trailing empty part, and
            // [1] throws.
            if (!order.isAsap() && order.getOrderTime().contains("PT:"))
                pickupTime = order.getOrderTime().split("PT:")[1];

            // pickupTime is set before this fetch, and the dialogs that follow its answer read it.
            loadOrder();

            fab.setOnClickListener(v -> {
                final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                    // aligns the target item with the top of the list
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                if (itemAdapter != null) {
                    // The target is the item count, one past the last index; with 4 items it is 4.
                    // Nothing happens while the adapter does not exist yet.
                    smoothScroller.setTargetPosition(itemAdapter.getItemCount());
                    itemList.getLayoutManager().startSmoothScroll(smoothScroller);
                    fab.setVisibility(View.INVISIBLE);
                }
            });

            // Reveals the fab once, on the first scroll event in which the list can still scroll
            // further down.
            itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (firstScroll && itemList.canScrollVertically(1)) {
                        firstScroll = false;
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Advances the order's status by one on the server.
            checkpointButton.setOnClickListener(v -> sendOrderAction(order));

            changeTimeButton.setOnClickListener(v -> {
                // ASAP orders have no set time, so a base time is fetched first. next=false
                // means a cancel does not prompt for acknowledgement.
                if (order.isAsap())
                    requestAsapTime(false);
                else
                    showChangeTimeDialog(false);
            });

            return view;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request started by this fragment is cancelled, so no answer reaches it once gone.
        for (ApiRequest requestTask : requestTasks) {
            requestTask.cancel();
        }
    }

    /**
     * Builds the pickup line: the pick_time label followed by the time, with the two characters
     * after the leading digits sized to sub_heading_text_size. For "11:30AM" the split on letters
     * gives nums[0] = "11:30", so the span covers "AM" from 5 to 7. Only a missing resource is
     * caught; then the bare time string is returned.
     */
    private CharSequence formatPickupTime(String timeString) {
        try {
            String[] nums = timeString.split("[a-zA-Z]");
            SpannableString spanTime = new SpannableString(timeString);
            spanTime.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sub_heading_text_size)),
                    nums[0].length(), nums[0].length() + 2, 0);
            return TextUtils.concat(getString(R.string.pick_time), "", spanTime);
        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
            return timeString;
        }
    }

    /**
     * GETs the ORDER_VIEW endpoint for this order id and passes the body to handleOrderResult. A
     * JSONException from put is only logged, and the request is still sent.
     */
    private void loadOrder() {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", order.getOrderId());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        requestTasks.add(new ApiRequest(getActivity(), progressBar, null, "GET", params, getString(R.string.BASE_URL) + getString(R.string.ORDER_VIEW), result -> handleOrderResult(result)));
    }

    /**
     * Fills the screen only when statusCode is 200. A 400 shows the body as a toast, and any other
     * code shows a generic message. Any exception during parsing is logged and leaves the views
     * filled up to the failing key.
     */
    private void handleOrderResult(String result) {
        Log.e("ORDER RESULT", result);
        try {
            if (ApiResponse.statusCode == 200) {
                JSONObject response = new JSONObject(result);
                // The customer name is shown only for pickup orders that carry one.
                if (order.isPickup() && order.getCustomer() != null)
                    customerText.setText(("Customer : ") + order.getCustomer());
                else
                    customerText.setVisibility(View.GONE);
                if (response.getBoolean("OrderComplete"))
                    orderCompleteText.setVisibility(View.VISIBLE);
                // "ASAP", in any case, is shown as plain text after the label; any other value
                // goes through formatPickupTime.
                String pickupTiming = response.getString("PickupTime");
                if (pickupTiming.equalsIgnoreCase("ASAP"))
                    pickupTimeText.setText(getString(R.string.pick_time) + pickupTiming);
                else
                    pickupTimeText.setText(formatPickupTime(pickupTiming));
                pickupDateText.setText(new DateFormatter().convertIsoDateTimeToUsDate(response.getString("DeliveryDateTime")));
                String foodTotal = new PriceFormatter().formatPrice(response.getDouble("FoodTotal"));
                foodTotalText.setText(foodTotal);
                // An empty RestInsForOrder hides the whole instruction block.
                String restIns = response.getString("RestInsForOrder");
                if (restIns.isEmpty())
                    restInsLayout.setVisibility(View.GONE);
                else {
                    restInsLayout.setVisibility(View.VISIBLE);
                    restInstructionText.setText(restIns);
                }
                // Each entry of Items becomes one OrderInfo row. Every key read below must exist,
                // or getString or getInt throws and the list is never shown.
                ArrayList<OrderInfo> items = new ArrayList<>();
                JSONArray jsonArray = response.getJSONArray("Items");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    OrderInfo info = new OrderInfo();
                    info.setItemName(object.getString("ItemName"));
                    info.setQuantity(object.getInt("Qty"));
                    info.setPrice(new PriceFormatter().formatPrice(object.getDouble("Price")));
                    info.setTotalPrice(new PriceFormatter().formatPrice(object.getDouble("TotalPrice")));
                    info.setNote(object.getString("Note"));
                    info.setWhosFor(object.getString("WhosFor"));
                    JSONArray jsonArrayChoice = object.getJSONArray("Choices");
                    JSONArray jsonArrayAddItem = object.getJSONArray("AdditionalItems");

                    // Choices and add-ons are flattened into newline-joined strings. The three
                    // add-on builders stay aligned line by line, so two add-ons give names
                    // "Cheese\nBacon" and two price lines in the same order.
                    StringBuilder builderNames = new StringBuilder();
                    StringBuilder addNames = new StringBuilder();
                    StringBuilder addPrices = new StringBuilder();
                    StringBuilder addTotals = new StringBuilder();

                    for (int j = 0; j < jsonArrayChoice.length(); j++) {
                        JSONObject obj = jsonArrayChoice.getJSONObject(j);
                        // A newline goes before every entry except the first, so no string ends
                        // with a break.
                        if (j > 0)
                            builderNames.append("\n");
                        builderNames.append(obj.getString("PrintName"));
                    }

                    for (int j = 0; j < jsonArrayAddItem.length(); j++) {
                        JSONObject obj = jsonArrayAddItem.getJSONObject(j);
                        // The separator is added to all three builders together, which keeps name,
                        // price and total on the same line index.
                        if (j > 0) {
                            addNames.append("\n");
                            addPrices.append("\n");
                            addTotals.append("\n");
                        }
                        addNames.append(obj.getString("AdditionalItemName"));
                        addPrices.append(new PriceFormatter().formatPrice(obj.getDouble("Price")));
                        addTotals.append(new PriceFormatter().formatPrice(obj.getDouble("TotalPrice")));
                    }

                    info.setChoices(builderNames.toString());
                    info.setAddOnNames(addNames.toString());
                    info.setAddOnPrices(addPrices.toString());
                    info.setAddOnTotals(addTotals.toString());

                    items.add(info);
                }
                // The adapter is created only here, which is why the fab click checks it for null.
                itemAdapter = new FoodItemAdapter(items);
                itemList.setAdapter(itemAdapter);
                // ASAP orders go straight to fetching a base time with next=true; other orders
                // still at status 0 are asked to acknowledge.
                if (order.isAsap())
                    requestAsapTime(true);
                else if (order.getStatus() == 0)
                    showAcknowledgeDialog();
            } else if (ApiResponse.statusCode == 400)
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
        } catch (JSONException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * GETs the server's ASAP time with empty params; next is carried into the dialog so a cancel
     * can fall back to the acknowledgement prompt.
     */
    private void requestAsapTime(boolean next) {
        requestTasks.add(new ApiRequest(getActivity(), progressBar, null, "GET", new JSONObject(), getString(R.string.BASE_URL) + getString(R.string.GET_ASAP_TIME), result -> handleAsapTime(next, result)));
    }

    /**
     * Requests this order as a printable document; deviceType is sent as the string "2".
     */
    private void printOrder() {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", order.getOrderId());
            params.put("deviceType", "2");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        requestTasks.add(new ApiRequest(getActivity(), progressBar, null, "GET", params, getString(R.string.BASE_URL) + getString(R.string.PRINT_ORDER), result -> handlePrintResult(result)));
    }

    /**
     * On 200 the body and order id go to Base64PdfPrintAdapter, which is passed to the system
     * print service under a job name like "<app name> Order #1234".
     */
    private void handlePrintResult(String result) {
        Log.e("PRINT_RESULT", result);
        if (ApiResponse.statusCode == 200) {
            PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
            String jobName = getString(R.string.app_name) + " Order #" + order.getOrderId();
            PrintDocumentAdapter printAdapter = new Base64PdfPrintAdapter(order.getOrderId(), result);
            printManager.print(jobName, printAdapter, null);
        } else if (ApiResponse.statusCode == 400)
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the next status, the current status plus one, so 0 becomes 1; it reads the passed
     * order, which every shown caller gives as the field.
     */
    public void sendOrderAction(OrderItem order) {
        JSONObject params = new JSONObject();
        try {
            params.put("restaurantId", session.getRestaurantId());
            params.put("orderId", order.getOrderId());
            params.put("status", order.getStatus() + 1);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        requestTasks.add(new ApiRequest(getActivity(), progressBar, null, "POST", params, getString(R.string.BASE_URL) + getString(R.string.ACTION), result -> handleOrderAction(result)));
    }

    /**
     * On 200 the body is a JSON array of orders, rebuilt into OrderItems and handed to
     * DashboardFragment with this order's index. Non-ASAP entries get a deadline parsed from
     * OrderTime and a duration of deadline minus now, which is negative once the deadline has
     * passed.
     */
    private void handleOrderAction(String result) {
        Log.e("ACTION RESULT", result);
        Toast toast;
        try {
            ArrayList<OrderItem> orderItems = new ArrayList<>();
            if (ApiResponse.statusCode == 200) {
                int pos = 0;
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    OrderItem orderItem = new OrderItem();
                    orderItem.setOrderId(object.getString("OrderID"));
                    orderItem.setPickup(object.getBoolean("IsPickUp"));
                    orderItem.setStatus(object.getInt("RestaurantStatus"));
                    orderItem.setStatusName(object.getString("RestaurantStatusName"));
                    orderItem.setOrderTime(object.getString("OrderTime"));
                    orderItem.setAdvanceOrder(object.getBoolean("AdvanceOrder"));
                    if (!isAsap(orderItem.getOrderTime())) {
                        orderItem.setDeadline(new DateFormatter().parsePtTimestamp(orderItem.getOrderTime()));
                        orderItem.setDuration(orderItem.getDeadline() - System.currentTimeMillis());
                    }
                    orderItems.add(orderItem);
                    // When this order is in the list, its local status is updated and its index is
                    // kept in pos.
                    if (order.getOrderId().equals(orderItem.getOrderId())) {
                        order.setStatus(orderItem.getStatus());
                        pos = i;
                    }
                }
                // pos stays 0 both when this order is first and when it is absent; either way
                // prevItem is reset to -1.
                if (pos == 0)
                    prevItem = -1;
                // The fragment in R.id.content is cast to DashboardFragment, so it must be one.
                DashboardFragment fragment = (DashboardFragment) getFragmentManager().findFragmentById(R.id.content);
                fragment.showOrders(orderItems, pos, prevItem);
            } else {
                if (ApiResponse.statusCode == 400)
                    toast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * OK acknowledges by advancing the status, and Cancel only closes. The buttons are colored
     * after show(), once the dialog has created them.
     */
    private void showAcknowledgeDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage("Thank you for viewing this order. By selecting the OK button below, you acknowledge receipt of the order. Tablebridge Delivery will not have to call to confirm receipt of this order").setPositiveButton("OK", (dialogInterface, i) -> onConfirmDialogOk(dialogInterface, i)).setNegativeButton("Cancel", (dialogInterface, i) -> onDialogCancel(dialogInterface, i)).create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }

    private void onConfirmDialogOk(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        sendOrderAction(order);
    }

    private static void onDialogCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Labels the status button with the status name. Status 0 gets color_order_in and any other
     * status gets color_food_ready. The cast needs button_chk to inflate as a GradientDrawable.
     */
    private void showCheckpoint() {
        checkpointButton.setVisibility(View.VISIBLE);
        checkpointButton.setText(order.getStatusName());
        checkpointButton.setBackgroundResource(R.drawable.button_chk);
        GradientDrawable background = (GradientDrawable) checkpointButton.getBackground();
        background.setColor(order.getStatus() == 0 ? ContextCompat.getColor(getActivity(), R.color.color_order_in) : ContextCompat.getColor(getActivity(), R.color.color_food_ready));
    }

    /**
     * Rebuilds the change-time dialog from scratch, rebinding the dialog fields and resetting both
     * spinner flags. The quick buttons and the spinner both go through setPickupOffset, which
     * shows the adjusted time and enables confirm. The dialog is not cancelable, so only its own
     * buttons close it; next decides whether cancel shows the acknowledgement prompt afterwards.
     */
    private void showChangeTimeDialog(boolean next) {
        View pickupView = getLayoutInflater().inflate(R.layout.pickup_time, null);
        newTimeText = pickupView.findViewById(R.id.new_time);
        fiveButton = pickupView.findViewById(R.id.five);
        tenButton = pickupView.findViewById(R.id.ten);
        fifteenButton = pickupView.findViewById(R.id.fifteen);
        twentyButton = pickupView.findViewById(R.id.twenty);
        twentyFiveButton = pickupView.findViewById(R.id.twenty_five);
        adjustSpinner = pickupView.findViewById(R.id.spinner);
        spinnerHint = pickupView.findViewById(R.id.spinner_hint);
        Button cancelButton = pickupView.findViewById(R.id.cancel);
        confirmButton = pickupView.findViewById(R.id.confirm);
        selectionPending = true;
        spinnerReady = true;
        // Starts by showing the current pickup time, with no offset applied.
        newTimeText.setText(pickupTime);
        List<CharSequence> times = Arrays.asList(getResources().getStringArray(R.array.adjust_times));
        // A dropdown row is highlighted only when it is the selected position, and position 0 is
        // never highlighted.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_item, times) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View row = super.getDropDownView(position, convertView, parent);
                int selectedPosition = adjustSpinner.getSelectedItemPosition();
                if (position == 0 || position != selectedPosition)
                    row.setBackgroundColor(Color.TRANSPARENT);
                else
                    row.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.highlight));
                return row;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adjustSpinner.setAdapter(adapter);
        // Each quick button applies its offset and then marks itself, since setPickupOffset clears
        // all five. It resets the spinner to 0 with selectionPending false, so that reset is not
        // applied as a choice.
        fiveButton.setOnClickListener(v -> {
            setPickupOffset(5);
            fiveButton.setSelected(true);
            selectionPending = false;
            adjustSpinner.setSelection(0);
        });
        tenButton.setOnClickListener(v -> {
            setPickupOffset(10);
            tenButton.setSelected(true);
            selectionPending = false;
            adjustSpinner.setSelection(0);
        });
        fifteenButton.setOnClickListener(v -> {
            setPickupOffset(15);
            fifteenButton.setSelected(true);
            selectionPending = false;
            adjustSpinner.setSelection(0);
        });
        twentyButton.setOnClickListener(v -> {
            setPickupOffset(20);
            twentyButton.setSelected(true);
            selectionPending = false;
            adjustSpinner.setSelection(0);
        });
        twentyFiveButton.setOnClickListener(v -> {
            setPickupOffset(25);
            twentyFiveButton.setSelected(true);
            selectionPending = false;
            adjustSpinner.setSelection(0);
        });
        // Tapping the hint opens the spinner's dropdown.
        spinnerHint.setOnClickListener(v -> adjustSpinner.performClick());
        adjustSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedItem = (String) parent.getItemAtPosition(pos);
                // Every callback first restores the hint to "Other" and unselected, so an earlier
                // custom value disappears.
                resetSpinnerText(parent);
                // skips the initial callback and the one caused by resetting the selection to 0
                if (pos == 0 && !spinnerReady && selectionPending) {
                    setPickupOffset(5);
                    fiveButton.setSelected(true);
                } else if (!spinnerReady && selectionPending) {
                    // A real pick is parsed as an integer, so each adjust_times entry chosen here
                    // must be numeric or parseInt throws. Values 5 to 25 are routed to their
                    // matching button with the spinner reset; any other value, such as 45, is
                    // applied directly and shown in the hint.
                    int selection = Integer.parseInt(selectedItem);
                    switch (selection) {
                        case 5:
                            adjustSpinner.setSelection(0);
                            selectionPending = false;
                            setPickupOffset(5);
                            fiveButton.setSelected(true);
                            break;
                        case 10:
                            adjustSpinner.setSelection(0);
                            selectionPending = false;
                            setPickupOffset(10);
                            tenButton.setSelected(true);
                            break;
                        case 15:
                            adjustSpinner.setSelection(0);
                            selectionPending = false;
                            setPickupOffset(15);
                            fifteenButton.setSelected(true);
                            break;
                        case 20:
                            adjustSpinner.setSelection(0);
                            selectionPending = false;
                            setPickupOffset(20);
                            twentyButton.setSelected(true);
                            break;
                        case 25:
                            adjustSpinner.setSelection(0);
                            selectionPending = false;
                            setPickupOffset(25);
                            twentyFiveButton.setSelected(true);
                            break;
                        default:
                            setPickupOffset(selection);
                            onSpinnerItemChosen(parent);
                            break;
                    }
                } else
                    selectionPending = true;

                // After the first callback this stays false until the dialog is rebuilt.
                spinnerReady = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Confirm sends the time shown in newTimeText; cancel closes the dialog and may reopen
        // acknowledgement, as onAcknowledgeCancel decides.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(pickupView).setCancelable(false).create();
        alertDialog.show();
        confirmButton.setOnClickListener(v -> onConfirmDialogYes(alertDialog, next, v));
        cancelButton.setOnClickListener(v -> onAcknowledgeCancel(alertDialog, next, v));
    }

    /**
     * After closing, an order still at status 0 gets the acknowledgement prompt only when the
     * dialog followed the order load (next=true).
     */
    private void onAcknowledgeCancel(final AlertDialog alertDialog, boolean next, View view) {
        alertDialog.dismiss();
        if (order.getStatus() == 0 && next)
            showAcknowledgeDialog();
    }

    private void onConfirmDialogYes(final AlertDialog alertDialog, boolean next, View view) {
        alertDialog.dismiss();
        sendPickupTime(next);
    }


    /**
     * Parses the pickup date text plus pickupTime with pattern MM/dd/yyyy hh:mma, adds the offset
     * in minutes and shows the result in formatTime's form. For example, 11:30AM with offset 15
     * adds 900000 ms and gives 11:45. All five quick buttons are cleared, and callers reselect one
     * afterwards.
     */
    private void setPickupOffset(int offset) {
        long pickupDate = new DateFormatter().parseDateWithPattern(pickupDateText.getText() + " " + pickupTime, "MM/dd/yyyy hh:mma");
        long offsetTime = pickupDate + (60000 * offset);
        Date newValue = new Date(offsetTime);
        newTimeText.setText(new DateFormatter().formatTime(newValue));
        fiveButton.setSelected(false);
        tenButton.setSelected(false);
        fifteenButton.setSelected(false);
        twentyButton.setSelected(false);
        twentyFiveButton.setSelected(false);
        enableConfirm();
    }

    /**
     * Runs after any offset is applied; nothing in this class disables the button again.
     */
    private void enableConfirm() {
        confirmButton.setEnabled(true);
        confirmButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        confirmButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Returns true only when the part after "PT:" equals ASAP ignoring case, as in "...PT:asap".
     * Any exception is logged and gives false.
     */
    private boolean isAsap(String orderTime) {
        try {
            String[] values = orderTime.split("PT:");
            // An order time without "PT:" throws on [1] and is treated as not ASAP.
            return values[1].equalsIgnoreCase("ASAP");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * On 200 the body loses its quotes and newlines and is converted into pickupTime, the time
     * form setPickupOffset parses; the change-time dialog then opens from it.
     */
    private void handleAsapTime(boolean next, String result) {
        Log.e("GET_ASAP_TIME", result);
        Toast toast;
        if (ApiResponse.statusCode == 200) {
            String phpAsapDate = result.replace("\"", "").replace("\n", "");
            pickupTime = new DateFormatter().formatUsDateTimeToTime(phpAsapDate);
            showChangeTimeDialog(next);
        } else {
            if (ApiResponse.statusCode == 400)
                toast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void resetSpinnerText(AdapterView<?> parent) {
        spinnerHint.setText("Other");
        spinnerHint.setSelected(false);
    }

    /**
     * Shows the chosen value in the hint and colors the spinner's visible row; any failure, such
     * as a missing first child, is only logged.
     */
    private void onSpinnerItemChosen(AdapterView<?> parent) {
        try {
            spinnerHint.setSpinnerText(parent.getSelectedItem().toString());
            spinnerHint.setSelected(true);
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Joins the pickup date text with the time in newTimeText and reformats it for the server.
     * This local pickupTime shadows the field, which changes only after a successful answer.
     */
    private void sendPickupTime(boolean next) {
        String pickupTime = new DateFormatter().reformatDateTime(pickupDateText.getText() + " " + newTimeText.getText());
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", order.getOrderId());
            params.put("pickupTime", pickupTime);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        requestTasks.add(new ApiRequest(getActivity(), progressBar, null, "POST", params, getString(R.string.BASE_URL) + getString(R.string.UPDATE_ORDER_TIME), result -> handleUpdateTime(result)));
    }

    /**
     * On 200 the new time becomes pickupTime and the header text, and the dashboard reloads its
     * orders with selectedIndex and prevItem.
     */
    private void handleUpdateTime(String result) {
        Log.e("UPDATE_ORDER_TIME", result);
        Toast toast;
        if (ApiResponse.statusCode == 200) {
            pickupTime = newTimeText.getText().toString();
            pickupTimeText.setText(formatPickupTime(pickupTime));
            // The lookup goes through getParentFragmentManager here, while handleOrderAction uses
            // getFragmentManager; both read R.id.content.
            DashboardFragment fragment = (DashboardFragment) getParentFragmentManager().findFragmentById(R.id.content);
            fragment.loadOrders(selectedIndex, prevItem);
        } else {
            if (ApiResponse.statusCode == 400)
                toast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
