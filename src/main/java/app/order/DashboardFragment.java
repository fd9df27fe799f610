/*
 * Shows the restaurant's active orders in a pull-to-refresh list, with a bottom sheet that lets
 * staff switch delivery and pick-up on or off. onCreateView wires the views and asks for settings,
 * while onResume registers a NewOrder receiver and loads orders. Swipe, broadcast and resume all
 * go through loadOrders, which first empties the list and then rebuilds it in onOrdersResponse.
 * Every response handler reads the shared static ApiResponse.statusCode for the status. On layouts
 * that have an item_detail_container, the selected order also opens in an OrderDetailFragment
 * beside the list.
 */
package app.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.ActiveOrderAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belsalia.pgndine_manager.R;

import network.ApiRequest;

import network.ApiResponse;

import app.orders2.DateFormatter;

import app.orders2.UserPreferences;

import app.orders2.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh and click listener, so onRefresh and onClick receive events from the
 * swipe layout, the bottom sheet and both checkboxes.
 */
public class DashboardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView ordersList;
    private CheckBox deliveryCheckBox, pickUpCheckBox;
    private UserPreferences session;
    /**
     * Set to true only when the inflated layout contains item_detail_container; it decides whether
     * a selection also opens a detail fragment.
     */
    private boolean isDetailPane;
    private View rootView;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout bottomSheet;
    private ActiveOrderAdapter ordersAdapter;
    /**
     * Live only between onResume and onPause, so new-order broadcasts refresh the list only while
     * the fragment is resumed.
     */
    private final BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only "NewOrder", so each delivered intent passes this check. It
            // reloads with the first order selected and no previous item (-1).
            if (intent.getAction().equalsIgnoreCase("NewOrder")) {
                loadOrders(0, -1);
            }
        }
    };
    /**
     * Holds only the most recently started request, because each load or update overwrites it;
     * onDestroyView cancels whichever one it holds.
     */
    private ApiRequest request = null;

    /**
     * Takes the text after the first "PT:", so "x PT:ASAP" gives true in any letter case. A time
     * with no "PT:" makes [1] throw, and the catch turns that into false, so the order is treated
     * as having a set time.
     */
    private boolean isAsap(String orderTime) {
        try {
            String timestamp = orderTime.split("PT:")[1];
            if (timestamp.equalsIgnoreCase("ASAP"))
                return true;
            else return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The parameter order is (prevItem, selectedIndex), the reverse of loadOrders; the lambda
     * there swaps them back.
     */
    private void onOrdersResponse(int prevItem, int selectedIndex, String response) {
        Log.e("ORDERS RESULT", response);

        try {
            ArrayList<OrderItem> items = new ArrayList<>();
            // The status comes from a static field, so it reflects whichever request last set it.
            if (ApiResponse.statusCode == 200) {
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    OrderItem item = new OrderItem();
                    // getString, getBoolean and getInt throw JSONException on a missing key, which
                    // jumps to the outer catch, so one bad entry leaves the list empty.
                    item.setOrderId(obj.getString("OrderID"));
                    item.setPickup(obj.getBoolean("IsPickUp"));
                    item.setStatus(obj.getInt("RestaurantStatus"));
                    item.setStatusName(obj.getString("RestaurantStatusName"));
                    item.setOrderTime(obj.getString("OrderTime"));
                    item.setAdvanceOrder(obj.getBoolean("AdvanceOrder"));

                    // Customer is read only for pick-up orders; delivery orders leave it unset.
                    if(item.isPickup()) {
                        item.setCustomer(obj.getString("Customer"));
                    }

                    // Orders with a set time get a deadline and time left; ASAP orders get neither
                    // and are marked ASAP.
                    if (!isAsap(item.getOrderTime())) {
                        long deadline = new DateFormatter().parsePtTimestamp(item.getOrderTime());

                        item.setDeadline(deadline);
                        // Duration is the milliseconds left until the deadline: a deadline 10
                        // minutes ahead gives 600000, and one already passed gives a negative
                        // value.
                        item.setDuration(item.getDeadline() - System.currentTimeMillis());
                        item.setAsap(false);

                    } else item.setAsap(true);

                    items.add(item);
                }

                // show order list
                ordersAdapter = new ActiveOrderAdapter(getActivity(), items, isDetailPane, prevItem);
                // Setting this adapter replaces the EmptyOrdersAdapter that clearOrders installed.
                ordersList.setAdapter(ordersAdapter);

                // With loadOrders' selectedIndex of 0, an empty response makes get(0) throw here.
                // The catch below takes it, so the detail pane stays hidden as clearOrders left
                // it.
                if (isDetailPane) {
                    items.get(selectedIndex).setHighlighted(true);

                    Bundle arguments = new Bundle();
                    arguments.putSerializable("order", items.get(selectedIndex));
                    arguments.putBoolean("showAction", true);
                    arguments.putInt("prevItem", prevItem);
                    arguments.putInt("selectedIndex", selectedIndex);

                    Fragment detailFragment = new OrderDetailFragment();
                    detailFragment.setArguments(arguments);
                    // replace drops any earlier detail fragment in the container, so only the
                    // current selection is shown.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, detailFragment).commit();
                    rootView.findViewById(R.id.item_detail_container).setVisibility(View.VISIBLE);
                }

            } else {
                // A 400 shows no toast here, while the settings and update handlers show the
                // response body for 400.
                if (ApiResponse.statusCode != 400) {
                    Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSettingsResponse(String response) {
        Log.e("SETTING_RESULT", response);

        try {
            if (ApiResponse.statusCode == 200) {
                JSONObject obj = new JSONObject(response);
                // When OrderControl is true, the bottom sheet is shown with the server's current
                // delivery and pick-up states.
                if(obj.getBoolean("OrderControl")){
                    bottomSheet.setVisibility(View.VISIBLE);
                    deliveryCheckBox.setChecked(obj.getBoolean("DeliveryOn"));
                    pickUpCheckBox.setChecked(obj.getBoolean("PickUpOn"));
                } else {
                    // Calculate ActionBar height
                    TypedValue tv = new TypedValue();
                    // resolveAttribute fills tv.resourceId from the theme, and
                    // getDimensionPixelSize converts that to pixels; for example, 56dp at density
                    // 2.0 gives 112.
                    getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                    int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);

                    bottomSheet.setVisibility(View.GONE);
                    // The list gets fresh CoordinatorLayout.LayoutParams that fill the parent with
                    // only a top margin of that height, replacing its previous params.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    marginLayoutParams.setMargins(0, actionBarHeight, 0, 0);
                    swipeRefresh.setLayoutParams(marginLayoutParams);
                    // requestLayout makes the new margin apply on the next layout pass.
                    swipeRefresh.requestLayout();
                }

            } else {
                if (ApiResponse.statusCode == 400) {
                    // For 400, the raw response body is shown as the message.
                    Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdateResponse(String response) {
        Log.e("UPDATE_RESULT", response);

        try {
            // On success both checkboxes are set from the server's reply, so they show the state
            // the server holds rather than the local click.
            if (ApiResponse.statusCode == 200) {
                JSONObject obj = new JSONObject(response);
                deliveryCheckBox.setChecked(obj.getBoolean("DeliveryOn"));
                pickUpCheckBox.setChecked(obj.getBoolean("PickUpOn"));
            } else {
                if (ApiResponse.statusCode == 400) {
                    Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, whereas onOrdersResponse and onSettingsResponse
            // catch any Exception.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the settings that decide whether the bottom sheet shows; it is called once, from
     * onCreateView.
     */
    private void loadSettings() {
        JSONObject objRequest = new JSONObject();
        try {
            // A failed put is only logged, and the request still goes out with whatever the object
            // holds.
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled by onSettingsResponse. The swipe layout is passed in the slot where
        // SettingsFragment passes null, with null where it passes its progress bar.
        request = new ApiRequest(getActivity(), null, swipeRefresh,
                "POST", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.REST_SETTING),
                this::onSettingsResponse
        );
    }

    // Empty list while new data is loaded
    private void clearOrders() {
        // EmptyOrdersAdapter reports zero items, so the list draws nothing until onOrdersResponse
        // or showOrders sets a real adapter.
        EmptyOrdersAdapter adapter = new EmptyOrdersAdapter();
        ordersList.setAdapter(adapter);

        if (isDetailPane) {
            // The container stays hidden until a fresh detail fragment is attached, so the
            // previous order's detail isn't shown beside an empty list.
            rootView.findViewById(R.id.item_detail_container).setVisibility(View.GONE);
        }
    }

    /**
     * Sends both checkbox states as they are after the click has toggled one, and onUpdateResponse
     * then resets both from the server's reply.
     */
    private void updateDeliveryOptions() {
        JSONObject objRequest = new JSONObject();

        try {
            objRequest.put("deliveryStatus"  , deliveryCheckBox.isChecked());
            objRequest.put("pickUpStatus", pickUpCheckBox.isChecked());
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new ApiRequest(getActivity(), null, swipeRefresh,
                "GET", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.UPDATE_DELIVERY_PICKUP),
                this::onUpdateResponse
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The gradient shadow view is hidden only on API 21 and above; older versions keep it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View shadow = rootView.findViewById(R.id.gradientShadow);
            shadow.setVisibility(View.GONE);
        }

        // Only the two-pane layout has this container, so its presence sets isDetailPane.
        if (rootView.findViewById(R.id.item_detail_container) != null) {
            isDetailPane = true;
        }

        // Clear detailFragment when the view is created
        Fragment detailFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        // The lookup uses the activity's fragment manager, the same one onOrdersResponse and
        // showOrders commit their detail fragments into.
        if(detailFragment != null) {
            // Remove the old fragment
            getActivity().getSupportFragmentManager().beginTransaction().remove(detailFragment).commit();
        }

        deliveryCheckBox   = rootView.findViewById(R.id.chkDelivery);
        pickUpCheckBox = rootView.findViewById(R.id.chkPickup);
        ordersList     = rootView.findViewById(R.id.recycle_view);
        swipeRefresh   = rootView.findViewById(R.id.order_layout);
        bottomSheet    = rootView.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet is a child of
        // a CoordinatorLayout with a BottomSheetBehavior set.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        session = new UserPreferences(getActivity());

        // setHasFixedSize tells RecyclerView that adapter changes don't change the list view's own
        // size.
        ordersList.setHasFixedSize(true);
        ordersList.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefresh.setOnRefreshListener(this);
        bottomSheet.setOnClickListener(this);
        deliveryCheckBox.setOnClickListener(this);
        pickUpCheckBox.setOnClickListener(this);

        // Orders are not loaded here, because onResume loads them and runs after the view is
        // created.
        loadSettings();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the request held last; a request overwritten earlier is not reached.
        if (request != null)
            request.cancel();
        // Detaching the list's adapter stops its refresh timer.
        ordersList.setAdapter(null);
    }

    /**
     * Unregisters in the same pair of lifecycle calls as the register in onResume, so each register has
     * exactly one unregister.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(newOrderReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().registerReceiver(newOrderReceiver, new IntentFilter("NewOrder"));
        // Reloading on each resume picks up orders that changed while the fragment was paused.
        loadOrders(0, -1);
    }

    /**
     * Empties the list, then requests the restaurant's orders; onOrdersResponse rebuilds the
     * adapter and, on two-pane layouts, opens order selectedIndex. The calls in this fragment all
     * pass 0 and -1.
     */
    void loadOrders(int selectedIndex, int prevItem) {
        clearOrders();
        JSONObject objRequest = new JSONObject();
        try {
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new ApiRequest(getActivity(), null, swipeRefresh,
                "GET", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.ORDERS),
                response -> onOrdersResponse(prevItem, selectedIndex, response)
        );
    }

    /**
     * Shows a list the caller already holds, with no network request; a null or empty list leaves
     * the list cleared.
     */
    void showOrders(ArrayList<OrderItem> items, int selectedIndex, int prevItem) {
        clearOrders();
        if(items != null && !items.isEmpty()) {
            // selectedIndex must be in range; the detail pane opens only on layouts that have one.
            items.get(selectedIndex).setHighlighted(true);

            // show order list
            ordersAdapter = new ActiveOrderAdapter(getActivity(), items, isDetailPane, prevItem);
            ordersList.setAdapter(ordersAdapter);

            if (isDetailPane) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("order", items.get(selectedIndex));
                arguments.putBoolean("showAction", true);
                arguments.putInt("prevItem", prevItem);
                arguments.putInt("selectedIndex", selectedIndex);

                Fragment detailFragment = new OrderDetailFragment();
                detailFragment.setArguments(arguments);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, detailFragment).commit();
                rootView.findViewById(R.id.item_detail_container).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.bottom_sheet: {
                // Tapping the sheet toggles it: any state other than expanded, including dragging
                // or settling, expands it, and expanded collapses it.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            }

            // A click on either checkbox sends both states, since updateDeliveryOptions reads
            // both.
            case R.id.chkDelivery:
            case R.id.chkPickup:
                updateDeliveryOptions();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh order list
        loadOrders(0, -1);
    }

    /**
     * With zero items RecyclerView never calls onCreateViewHolder or onBindViewHolder, so the null
     * return is never reached.
     */
    public static class EmptyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
