/*
 * Shows the list of active orders, keeps each row's remaining time ticking, and opens the chosen
 * order in a detail pane or in a separate activity. A Timer fires every second and posts
 * refreshTask through handler, which updates every holder registered in onBindViewHolder. A click
 * goes through onOrderClick. In two-pane mode, moving away from an order whose status is still 0
 * first asks whether it was entered into the POS system. Yes posts a status advance and rebuilds
 * the list from the server reply, and No just moves the selection. selectOrder is the common end
 * point: it moves the highlight, redraws and opens the order.
 */
package app.orders;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderDetailFragment;
import app.orders2.DateFormatter;
import app.orders2.OrderItem;
import app.orders2.OrderViewHolder;
import app.orders2.UserPreferences;

import com.belsalia.pgndine_manager.OrderActivity;
import com.belsalia.pgndine_manager.R;

import network.ApiRequest;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveOrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
    /**
     * Supplies the restaurant id sent with each status update in sendStatusUpdate.
     */
    private UserPreferences store;
    private Context context;
    /**
     * Not final because handleActionResult swaps in a freshly parsed list after a successful
     * status update.
     */
    private ArrayList<OrderItem> items;
    private boolean twoPane;
    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructs the
     * adapter, and refreshTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * Index into items of the highlighted order; its status decides whether onOrderClick asks for
     * confirmation before moving away.
     */
    private int selectedPosition = 0;
    private Timer refreshTimer;
    // Refreshes the remaining time shown by every bound holder
    private Runnable refreshTask = new Runnable() {
        public void run() {
            synchronized (holders) {
                long currentTime = System.currentTimeMillis();
                for (OrderViewHolder holder : holders) {
                    holder.updateRemainingTime(currentTime);
                }
            }
        }
    };

    /**
     * Every holder passed to onBindViewHolder; both the bind code and refreshTask lock on this
     * list before touching it.
     */
    private final List<OrderViewHolder> holders;

    public ActiveOrderAdapter(Context context, ArrayList<OrderItem> items, boolean twoPane, int selectedIndex) {
        this.items = items;
        this.twoPane = twoPane;
        this.context = context;
        startRefreshTimer();
        holders = new ArrayList<>();
        store = new UserPreferences(context);
        // A negative starting index is clamped, so -1 becomes 0 and the first row is treated as
        // selected.
        selectedPosition = Math.max(selectedIndex, 0);
    }

    private void showConfirmDialog(OrderItem selected, OrderItem previous, int index) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Confirm!")
                .setMessage("Has this order been added to your POS system?")
                .setPositiveButton("Yes", (dialogInterface, which) -> onConfirmYes(selected, previous, dialogInterface, which))
                .setNegativeButton("No", (dialogInterface, which) -> onConfirmNo(selected, index, dialogInterface, which))
                .create();
        dialog.show();
        // AlertDialog buttons are only available once the dialog is shown, so the colours are set
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }

    private void cancelNotification(String orderId) {
        try {
            // The notification id is stored under the order id; the code treats -1 as no
            // notification to cancel.
            int notificationId = new UserPreferences(context).getInt(orderId);
            if (notificationId != -1) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationId);
            }
        } catch (Exception e) {
            // Any failure here is only logged, so opening the order still goes ahead.
            e.printStackTrace();
        }
    }

    private void openOrder(OrderItem order, int index) {
        cancelNotification(order.getOrderId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        if (twoPane) {
            Fragment fragment = new OrderDetailFragment();
            // The detail fragment is told to show its action and is given both the previous and
            // the new selection index.
            bundle.putBoolean("showAction", true);
            bundle.putInt("prevItem", selectedPosition);
            bundle.putInt("selectedIndex", index);
            fragment.setArguments(bundle);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.item_detail_container, fragment)
                    .commit();
        } else {
            // In single-pane mode the order and the showAction flag travel as intent extras to
            // OrderActivity.
            Intent intent = new Intent(context, OrderActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("showAction", true);
            context.startActivity(intent);
        }
    }

    private boolean isAsap(String timeString) {
        try {
            // The text after "PT:" decides it: "PT:asap" splits into "" and "asap" and gives true,
            // while "12:30" has no "PT:", so parts[1] throws and the catch returns false.
            String[] parts = timeString.split("PT:");
            return parts[1].equalsIgnoreCase("ASAP");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void onConfirmYes(OrderItem selected, OrderItem previous, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The update is posted for the order being left, and the clicked order is passed along so
        // it can be reselected from the server reply.
        sendStatusUpdate(selected, previous);
    }

    private void onConfirmNo(OrderItem selected, int index, DialogInterface dialog, int which) {
        dialog.dismiss();
        // No update is sent, and the clicked order is simply selected.
        selectOrder(selected, index);
    }

    private void onOrderClick(int index, OrderItem order, View view) {
        try {
            // Leaving a previous selection whose status is still 0 asks for confirmation first
            if (twoPane && selectedPosition != index && items.get(selectedPosition).getStatus() == 0) {
                // The clicked order and its index go into the dialog so either answer can still
                // select it.
                showConfirmDialog(order, items.get(selectedPosition), index);
                return;
            }
            selectOrder(order, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is replaced only on HTTP 200, then the previously selected order is looked up by
     * OrderID. If it is gone, the new list is only shown, with nothing selected. A 400 shows the
     * raw body.
     */
    private void handleActionResult(OrderItem selectedOrder, String response) {
        Log.e("ACTION RESULT", response);
        ArrayList<OrderItem> newItems = new ArrayList<>();
        try {
            // The HTTP status is read from the static ApiResponse field, not from the response
            // body.
            if (ApiResponse.statusCode == 200) {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    OrderItem order = new OrderItem();
                    order.setOrderId(obj.getString("OrderID"));
                    order.setPickup(obj.getBoolean("IsPickUp"));
                    order.setStatus(obj.getInt("RestaurantStatus"));
                    order.setStatusName(obj.getString("RestaurantStatusName"));
                    order.setOrderTime(obj.getString("OrderTime"));
                    order.setAdvanceOrder(obj.getBoolean("AdvanceOrder"));
                    // ASAP orders keep no deadline or duration. For others the duration is the
                    // deadline minus now, so a deadline ten minutes ahead gives 600000 ms.
                    if (!isAsap(order.getOrderTime())) {
                        order.setDeadline(new DateFormatter().parsePtTimestamp(order.getOrderTime()));
                        order.setDuration(order.getDeadline() - System.currentTimeMillis());
                    }
                    newItems.add(order);
                }
                // The list is replaced only after the whole array has parsed, so a JSONException
                // part-way through leaves the old list in place.
                items = newItems;
                OrderItem updated = null;
                int index = 0;
                for (int i = 0; i < items.size(); i++) {
                    // The match is by order id, because every OrderItem in the new list is a new
                    // object.
                    if (selectedOrder.getOrderId().equals(items.get(i).getOrderId())) {
                        updated = items.get(i);
                        index = i;
                        break;
                    }
                }
                if (updated != null)
                    selectOrder(updated, index);
                else {
                    // With no match, selection falls back to the first row, but nothing is
                    // highlighted or opened.
                    selectedPosition = 0;
                    notifyDataSetChanged();
                }
            } else if (ApiResponse.statusCode == 400) {
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.data_not_available, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectOrder(OrderItem order, int index) {
        // Clears the old highlight before selectedPosition moves and before the new one is set, so
        // the same row selected again stays highlighted. A list reloaded shorter has no old row.
        if (selectedPosition < items.size())
            items.get(selectedPosition).setHighlighted(false);
        // The highlight flag is set before the redraw, so the new row's holder sees it when it is
        // rebound.
        order.setHighlighted(true);
        selectedPosition = index;
        notifyDataSetChanged();
        // The order is opened only after the list has been redrawn with the new highlight.
        openOrder(order, index);
    }

    private void sendStatusUpdate(OrderItem selected, OrderItem previous) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("restaurantId", store.getRestaurantId());
            postData.put("orderId", previous.getOrderId());
            // The status is advanced by one from the previous order's current value; for example,
            // 0 is sent as 1.
            postData.put("status", previous.getStatus() + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply string is handed to handleActionResult along with the order that was clicked.
        new ApiRequest(context, null, null, "POST", postData,
                context.getString(R.string.BASE_URL) + context.getString(R.string.ACTION),
                response -> handleActionResult(selected, response));
    }

    private void startRefreshTimer() {
        // The Timer runs until the adapter leaves its list. Each tick posts to the main thread,
        // where refreshTask runs.
        refreshTimer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(refreshTask);
            }
        }, 1000, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops further ticks; startRefreshTimer is only called from the constructor.
        refreshTimer.cancel();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int index) {
        OrderItem order = items.get(index);
        holder.bind(order);
        synchronized (holders) {
            holders.add(holder);
        }
        // Updates the time at once, so a newly bound row does not show stale time until the next
        // tick.
        holder.updateRemainingTime(System.currentTimeMillis());
        // The listener captures the index and order as they were at bind time.
        holder.itemView.setOnClickListener(view -> onOrderClick(index, order, view));
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context is passed to each new holder along with the inflated row.
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false), context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
