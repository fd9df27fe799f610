/*
 * Lists past orders, showing each one's id, order time, a pickup or delivery icon and a formatted
 * amount, and colours the highlighted row. In two-pane mode a click moves the highlight to the
 * clicked row and redraws. In either mode the order is then opened, either as OrderDetailFragment
 * in the detail container or as OrderActivity. The detail receives only the order, under the key
 * "order".
 */
package app.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderDetailFragment;
import app.orders2.OrderItem;
import app.orders2.PriceFormatter;

import com.belsalia.pgndine_manager.OrderActivity;
import com.belsalia.pgndine_manager.R;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.HistoryHolder> {
    private final ArrayList<OrderItem> items;
    private final Context context;
    private final boolean twoPane;
    /**
     * Index of the highlighted row; it starts at 0 and changes only in two-pane mode.
     */
    private int selectedPosition = 0;

    public OrderHistoryAdapter(Context context, ArrayList<OrderItem> items, boolean twoPane) {
        this.items = items;
        this.context = context;
        this.twoPane = twoPane;
    }

    /**
     * In two-pane mode the context must be a FragmentActivity holding item_detail_container, since
     * the fragment replaces that container's content.
     */
    private void openOrder(OrderItem order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        if (twoPane) {
            Fragment fragment = new OrderDetailFragment();
            fragment.setArguments(bundle);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.item_detail_container, fragment)
                    .commit();
        } else {
            Intent intent = new Intent(context, OrderActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    private void handleItemClick(OrderItem order, int index, View view) {
        try {
            // Only two-pane mode moves the highlight; single-pane mode just opens the order.
            if (twoPane) {
                order.setHighlighted(true);
                items.get(selectedPosition).setHighlighted(false);
                selectedPosition = index;
                // Redraws every row, so both the old and the new highlighted row get their
                // backgrounds updated.
                notifyDataSetChanged();
            }
            openOrder(order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int index) {
        OrderItem order = items.get(index);
        // Both branches set a colour, because a recycled row would otherwise keep the previous
        // order's background.
        if (order.isHighlighted()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_land));
        }
        holder.idText.setText(order.getOrderId());
        holder.dateText.setText(order.getOrderTime());
        if (order.isPickup()) {
            holder.orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pickup));
        } else {
            holder.orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_delivery));
        }
        // The listener captures the order and index as they were at bind time.
        holder.itemView.setOnClickListener(view -> handleItemClick(order, index, view));
        // The raw amount is turned into display text by PriceFormatter.
        holder.amountText.setText(new PriceFormatter().formatPrice(order.getAmount()));
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false));
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        TextView idText, dateText, amountText;
        ImageView orderTypeIcon;

        /**
         * Looks up the four views once per inflated row.
         */
        HistoryHolder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.id);
            dateText = itemView.findViewById(R.id.date);
            orderTypeIcon = itemView.findViewById(R.id.order_type);
            amountText = itemView.findViewById(R.id.amount);
        }
    }
}
