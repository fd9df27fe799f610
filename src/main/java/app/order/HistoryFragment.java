/*
 * Shows a restaurant's order history for a from/to date range in a list. When the view is created,
 * both dates default to today and a load starts at once. Picking a date only clears the results,
 * and the search button reloads with the chosen range. loadHistory sends the range and restaurant
 * id through ApiRequest and, in its callback, turns a 200 response's JSON array into OrderItem
 * rows for OrderHistoryAdapter. Layouts that include item_detail_container also open the first
 * order in a detail pane.
 */
package app.order;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.pgndine_manager.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.orders.OrderHistoryAdapter;

import network.ApiRequest;
import network.ApiResponse;

import app.orders2.DateFormatter;
import app.orders2.OrderItem;
import app.orders2.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends Fragment implements View.OnClickListener{


    private RecyclerView recyclerView;
    private Button fromDateButton, toDateButton;
    /**
     * Month/day/year strings sent as fromDate and toDate; the defaults are zero-padded, but values
     * from the pickers are not.
     */
    private String fromDate,toDate;
    /**
     * Kept so onDestroyView can cancel a request that is still running.
     */
    private ApiRequest historyTask;
    private ProgressBar progressBar;

    /**
     * Set in onCreateView when the inflated layout has item_detail_container; it decides whether a
     * load opens the first order and whether resetView hides the pane.
     */
    private boolean hasDetailContainer;
    private View rootView;

    private void loadHistory() {
        // Clears the old results first, so rows from a previous range are not shown while the new
        // request runs.
        resetView();
        UserPreferences userPreferences = new UserPreferences(getActivity());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromDate",fromDate );
            jsonObject.put("toDate",toDate);
            jsonObject.put("restaurantId",userPreferences.getRestaurantId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress bar is handed to ApiRequest together with the method, the body and a URL
        // built from BASE_URL plus ORDER_HISTORY; the listener receives the response body.
        historyTask =new ApiRequest(getActivity(),progressBar,null,"GET",jsonObject,getString(R.string.BASE_URL)+getString(R.string.ORDER_HISTORY), new ApiRequest.ResponseListener() {
            @Override
            public void onResponse(String response) {
                Log.e("HISTORY_RESULT",response);
                try {
                    ArrayList<OrderItem> data = new ArrayList<>();
                    // The status code is read from a static field on ApiResponse rather than
                    // passed to the callback, so the branch depends on the value held there when
                    // the callback runs.
                    int statusCode = ApiResponse.statusCode;
                    if (statusCode==200) { //SUCCESS

                        // A 200 body must be a JSON array of orders; a parse error or a missing
                        // key jumps to the catch below, and the list stays empty because resetView
                        // already cleared it.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0;i<jsonArray.length();i++){

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            OrderItem orderItem = new OrderItem();
                            orderItem.setOrderId(jsonObject.getString("OrderId"));
                            orderItem.setPickup(jsonObject.getBoolean("IsPickUp"));
                            orderItem.setOrderTime(new DateFormatter().convertIsoDateToUs(jsonObject.getString("Date")));
                            orderItem.setAmount(jsonObject.getDouble("RestaurantAmount"));
                            // Every row gets status 3, whatever the response contains.
                            orderItem.setStatus(3);
                            data.add(orderItem);
                        }
                        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(getActivity(),data,hasDetailContainer);
                        recyclerView.setAdapter(orderHistoryAdapter);

                        // Only layouts that contain item_detail_container take this branch. The
                        // first order is opened in the detail pane after each successful load
                        // that has one.
                        if (hasDetailContainer && !data.isEmpty()) {
                            // Marks the first row as highlighted; it is the same item passed as
                            // the detail fragment's "order" argument.
                            data.get(0).setHighlighted(true);
                            OrderDetailFragment fragment = new OrderDetailFragment();
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("order", data.get(0));
                            fragment.setArguments(arguments);
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.item_detail_container, fragment)
                                    .commit();

                            rootView.findViewById(R.id.item_detail_container).setVisibility(View.VISIBLE);
                        }
                    }
                    else if (statusCode==400) {
                       //BAD REQUEST
                    }
                    else {
                        // Any status other than 200 or 400 shows the data-not-available toast; a
                        // 400 shows nothing.
                        Toast.makeText(getActivity(),R.string.data_not_available,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDefaultDates() {
        // Both dates start as today in zero-padded MM/dd/yyyy form, and the load runs immediately,
        // so the screen opens with today's orders.
        toDate = fromDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        fromDateButton.setText(fromDate);
        toDateButton.setText(toDate);
        loadHistory();
    }

    private boolean isValidDate(String date) {
        try {
            Pattern pattern;
            Matcher matcher;
            // matches() needs the whole string to fit the pattern, so any string whose first
            // character is a digit passes; an exception, such as for a null date, yields false.
            String DATE_PATTERN = "[0-9].*";
            pattern = Pattern.compile(DATE_PATTERN);
            matcher = pattern.matcher(date);
            return matcher.matches();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.findViewById(R.id.gradientShadow).setVisibility(View.GONE);
        }

        // Only some layout variants include the detail container; its presence switches the
        // fragment to two-pane behaviour.
        if (rootView.findViewById(R.id.item_detail_container) != null) {
            hasDetailContainer = true;
        }
        progressBar = rootView.findViewById(R.id.progressBar);
        fromDateButton = rootView.findViewById(R.id.from_date);
        toDateButton= rootView.findViewById(R.id.to_date);
        ImageButton searchButton = rootView.findViewById(R.id.search);

        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        fromDateButton.setOnClickListener(this);
        toDateButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // Must run after the buttons and list are bound, since it sets the buttons' text and calls
        // loadHistory, which resets the list.
        setDefaultDates();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (historyTask!=null)
            historyTask.cancel();
    }

    private void onToDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        resetView();
        // monthOfYear is zero-based, hence the +1, and nothing is zero-padded: monthOfYear 0 and
        // dayOfMonth 5 give "1/5/" followed by the year. Only the button shows the reformatted
        // text.
        toDate = (monthOfYear+1)+"/"+dayOfMonth+"/"+year;
        toDateButton.setText(new DateFormatter().reformatUsDate(toDate));
    }

    /**
     * Empties the list and, in two-pane layouts, hides the detail pane until a successful load
     * shows it again.
     */
    private void resetView() {
        recyclerView.setAdapter(null);
        if (hasDetailContainer) {
            rootView.findViewById(R.id.item_detail_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = null;

        if (id == R.id.from_date) {
            dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    // As in onToDateSet, choosing a date only clears the results; nothing loads
                    // until search is pressed.
                    resetView();
                    fromDate = (monthOfYear+1)+"/"+dayOfMonth+"/"+year;
                    fromDateButton.setText(new DateFormatter().reformatUsDate(fromDate));
                }
            },now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));

        }
        else if (id == R.id.to_date) {
            // Both pickers open on today's date.
            dpd = DatePickerDialog.newInstance(
                    (view, year, monthOfYear, dayOfMonth) -> onToDateSet(view, year, monthOfYear, dayOfMonth),now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
        }
        else if (id == R.id.search) {
            // Loads only when both stored dates start with a digit.
            if (!isValidDate(fromDate) || !isValidDate(toDate))
                Toast.makeText(getActivity(),"Please select a date",Toast.LENGTH_LONG).show();
            else {
                loadHistory();
            }
        }

        // Only the two date buttons create a dialog; the search branch leaves dpd null.
        if (dpd!=null)
            dpd.show(getParentFragmentManager(),"Pick the Date");
    }
}
