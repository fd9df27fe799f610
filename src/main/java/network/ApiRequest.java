/*
 * Runs one HTTP call on a shared thread pool and hands its outcome back on the main thread.
 * Creating the object starts the request: the constructor shows the progress views and queues send
 * at once. send builds the query string or JSON body, reads the response or error stream and posts
 * deliver to the main-thread handler. deliver checks the cancelled flag, hides the progress views,
 * writes the status into the static ApiResponse.statusCode and then calls the listener. Every
 * request shares that status field, so a listener reads it inside onResponse, where it still
 * belongs to this request.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One call to the restaurant API, started at once off the main thread. GET sends the params in the
 * query string, POST as a JSON body. The progress bar or the refresh layout shows while it runs;
 * the listener gets the body (the error body on a 400) on the main thread. A connection that fails
 * leaves status -1.
 */
public class ApiRequest {

    public interface ResponseListener {
        void onResponse(String response);
    }

    /**
     * Shared by all requests. A cached pool adds a thread when none is idle, so requests running
     * at the same time do not queue behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so deliver, and with it the listener and the view updates, runs on
     * the UI thread whichever pool thread finished the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ResponseListener listener;
    /**
     * Set by cancel and read by deliver on the main thread. volatile makes the write visible
     * across threads.
     */
    private volatile boolean cancelled;

    public ApiRequest(Context context, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout,
                      String method, JSONObject params, String url, ResponseListener listener) {
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listener = listener;
        // Shown before the task is queued, so the indicator is already on even if the answer comes
        // back at once.
        showProgress(true);
        executor.execute(() -> send(method, params, url));
    }

    /**
     * The listener is not called once this returns.
     */
    public void cancel() {
        // Only stops delivery. The connection on the pool thread still runs to its end.
        cancelled = true;
    }

    private void send(String method, JSONObject params, String url) {
        int status;
        String body;
        HttpURLConnection connection = null;
        try {
            // The method string is compared exactly, so only "GET" takes the query-string path.
            // Any other value, such as "POST", sends a JSON body.
            boolean get = method.equals("GET");
            // Example: params {"id":"7"} on a url ending in /orders give .../orders?id=7. Empty
            // params leave a bare "?" at the end.
            connection = (HttpURLConnection) new URL(get ? url + "?" + query(params) : url).openConnection();
            connection.setRequestMethod(method);
            // A connect that takes over 15 s, or a read that waits over 30 s, throws
            // SocketTimeoutException. That is an IOException, so it ends as status -1.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The body must be fully written before getResponseCode. try-with-resources closes
                // the stream even if write throws.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            // Codes from 400 up arrive on the error stream, so a 404 body is read from
            // getErrorStream.
            body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
        } catch (IOException e) {
            // -1 marks that no HTTP answer came back. The listener then gets the exception's text
            // as the body.
            status = -1;
            body = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Copied into final locals because the lambda can only capture effectively final
        // variables, and status and body are assigned in more than one branch.
        int code = status;
        String response = body;
        handler.post(() -> deliver(code, response));
    }

    private void deliver(int status, String body) {
        // Returning here also leaves statusCode and the progress views untouched.
        if (cancelled) {
            return;
        }
        showProgress(false);
        ApiResponse.statusCode = status;
        listener.onResponse(body);
    }

    /**
     * Either view may be null, so a request can drive one, both or neither.
     */
    private void showProgress(boolean running) {
        if (progressBar != null) {
            progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(running);
        }
    }

    /**
     * Example: {"a":"x y","b":2} gives a=x+y&b=2, since URLEncoder turns a space into a plus. Pair
     * order follows the JSONObject's key iterator, and values go through String.valueOf.
     */
    private static String query(JSONObject params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.opt(key)), "UTF-8"));
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream returns null when the server sent no body. That case becomes an empty
        // string.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream, so the whole body is
            // held in memory.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }
}
