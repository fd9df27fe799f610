/*
 * Wraps the private "userData" SharedPreferences, reading from it and writing through the single
 * Editor made in the constructor. Every write calls commit, which saves synchronously on the
 * calling thread before returning.
 */
package app.orders2;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public UserPreferences(Context context) {
        prefs = context.getSharedPreferences("userData", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void clearPreferences() {
        editor.clear();
        editor.commit();
    }

    public int getInt(String key) {
        // A missing key returns -1, so it cannot be told apart from a stored -1.
        return prefs.getInt(key, -1);
    }

    public String getRestaurantId() {
        return prefs.getString("restId", "");
    }

    public boolean isLogged() {
        return prefs.getBoolean("isLogged", false);
    }

    public void setLogged(boolean value) {
        editor.putBoolean("isLogged", value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setRestaurantId(String id) {
        editor.putString("restId", id);
        editor.commit();
    }
}
