/*
 * Binds one OrderItem to a RecyclerView row and keeps its countdown current. The constructor looks
 * up the row's views once. bind stores the item, sets every view from it and fills the countdown
 * when a deadline exists. updateRemainingTime can then be called again with a newer time to
 * refresh the minutes and the progress ring. Because rows are recycled, bind sets each view in
 * both branches so nothing carries over from a previous order.
 */
package app.orders2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.pgndine_manager.R;

import androidx.core.content.ContextCompat;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    private TextView orderIdView;
    private TextView dateTimeView;
    private TextView advanceView;
    private TextView remainTimeView;
    private TextView indicatorView;
    private TextView customerView;
    private ProgressBar remainTimeProgress;
    /**
     * The item from the last bind call; updateRemainingTime reads its deadline and duration, so it
     * must not run before bind.
     */
    private OrderItem order;
    private Context context;
    private ImageView typeIcon;


    public OrderViewHolder(View itemView, Context context) {
        super(itemView);
        orderIdView = itemView.findViewById(R.id.id);
        dateTimeView = itemView.findViewById(R.id.date_time);
        typeIcon = itemView.findViewById(R.id.order_type);
        advanceView = itemView.findViewById(R.id.advance);
        remainTimeProgress = itemView.findViewById(R.id.remainTimeCircle);
        remainTimeView = itemView.findViewById(R.id.remainTime);
        indicatorView = itemView.findViewById(R.id.indicator);
        customerView = itemView.findViewById(R.id.customer);
        this.context = context;
    }

    // Moves the part after "PT:" to its own line in a smaller text size; text without "PT:" is shown
    // as it is.
    private CharSequence formatDateTimeLabel(String text) {
        try {
            // A label 'D PT:T' splits into 'D ' and 'T', giving 'D ' and then 'PT: T' on a new
            // line. Without 'PT:' there is no parts[1], and the index error falls to the catch.
            // With two 'PT:', anything after the second is dropped.
            String parts[] = text.split("PT:");
            SpannableString span = new SpannableString("PT: " + parts[1]);
            // The span covers the whole 'PT: ...' piece, so only the first part keeps the view's
            // own text size.
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.time_text_size)), 0,
                    span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return TextUtils.concat(parts[0], "\n", span);
        } catch (Resources.NotFoundException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return text;
        }
    }

    public void bind(OrderItem item) {
        order = item;
        if (item.isHighlighted()) {
            this.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
        } else {
            this.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_land));
        }
        if (item.isAdvanceOrder()) {
            advanceView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row layout is the
            // same whether or not they show.
            advanceView.setVisibility(View.INVISIBLE);
        }
        if (item.getStatus() > 0) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.INVISIBLE);
        }
        orderIdView.setText(item.getOrderId());
        // orderTime must be non-null, because formatDateTimeLabel calls split on it without a
        // check.
        dateTimeView.setText(formatDateTimeLabel(item.getOrderTime()));
        // A null customer clears the previous row's text.
        if (item.getCustomer() != null) {
            customerView.setText(item.getCustomer());
        } else {
            customerView.setText("");
        }
        if (item.isPickup()) {
            this.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pickup));
        } else {
            this.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_delivery));
        }
        // For a deadline above 0, the ring and minutes are filled at once from the current clock
        // instead of waiting for the next refresh.
        if (item.getDeadline() > 0) {
            remainTimeProgress.setVisibility(View.VISIBLE);
            remainTimeView.setVisibility(View.VISIBLE);
            updateRemainingTime(System.currentTimeMillis());
        } else {
            remainTimeProgress.setVisibility(View.INVISIBLE);
            remainTimeView.setVisibility(View.INVISIBLE);
        }
    }

    public void updateRemainingTime(long time) {
        // Both values are epoch milliseconds, since bind passes System.currentTimeMillis().
        long remaining = order.getDeadline() - time;
        if (remaining > 0) {
            remainTimeProgress.setVisibility(View.VISIBLE);
            remainTimeView.setVisibility(View.VISIBLE);
            // Drops the red background a recycled view may keep from an expired order.
            remainTimeProgress.setBackgroundResource(0);
            // Integer division truncates: 119999 ms left shows '1 min', and under a minute shows
            // '0 min' while the ring is still drawn.
            long remMinutes = remaining / (60 * 1000);
            // Percentage of the countdown left: 900000 ms remaining of an 1800000 ms duration
            // gives 50. A remaining time above the duration gives more than 100, which ProgressBar
            // clamps to its maximum.
            int progress = (int) (((float) remaining / order.getDuration()) * 100);
            Log.d("REM_TIME", progress + "");
            remainTimeProgress.setProgress(progress);
            remainTimeView.setText(remMinutes + " min");
        } else {
            remainTimeProgress.setProgress(0);
            remainTimeView.setText("0 min");
            remainTimeProgress.setBackgroundResource(R.drawable.red_progress_bar);
        }
    }
}
