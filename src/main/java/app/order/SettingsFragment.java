/*
 * Shows the restaurant's settings: delivery and pick-up switches, logout, a call button and a
 * version label. loadSettings runs once from onCreateView, and its reply decides whether the
 * switch block is visible at all. A checkbox click sends both states, and the reply resets them.
 * Logout first fetches the Firebase Messaging token and sends it with the restaurant id. On 200 or
 * 400 it clears notifications and stored preferences, then returns to the login screen. Every
 * handler reads the static ApiResponse.statusCode for the status.
 */
package app.order;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belsalia.pgndine_manager.LoginActivity;
import com.belsalia.pgndine_manager.R;

import network.ApiRequest;

import network.ApiResponse;

import app.orders2.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    private CheckBox deliveryCheckBox, pickUpCheckBox;
    private ProgressBar progressBar;
    private UserPreferences session;
    /**
     * Holds only the latest request, so onDestroyView cancels that one.
     */
    private ApiRequest request;
    private TextView blockOrdersText;
    private LinearLayout lineLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings, container, false);
        session = new UserPreferences(getActivity());
        // The gradient shadow view is hidden only on API 21 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View shadow = view.findViewById(R.id.gradientShadow);
            shadow.setVisibility(View.GONE);
        }
        deliveryCheckBox   = view.findViewById(R.id.chkDelivery);
        pickUpCheckBox = view.findViewById(R.id.chkPickup);
        progressBar    = view.findViewById(R.id.progressBar);
        blockOrdersText= view.findViewById(R.id.block_orders);
        TextView logout = view.findViewById(R.id.log_out);
        lineLayout= view.findViewById(R.id.line);
        TextView call   = view.findViewById(R.id.call_phone);
        TextView version= view.findViewById(R.id.version);
        version.setText("v1.3.8");

        // The request starts before the listeners are attached. Its reply only sets checked states
        // and visibility, and setChecked does not fire click listeners.
        loadSettings();

        deliveryCheckBox.setOnClickListener(this);
        pickUpCheckBox.setOnClickListener(this);
        logout.setOnClickListener(this);
        call.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null)
            request.cancel();
    }

    @Override
    public void onClick(View view) {
        // Only the four views below get this listener, so the else branch is reached only by the
        // two checkboxes.
        if (view.getId() == R.id.log_out) {
            logout();
        } else if (view.getId() == R.id.call_phone) {
            dialPhone();
        } else {
            // The click has already toggled the box, so the states sent include the new one.
            updateDeliveryOptions();
        }
    }

    private void logout() {
        // The token fetch is asynchronous: onTokenReceived gets the completed task, and
        // onTokenError is registered as well for failures.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onTokenReceived).addOnFailureListener(this::onTokenError);
    }

    private void onTokenReceived(Task<String> task) {
        // Only a successful fetch sends the logout request; otherwise a toast appears and the user
        // stays signed in.
        if (task.isSuccessful()) {
            String token = task.getResult();
            Log.d("InstanceID_token: ", token);
            sendLogoutRequest(token);
        } else {
            Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void onTokenError(Exception e) {
        Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
    }

    private void onLogoutResponse(String response) {
        Log.e("LOGOUT_RESULT", response);

        // A 400 is handled the same as a 200, so a rejected logout still signs the user out
        // locally.
        if (ApiResponse.statusCode == 200 || ApiResponse.statusCode == 400) {
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted.
            manager.cancelAll();

            // Preferences are cleared before LoginActivity starts, and finish closes this activity
            // so Back does not return to it.
            session.clearPreferences();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();

        } else {
            Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendLogoutRequest(String deviceToken) {
        JSONObject objRequest = new JSONObject();
        try {
            objRequest.put("deviceId", deviceToken);
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress bar is passed here with a null in the swipe-layout slot, the opposite of
        // DashboardFragment's requests.
        request = new ApiRequest(getActivity(), progressBar, null,
                "GET", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.LOG_OUT),
                this::onLogoutResponse
        );
    }

    private void dialPhone() {
        try {
            String phone = "(555) 555-0100";
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. With no dialer, startActivity throws ActivityNotFoundException, which is
            // caught below.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(callIntent);

        } catch (Exception e) {
            Toast.makeText(getActivity(), "Your device is not support this feature!", Toast.LENGTH_LONG).show();
        }
    }

    private void onSettingsResponse(String response) {
        Log.e("SETTING_RESULT", response);

        try {
            if (ApiResponse.statusCode == 200) {
                JSONObject obj = new JSONObject(response);
                // When OrderControl is false, the heading, both checkboxes and the divider are
                // hidden, so no update can be sent from this screen.
                if(obj.getBoolean("OrderControl")){
                    blockOrdersText.setVisibility(View.VISIBLE);
                    deliveryCheckBox.setVisibility(View.VISIBLE);
                    pickUpCheckBox.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.VISIBLE);
                    deliveryCheckBox.setChecked(obj.getBoolean("DeliveryOn"));
                    pickUpCheckBox.setChecked(obj.getBoolean("PickUpOn"));
                } else {
                    blockOrdersText.setVisibility(View.GONE);
                    deliveryCheckBox.setVisibility(View.GONE);
                    pickUpCheckBox.setVisibility(View.GONE);
                    lineLayout.setVisibility(View.GONE);
                }

            } else {
                if (ApiResponse.statusCode == 400) {
                    // For 400, the response body itself is the toast text.
                    Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onUpdateResponse(String response) {
        Log.e("UPDATE_RESULT", response);

        try {
            if (ApiResponse.statusCode == 200) {
                JSONObject obj = new JSONObject(response);
                // The server's reply overrides the local click, so the boxes show the state the
                // server accepted.
                deliveryCheckBox.setChecked(obj.getBoolean("DeliveryOn"));
                pickUpCheckBox.setChecked(obj.getBoolean("PickUpOn"));

            } else {
                if (ApiResponse.statusCode == 400) {
                    Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.data_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses POST, like DashboardFragment's settings request, while the update and logout requests
     * use GET.
     */
    private void loadSettings() {
        JSONObject objRequest = new JSONObject();
        try {
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new ApiRequest(getActivity(), progressBar, null,
                "POST", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.REST_SETTING),
                this::onSettingsResponse
        );
    }

    private void updateDeliveryOptions() {
        JSONObject objRequest = new JSONObject();

        try {
            // The keys and endpoint match DashboardFragment's update request.
            objRequest.put("deliveryStatus"  , deliveryCheckBox.isChecked());
            objRequest.put("pickUpStatus", pickUpCheckBox.isChecked());
            objRequest.put("restaurantId", session.getRestaurantId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new ApiRequest(getActivity(), progressBar, null,
                "GET", objRequest,
                getString(R.string.BASE_URL) + getString(R.string.UPDATE_DELIVERY_PICKUP),
                this::onUpdateResponse
        );
    }
}
