package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class AppUtils {

    // Returns the entry of names at the first position where codes holds value.
    public static String findMappedValue(String value, String[] codes, String[] names) {
        // Both arrays must be non-null; value itself may be null and then matches a null code.
        Preconditions.checkNotNull(codes);
        Preconditions.checkNotNull(names);
        // Arrays of unequal length are compared only up to the shorter one, so extra codes or
        // names are ignored.
        int i = Math.min(codes.length, names.length);
        for (int j = 0; j < i; j++) {
            // Earliest match wins when codes holds duplicates.
            if ((value == null && codes[j] == null) || (value != null && value.equals(codes[j]))) {
                return names[j];
            }
        }
        // No match, or an empty array, yields null.
        return null;
    }

    /**
     * Looks up the google_app_id string resource; packageName is not used.
     */
    public static String getGoogleAppId(Context context, String packageName, String defaultName) {
        Preconditions.checkNotNull(context);
        // An empty or null defaultName falls back to the context's resource package.
        return ResourceLookup.findString("google_app_id", context.getResources(),
                TextUtils.isEmpty(defaultName) ? ResourceLookup.getResourcePackageName(context) : defaultName);
    }
}
