/*
 * Plain data holder with one getter and setter per field and no logic. Prices and totals are kept
 * as strings, so any arithmetic or currency formatting happens in the code that reads them.
 */
package app.orders2;

/**
 * One line of an order: the item with its quantity and prices, its choices and add-ons (one per
 * line), the note and whom it is for.
 */
public class OrderInfo {

    /**
     * Stored as given; nothing here derives it from price, quantity and the add-on totals.
     */
    private String totalPrice;
    private String whosFor;
    /**
     * addOnNames, addOnPrices and addOnTotals are parallel texts, and nothing here checks that
     * they hold the same number of lines.
     */
    private String addOnNames;
    private String choices;
    private String itemName;
    private String note;
    private String addOnPrices;
    /**
     * The only numeric field; it stays 0 until setQuantity is called.
     */
    private int quantity;
    private String addOnTotals;
    private String price;

    public String getAddOnTotals() {
        return addOnTotals;
    }

    public String getAddOnPrices() {
        return addOnPrices;
    }

    public String getAddOnNames() {
        return addOnNames;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getChoices() {
        return choices;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNote() {
        return note;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getWhosFor() {
        return whosFor;
    }

    public void setAddOnTotals(String addOnTotals) {
        this.addOnTotals = addOnTotals;
    }

    public void setAddOnPrices(String addOnPrices) {
        this.addOnPrices = addOnPrices;
    }

    public void setAddOnNames(String addOnNames) {
        this.addOnNames = addOnNames;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setChoices(String choices) {
        this.choices = choices;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setWhosFor(String whosFor) {
        this.whosFor = whosFor;
    }
}
