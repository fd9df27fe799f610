package app.analytics;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up resources by name.
 */
final class ResourceLookup {

    /**
     * The string resource of that name in that package, or null when there is none.
     */
    static String findString(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no resource of that name and type exists, so 0 means
        // absent.
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }

    static String getResourcePackageName(Context context) {
        return context.getPackageName();
    }
}
