/*
 * Formats an amount as dollars with two decimals, using the device locale's decimal separator.
 */
package app.orders2;

import java.util.Locale;

public class PriceFormatter {

    public String formatPrice(double d) {
        try {
            return "$" + String.format(Locale.getDefault(), "%.2f", d);
        } catch (Exception e) {
            e.printStackTrace();
            return "$0.00";
        }
    }
}
