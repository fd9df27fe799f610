/*
 * Checks small app helpers under Robolectric: colour and drawable lookup by resource id, a
 * code-to-name lookup over parallel arrays, reading google_app_id by package name, conversions
 * between ISO, US and pickup-time date strings, and dollar price text. The tests share no state;
 * each uses the Robolectric application context or a fresh formatter.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.analytics.AppUtils;
import app.color.ColorStateResources;
import app.orders2.DateFormatter;
import app.orders2.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void colourStateListsAndDrawablesLoadById() {
        Context context = RuntimeEnvironment.getApplication();
        // The default colour of the state list loaded for an id must equal the plain colour
        // ContextCompat gives for the same id.
        assertEquals(ContextCompat.getColor(context, R.color.color_food_ready),
                ColorStateResources.getColorStateList(context, R.color.color_food_ready).getDefaultColor());
        assertNotNull(ColorStateResources.getDrawable(context, R.drawable.icon_pickup));
    }

    @Test
    public void findMappedValueTakesTheFirstMatchUpToTheShorterArray() {
        // Five codes meet four names. "a" sits at 0 and 3, so the first wins. The null code at 1
        // matches a null key. "c" at 4 has no name at that index, so its lookup gives null, just
        // as the absent "z" does.
        String[] codes = {"a", null, "b", "a", "c"};
        String[] names = {"first", "none", "bee", "second"};
        assertEquals("first", AppUtils.findMappedValue("a", codes, names));
        assertEquals("none", AppUtils.findMappedValue(null, codes, names));
        assertNull(AppUtils.findMappedValue("c", codes, names));
        assertNull(AppUtils.findMappedValue("z", codes, names));
        // A null codes array is not treated as no match; the call throws NullPointerException.
        assertThrows(NullPointerException.class, () -> AppUtils.findMappedValue("a", null, names));
    }

    @Test
    public void googleAppIdIsReadFromTheNamedOrOwnPackage() {
        Context context = RuntimeEnvironment.getApplication();
        String appId = context.getString(R.string.google_app_id);
        // The second argument is the same "ignored" text in every call. An empty package name and
        // the app's own package both yield the app's google_app_id, while the system package
        // "android" yields null.
        assertEquals(appId, AppUtils.getGoogleAppId(context, "ignored", ""));
        assertEquals(appId, AppUtils.getGoogleAppId(context, "ignored", context.getPackageName()));
        assertNull(AppUtils.getGoogleAppId(context, "ignored", "android"));
    }

    @Test
    public void datesConvertBetweenTheServersAndTheScreensFormsOrGiveEmpty() {
        DateFormatter dates = new DateFormatter();
        // Example: ISO "2024-03-07T10:15:00" becomes "03/07/2024", "3/7/2024" gains leading zeros,
        // and the time forms drop or restore the space before PM.
        assertEquals("03/07/2024", dates.convertIsoDateToUs("2024-03-07T10:15:00"));
        assertEquals("03/07/2024", dates.reformatUsDate("3/7/2024"));
        assertEquals("09:05PM", dates.formatUsDateTimeToTime("03/07/2024 09:05 PM"));
        assertEquals("03/07/2024 09:05 PM", dates.reformatDateTime("03/07/2024 09:05PM"));
        assertEquals("03/07/2024", dates.convertIsoDateTimeToUsDate("2024-03-07T21:05:00"));
        // Input in the wrong form gives an empty string rather than an exception. The cases are a
        // US date given to the ISO converter, a time without the space, an ISO date lacking its
        // time, and null.
        assertEquals("", dates.convertIsoDateToUs("03/07/2024"));
        assertEquals("", dates.formatUsDateTimeToTime("03/07/2024 09:05PM"));
        assertEquals("", dates.convertIsoDateTimeToUsDate("2024-03-07"));
        assertEquals("", dates.formatTime(null));
    }

    @Test
    public void pickupTimestampsParseThePtFormAndZeroOtherwise() throws Exception {
        DateFormatter dates = new DateFormatter();
        // The expected instant is built in 24-hour form, so "09:05PM" must resolve to 21:05 on the
        // same day in the default time zone.
        long expected = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).parse("03/07/2024 21:05").getTime();
        assertEquals(expected, dates.parsePtTimestamp("03/07/2024 PT:09:05PM"));
        // An ASAP pickup carries no time and parses to 0.
        assertEquals(0, dates.parsePtTimestamp("03/07/2024 PT:ASAP"));
        assertEquals(expected, dates.parseDateWithPattern("03/07/2024 09:05PM", "MM/dd/yyyy hh:mma"));
        // Text that does not fit the pattern gives 0, but an illegal pattern letter such as q
        // makes SimpleDateFormat throw IllegalArgumentException, which reaches the caller.
        assertEquals(0, dates.parseDateWithPattern(" 09:05PM", "MM/dd/yyyy hh:mma"));
        assertThrows(IllegalArgumentException.class, () -> dates.parseDateWithPattern("x", "MM/dd/yyyy qq"));
    }

    @Test
    public void pricesHaveADollarSignAndTwoDecimals() {
        PriceFormatter prices = new PriceFormatter();
        assertEquals("$3.50", prices.formatPrice(3.5));
        assertEquals("$0.00", prices.formatPrice(0));
        // 1234.567 rounds to 1234.57, and no thousands separator is added.
        assertEquals("$1234.57", prices.formatPrice(1234.567));
    }
}
