/*
 * Returns color state lists and drawables for a context, and hands drawables to AppCompat's
 * resource manager. On API 23 and later, color state lists come straight from the context. Below
 * that, getColorStateList checks a per-context cache, then inflates the XML itself with the
 * context's theme and caches the result. It falls back to ContextCompat when the id is a plain
 * color or inflation fails. Each cache entry remembers the configuration it was built under, so a
 * configuration change invalidates it.
 */
package app.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Loads color state lists and drawables; below API 23 inflated color state lists
 * are cached per context and configuration.
 */
@SuppressLint("RestrictedAPI")
public final class ColorStateResources {

    /**
     * One reusable TypedValue per thread, so isColorResource allocates only on a thread's first
     * call.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Keyed weakly by context, so a context's cached lists can be dropped once the context is
     * otherwise unreachable; each inner array maps a resource id to its entry.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateCache = new WeakHashMap<>(0);
    private static final Object cacheLock = new Object();

    private static void addToCache(Context context, int id, ColorStateList colorStateList) {
        // Reads and writes both lock on cacheLock because the WeakHashMap and SparseArray are not
        // synchronized themselves.
        synchronized(cacheLock) {
            SparseArray<CacheEntry> sparseArray = colorStateCache.get(context);
            if(sparseArray == null) {
                sparseArray = new SparseArray<>();
                colorStateCache.put(context, sparseArray);
            }
            // The per-context array is created on first use; SparseArray.append replaces an
            // existing entry for the same id.
            sparseArray.append(id, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getFromCache(Context context, int id) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> sparseArray = colorStateCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CacheEntry entry = sparseArray.get(id);
                if (entry != null) {
                    // A hit counts only if the stored configuration equals the context's current
                    // one; a mismatching entry is removed so the caller inflates and caches it
                    // again.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    }
                    sparseArray.remove(id);
                }
            }
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int id) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(id);
        } else {
            ColorStateList colorStateList = getFromCache(context, id);
            if(colorStateList != null) {
                return colorStateList;
            } else {
                colorStateList = inflateColorStateList(context, id);
                if (colorStateList != null) {
                    addToCache(context, id, colorStateList);
                    return colorStateList;
                }
                // Reached when the id is a plain color value or the XML could not be inflated;
                // results from this path are not cached.
                return ContextCompat.getColorStateList(context, id);
            }
        }
    }

    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get()
                .getDrawable(context, id);
    }

    private static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueCache.get();
        if(tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }

        return tv;
    }

    private static ColorStateList inflateColorStateList(Context context, int id) {
        // Plain color ids return null here so getColorStateList passes them to ContextCompat.
        if(isColorResource(context, id)) {
            return null;
        } else {
            Resources resources = context.getResources();
            XmlResourceParser xmlResourceParser = resources.getXml(id);

            try {
                return ColorStateListInflaterCompat.createFromXml(resources, xmlResourceParser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                xmlResourceParser.close();
            }
        }
    }

    // Plain color values (TypedValue types 28 to 31) are not XML color state lists.
    private static boolean isColorResource(Context context, int id) {
        Resources resources = context.getResources();
        TypedValue typedValue = obtainTypedValue();
        // Passing true resolves references, so an id that aliases a color value is still
        // recognised as a color.
        resources.getValue(id, typedValue, true);
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Pairs a list with the configuration in effect when it was cached; getFromCache compares that
     * configuration on each read.
     */
    private static class CacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
