/*
 * Collects a user name and password, checks that Google Play services are usable, fetches the
 * Firebase messaging token, then sends the token and credentials to the login endpoint. The chain
 * is onLoginClicked, then attemptLogin, then the token listeners, then sendLoginRequest, and
 * finally onLoginResponse through the ApiRequest callback. A 200 response stores the restaurant id
 * and a logged-in flag in sessionManager and replaces this screen with MainActivity. The views and
 * sessionManager are set in onCreate, and every later step depends on them.
 */
package com.belsalia.pgndine_manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import network.ApiRequest;
import network.ApiResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.orders2.UserPreferences;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends base.BaseActivity {
    private EditText usernameInput;
    private EditText passwordInput;
    private ProgressBar progressBar;
    /**
     * Created in onCreate; onLoginResponse writes the restaurant id and the logged-in flag to it
     * once a login succeeds.
     */
    private UserPreferences sessionManager;

    /**
     * Sends nothing when a field is empty; only when both are filled does it start the
     * asynchronous token fetch that leads to the network request.
     */
    private void attemptLogin() {
        // Reset errors.
        usernameInput.setError(null);
        passwordInput.setError(null);

        // Store values at the time of the login attempt.
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a non-empty user name, then a non-empty password.
        if (username.isEmpty()) {
            usernameInput.setError(getString(R.string.error_invalid_email));
            focusView = usernameInput;
            cancel = true;
        } else if (password.isEmpty()) {
            passwordInput.setError(getString(R.string.error_invalid_password));
            focusView = passwordInput;
            cancel = true;
        }

        // A true cancel means focusView was set in one of the branches above. Otherwise the
        // completion listener passes the captured user name and password on to onTokenResult.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // fetch the Firebase messaging token
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenResult(username, password, task))
                    .addOnFailureListener(exception -> onTokenFailure(exception));
        }
    }

    /**
     * Returns true only when Play services report SUCCESS; a user-resolvable problem also shows
     * the library's error dialog, but the result stays false so the login does not go ahead.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            }
            return false;
        }
        return true;
    }

    /**
     * The token from a successful fetch is sent as the deviceId field of the login request.
     */
    private void onTokenResult(String username, String password, Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            Log.d("Refreshed token", token);
            sendLoginRequest(token, username, password);
        } else {
            Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void onTokenFailure(Exception exception) {
        Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears all notifications this app has posted, then starts the login only when Play services
     * are available.
     */
    private void onLoginClicked(View view) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (checkPlayServices()) {
            attemptLogin();
        } else {
            Toast.makeText(this, "Please update the Google Play service and Try again!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses the branch by the static ApiResponse.statusCode, not by anything in post. A 400
     * shows the raw body text as the message, and any code other than 200 or 400 shows a generic
     * message.
     */
    private void onLoginResponse(String post) {
        Log.e("LOGIN RESULT", post);
        try {
            if (ApiResponse.statusCode == 200) {
                JSONObject jsonObject = new JSONObject(post);
                // A missing RestaurantId makes getString throw, so setLogged and the navigation
                // are skipped and the user stays on this screen.
                sessionManager.setRestaurantId(jsonObject.getString("RestaurantId"));
                sessionManager.setLogged(true);
                // finish removes the login screen, so pressing back from the main screen does not
                // return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (ApiResponse.statusCode == 400) {
                Toast.makeText(this, post, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.data_not_available, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the token, the credentials and a fixed deviceType into one JSON object and passes it to
     * ApiRequest with progressBar and a URL built by joining two string resources; the reply
     * arrives through onLoginResponse.
     */
    private void sendLoginRequest(String deviceId, String userName, String password) {
        JSONObject params = new JSONObject();
        try {
            params.put("deviceId", deviceId);
            params.put("userName", userName);
            params.put("password", password);
            params.put("deviceType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this, progressBar, null, "GET",
                params, getString(R.string.BASE_URL) + getString(R.string.LOGIN),
                post -> onLoginResponse(post));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionManager = new UserPreferences(this);

        setContentView(R.layout.activity_login);
        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        progressBar = findViewById(R.id.progressBar);
        Button login = findViewById(R.id.login);
        // The click handler is the only entry into the login chain.
        login.setOnClickListener(view -> onLoginClicked(view));
    }
}
