package app.orders2;

import java.io.Serializable;

/**
 * Serializable so it can travel in bundles and intents; renaming fields breaks previously
 * serialized instances.
 */
public class OrderItem implements Serializable {

    private String name;
    private String description;
    private double amount;
    private boolean pickup;
    private boolean ready;
    private boolean expired;
    private int quantity;
    private String time;
    private String customer;
    /**
     * Epoch milliseconds; zero or less means no deadline and hides the countdown.
     */
    private long deadline;
    /**
     * Full time span in milliseconds used as the denominator for countdown progress.
     */
    private long duration;
    private boolean newOrder;

    public double getAmount() {
        return amount;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDisplayTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isExpanded() {
        return expired;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isNewOrder() {
        return newOrder;
    }

    public void setExpanded(boolean expired) {
        this.expired = expired;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDisplayTime(String time) {
        this.time = time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
