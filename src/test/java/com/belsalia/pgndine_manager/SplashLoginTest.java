/*
 * Drives the splash and login screens through Robolectric, using the inherited logIn, await and
 * server members. Splash timing is checked by advancing the paused main looper in steps. Login
 * cases type into both fields, click the button and then wait for a started activity or a toast.
 * Results are read from the next intent, field errors, saved preferences and the devices the
 * server lists for the restaurant.
 */
package com.belsalia.pgndine_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.orders2.UserPreferences;
import com.google.firebase.messaging.FirebaseMessaging;

@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest extends AppTestBase {

    private static String nextScreen(Activity activity) {
        // peekNextStartedActivity leaves the intent queued, so an await loop and the assert after
        // it see the same screen; null means nothing was started.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginAfterOneAndAHalfSecondsOrMainOnceLoggedIn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 1400 ms nothing has started, and 100 ms later LoginActivity has, so the splash
        // delay falls after 1400 ms and by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // Once logged in, a fresh splash leads to MainActivity instead.
        logIn();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    private LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void anEmptyFieldIsFlaggedUserNameFirst() {
        LoginActivity activity = login("", "");
        EditText user = activity.findViewById(R.id.username);
        EditText password = activity.findViewById(R.id.password);
        // With both fields empty only the user name is flagged, so it is checked first.
        assertEquals(activity.getString(R.string.error_invalid_email), user.getError().toString());
        assertNull(password.getError());

        user.setText("chef");
        activity.findViewById(R.id.login).performClick();
        assertNull(user.getError());
        assertEquals(activity.getString(R.string.error_invalid_password), password.getError().toString());
        // Idling runs any queued main-thread work, and still no screen has started, so an
        // incomplete form goes no further.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen(activity));
    }

    @Test
    public void goodCredentialsSendTheTokenStoreTheRestaurantAndOpenMain() {
        LoginActivity activity = login("chef", "pass1");
        // The login answer arrives asynchronously, hence the wait before the screen is checked.
        await(() -> nextScreen(activity) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        UserPreferences preferences = new UserPreferences(activity);
        assertEquals("7", preferences.getRestaurantId());
        assertTrue(preferences.isLogged());
        // The token Task is already complete, so getResult returns at once; the test expects that
        // token among the devices recorded for restaurant 7.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(server.devices("7").contains(token));
    }

    @Test
    public void aRefusedLoginShowsTheServersTextAndAFailedOneDataNotAvailable() {
        LoginActivity activity = login("chef", "wrong");
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's refusal text word for word.
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        server.stop();
        // Clearing the last toast makes the next await wait for a new one. With the server stopped
        // the request fails, the generic data_not_available text appears, and the user stays
        // logged out.
        ShadowToast.reset();
        login("chef", "pass1");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.data_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(!new UserPreferences(activity).isLogged());
    }
}
