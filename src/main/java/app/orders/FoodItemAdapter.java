/*
 * Lists the food items of one order, one row per OrderInfo, showing name, quantity, unit price and
 * line total. Each row also has optional sections for choices, add-ons, the person the item is for
 * and a note. onCreateViewHolder inflates a row, and FoodItemHolder looks up its views once.
 * onBindViewHolder fills those views and shows or hides each optional section depending on whether
 * its text is empty. The list is kept as given and is never changed here.
 */
package app.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.orders2.OrderInfo;

import com.belsalia.pgndine_manager.R;
import com.belsalia.pgndine_manager.models.CircularTextView;

import java.util.ArrayList;

public class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.FoodItemHolder> {
    /**
     * Holds the reference passed to the constructor; the adapter neither copies nor modifies it.
     */
    private final ArrayList<OrderInfo> items;

    public FoodItemAdapter(ArrayList<OrderInfo> arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FoodItemHolder holder, int position) {
        try {
            OrderInfo orderInfo = this.items.get(position);
            holder.nameText.setText(orderInfo.getItemName());
            // Concatenating with "" turns the int into text, because setText with an int would
            // look up a string resource; a quantity of 3 shows as "3".
            holder.quantityText.setText("" + orderInfo.getQuantity());
            // Only quantities above one get the circle: 2 is circled and 1 is shown plain.
            if (orderInfo.getQuantity() > 1) {
                holder.quantityText.setEnableCircle(true);
            } else {
                holder.quantityText.setEnableCircle(false);
            }
            holder.priceText.setText(orderInfo.getPrice());
            holder.amountText.setText(orderInfo.getTotalPrice());
            // Each optional section sets its visibility in both branches, because a recycled
            // holder keeps whatever visibility the previous row left.
            if (orderInfo.getChoices().isEmpty()) {
                holder.choiceLayout.setVisibility(View.GONE);
            } else {
                holder.choiceLayout.setVisibility(View.VISIBLE);
                holder.choicesText.setText(orderInfo.getChoices());
            }
            if (orderInfo.getAddOnNames().isEmpty()) {
                holder.addOnLayout.setVisibility(View.GONE);
            } else {
                // The add-on names, unit prices and totals are shown together as three separate
                // strings.
                holder.addOnLayout.setVisibility(View.VISIBLE);
                holder.addOnText.setText(orderInfo.getAddOnNames());
                holder.addOnPriceText.setText(orderInfo.getAddOnPrices());
                holder.addOnAmountText.setText(orderInfo.getAddOnTotals());
            }
            if (orderInfo.getWhosFor().isEmpty()) {
                holder.userLayout.setVisibility(View.GONE);
            } else {
                holder.userLayout.setVisibility(View.VISIBLE);
                holder.userText.setText(orderInfo.getWhosFor());
            }
            if (orderInfo.getNote().isEmpty()) {
                holder.noteLayout.setVisibility(View.GONE);
            } else {
                holder.noteLayout.setVisibility(View.VISIBLE);
                holder.noteText.setText(orderInfo.getNote());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public FoodItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_item, parent, false));
    }

    static class FoodItemHolder extends RecyclerView.ViewHolder {
        LinearLayout addOnLayout, choiceLayout,
                userLayout, noteLayout;
        TextView nameText, noteText,
                priceText, amountText, addOnText,
                userText, addOnPriceText, addOnAmountText, choicesText;
        CircularTextView quantityText;

        /**
         * Looks up each view once per inflated row, so binding only sets values.
         */
        FoodItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtname);
            quantityText = itemView.findViewById(R.id.txtqty);
            choicesText = itemView.findViewById(R.id.txtchoices);
            addOnText = itemView.findViewById(R.id.txtaddOn);
            userText = itemView.findViewById(R.id.txtuser);
            noteText = itemView.findViewById(R.id.txtnote);
            priceText = itemView.findViewById(R.id.price);
            amountText = itemView.findViewById(R.id.amount);
            addOnPriceText = itemView.findViewById(R.id.addOn_price);
            addOnAmountText = itemView.findViewById(R.id.addOn_amount);
            addOnLayout = itemView.findViewById(R.id.addon_view);
            choiceLayout = itemView.findViewById(R.id.choice_view);
            userLayout = itemView.findViewById(R.id.user_layout);
            noteLayout = itemView.findViewById(R.id.note_layout);
        }
    }
}
