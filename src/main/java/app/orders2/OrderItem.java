/*
 * Mutable record of one order in the list, read by OrderViewHolder.bind to fill a row. Every field
 * is a primitive or a String, so the default Java serialization covers the whole object. No
 * serialVersionUID is declared, so one is computed from the class and changes whenever its fields
 * change.
 */
package app.orders2;

import java.io.Serializable;

public class OrderItem implements Serializable {

    private String orderId;
    private String orderTime;
    private double amount;
    private boolean pickup;
    private boolean advanceOrder;
    private boolean asap;
    /**
     * OrderViewHolder shows its indicator only for a status above 0.
     */
    private int status;
    private String statusName;
    private String customer;
    /**
     * Epoch milliseconds by which the order is due, compared with System.currentTimeMillis; 0 or
     * less means no deadline, and the countdown is hidden.
     */
    private long deadline;
    /**
     * Full length of the countdown in milliseconds; the row divides the remaining time by it for
     * the percentage, so it should be positive whenever a deadline is set.
     */
    private long duration;
    /**
     * Chooses between the highlight and normal row background.
     */
    private boolean highlighted;

    public double getAmount() {
        return amount;
    }

    public String getCustomer() {
        return customer;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAsap() {
        return asap;
    }

    public boolean isAdvanceOrder() {
        return advanceOrder;
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setAsap(boolean asap) {
        this.asap = asap;
    }

    public void setAdvanceOrder(boolean advanceOrder) {
        this.advanceOrder = advanceOrder;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
