/*
 * Stand-in for the restaurant's HTTP API server, which cannot be had here.
 * It loads a JSON data file (restaurants, users, orders) into memory and serves
 * the endpoints the app uses under http://localhost:8089/api/ : login/logout,
 * settings, open orders, order details, status changes, pickup times, order
 * history and a PDF receipt (Base64). Every answer is computed from the
 * in-memory data, which the requests mutate in place.
 */
package restaurant.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import org.json.*;

public class RestaurantApiServer {
    public static final int PORT = 8089;

    private final JSONObject data;
    private final long loadMillis;
    private final HttpServer http;
    private final ExecutorService executor;

    /** A bad request: answered with 400 and this message as plain text. */
    private static class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    private RestaurantApiServer(JSONObject data) throws IOException {
        this.data = data;
        this.loadMillis = System.currentTimeMillis();
        try {
            for (JSONObject r : restaurants()) {
                if (r.optJSONArray("devices") == null) r.put("devices", new JSONArray());
                for (JSONObject o : list(r.optJSONArray("orders"))) {
                    if (!o.optBoolean("asap") && o.has("pickupInMinutes")) {
                        o.put("pickupMillis", loadMillis + o.optLong("pickupInMinutes") * 60_000L);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException("Bad data file: " + e.getMessage(), e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "restaurant-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/api/", this::handle);
    }

    public static RestaurantApiServer start(String dataFile) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(Files.readString(Path.of(dataFile), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        RestaurantApiServer server = new RestaurantApiServer(data);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : "stubs/restaurant-data.json";
        start(file);
        System.out.println("Restaurant API stand-in running at http://localhost:" + PORT + "/api/ (data: " + file + ")");
        Thread.currentThread().join();
    }

    // ---- accessors for tests ----

    public synchronized JSONObject restaurant(String restaurantId) {
        for (JSONObject r : restaurants()) {
            if (r.optString("id").equals(restaurantId)) return r;
        }
        return null;
    }

    public synchronized JSONObject order(String orderId) {
        for (JSONObject r : restaurants()) {
            for (JSONObject o : list(r.optJSONArray("orders"))) {
                if (o.optString("id").equals(orderId)) return o;
            }
        }
        return null;
    }

    public synchronized Set<String> devices(String restaurantId) {
        JSONObject r = restaurant(restaurantId);
        return r == null ? new LinkedHashSet<>() : devicesOf(r);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            String name = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> p = params(ex);
            synchronized (this) {
                body = dispatch(name, p);
            }
            if (body == null) {
                code = 404;
                body = "Not found";
            }
        } catch (BadRequest e) {
            code = 400;
            body = e.getMessage();
        } catch (Exception e) {
            code = 500;
            body = "Server error: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (code == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query-string parameters plus, if present, the JSON body's values as text. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (Exception e) {
                throw new BadRequest("Malformed JSON body");
            }
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String k = keys.next();
                p.put(k, json.optString(k));
            }
        }
        return p;
    }

    private String dispatch(String name, Map<String, String> p) throws JSONException {
        switch (name) {
            case "Login": return login(p);
            case "RestaurantSetting": return restaurantSetting(p);
            case "UpdateDeliveryPickup": return updateDeliveryPickup(p);
            case "Orders": return openOrders(findRestaurant(p)).toString();
            case "OrderView": return orderView(findOrder(p));
            case "Action": return action(p);
            case "GetAsapTime": return getAsapTime();
            case "UpdateOrderTime": return updateOrderTime(p);
            case "PrintOrder": return Base64.getEncoder().encodeToString(pdf(findOrder(p)));
            case "OrderHistory": return orderHistory(p);
            case "Logout": return logout(p);
            default: return null;
        }
    }

    // ---- endpoints ----

    private String login(Map<String, String> p) throws JSONException {
        String deviceId = req(p, "deviceId");
        String user = p.getOrDefault("userName", "");
        String password = p.getOrDefault("password", "");
        for (JSONObject r : restaurants()) {
            for (JSONObject u : list(r.optJSONArray("users"))) {
                if (u.optString("userName").equals(user) && u.optString("password").equals(password)) {
                    if (!devicesOf(r).contains(deviceId)) r.optJSONArray("devices").put(deviceId);
                    return new JSONObject().put("RestaurantId", r.optString("id")).toString();
                }
            }
        }
        throw new BadRequest("Invalid user name or password");
    }

    private String restaurantSetting(Map<String, String> p) throws JSONException {
        JSONObject r = findRestaurant(p);
        return new JSONObject().put("OrderControl", r.optBoolean("orderControl"))
                .put("DeliveryOn", r.optBoolean("deliveryOn"))
                .put("PickUpOn", r.optBoolean("pickUpOn")).toString();
    }

    private String updateDeliveryPickup(Map<String, String> p) throws JSONException {
        JSONObject r = findRestaurant(p);
        boolean delivery = bool(p, "deliveryStatus"), pickUp = bool(p, "pickUpStatus");
        r.put("deliveryOn", delivery).put("pickUpOn", pickUp);
        return new JSONObject().put("DeliveryOn", r.optBoolean("deliveryOn"))
                .put("PickUpOn", r.optBoolean("pickUpOn")).toString();
    }

    private JSONArray openOrders(JSONObject r) throws JSONException {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject o : list(r.optJSONArray("orders"))) {
            if (o.optInt("status") < 3) open.add(o);
        }
        open.sort(BY_ID);
        JSONArray result = new JSONArray();
        for (JSONObject o : open) {
            String time = isAsap(o)
                    ? fmt("MM/dd/yyyy' PT:ASAP'", System.currentTimeMillis())
                    : fmt("MM/dd/yyyy' PT:'hh:mma", pickupOf(o));
            result.put(new JSONObject().put("OrderID", o.optString("id"))
                    .put("IsPickUp", o.optBoolean("isPickUp"))
                    .put("RestaurantStatus", o.optInt("status"))
                    .put("RestaurantStatusName", statusName(o.optInt("status")))
                    .put("OrderTime", time)
                    .put("AdvanceOrder", o.optBoolean("advanceOrder"))
                    .put("Customer", o.optString("customer")));
        }
        return result;
    }

    private String orderView(JSONObject o) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject it : list(o.optJSONArray("items"))) {
            int qty = it.optInt("qty");
            double price = it.optDouble("price", 0);
            JSONArray choices = new JSONArray();
            JSONArray choiceList = it.optJSONArray("choices");
            if (choiceList != null) {
                for (int i = 0; i < choiceList.length(); i++) {
                    choices.put(new JSONObject().put("PrintName", choiceList.optString(i)));
                }
            }
            JSONArray addOns = new JSONArray();
            for (JSONObject a : list(it.optJSONArray("addOns"))) {
                double ap = a.optDouble("price", 0);
                addOns.put(new JSONObject().put("AdditionalItemName", a.optString("name"))
                        .put("Price", ap).put("TotalPrice", money(qty * ap)));
            }
            items.put(new JSONObject().put("ItemName", it.optString("name"))
                    .put("Qty", qty).put("Price", price).put("TotalPrice", money(qty * price))
                    .put("Note", it.optString("note")).put("WhosFor", it.optString("whosFor"))
                    .put("Choices", choices).put("AdditionalItems", addOns));
        }
        boolean asap = isAsap(o);
        return new JSONObject().put("OrderComplete", o.optInt("status") == 3)
                .put("PickupTime", asap ? "ASAP" : fmt("hh:mma", pickupOf(o)))
                .put("DeliveryDateTime", fmt("yyyy-MM-dd'T'HH:mm:ss", pickupOf(o)))
                .put("FoodTotal", foodTotal(o))
                .put("RestInsForOrder", o.optString("instructions"))
                .put("Items", items).toString();
    }

    private String action(Map<String, String> p) throws JSONException {
        JSONObject r = findRestaurant(p);
        JSONObject o = findOrder(p);
        if (!list(r.optJSONArray("orders")).contains(o)) throw new BadRequest("Unknown order " + p.get("orderId"));
        int status;
        try {
            status = (int) Double.parseDouble(req(p, "status"));
        } catch (NumberFormatException e) {
            throw new BadRequest("Invalid status");
        }
        if (status < 0 || status > 3) throw new BadRequest("Invalid status " + status);
        o.put("status", status);
        return openOrders(r).toString();
    }

    private String getAsapTime() {
        long earliest = System.currentTimeMillis() + data.optInt("prepMinutes", 20) * 60_000L;
        return "\"" + fmt("MM/dd/yyyy hh:mm a", earliest) + "\"";
    }

    private String updateOrderTime(Map<String, String> p) throws JSONException {
        JSONObject o = findOrder(p);
        String text = req(p, "pickupTime");
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        f.setLenient(false);
        try {
            o.put("pickupMillis", f.parse(text).getTime());
        } catch (ParseException e) {
            throw new BadRequest("Invalid pickup time: " + text);
        }
        o.remove("asap");
        return "true";
    }

    private String orderHistory(Map<String, String> p) throws JSONException {
        JSONObject r = findRestaurant(p);
        LocalDate from = date(req(p, "fromDate"));
        LocalDate to = date(req(p, "toDate"));
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject o : list(r.optJSONArray("orders"))) {
            LocalDate day = Instant.ofEpochMilli(pickupOf(o)).atZone(ZoneId.systemDefault()).toLocalDate();
            if (o.optInt("status") == 3 && !day.isBefore(from) && !day.isAfter(to)) done.add(o);
        }
        done.sort(BY_ID);
        JSONArray result = new JSONArray();
        for (JSONObject o : done) {
            result.put(new JSONObject().put("OrderId", o.optString("id"))
                    .put("IsPickUp", o.optBoolean("isPickUp"))
                    .put("Date", fmt("yyyy-MM-dd'T'HH:mm:ss", pickupOf(o)))
                    .put("RestaurantAmount", foodTotal(o)));
        }
        return result.toString();
    }

    private String logout(Map<String, String> p) {
        JSONObject r = findRestaurant(p);
        String deviceId = req(p, "deviceId");
        JSONArray devs = r.optJSONArray("devices");
        for (int i = devs.length() - 1; i >= 0; i--) {
            if (devs.optString(i).equals(deviceId)) devs.remove(i);
        }
        return "true";
    }

    // ---- PDF receipt ----

    private byte[] pdf(JSONObject o) {
        List<String> lines = new ArrayList<>();
        lines.add("Order #" + o.optString("id"));
        lines.add("Pickup: " + (isAsap(o) ? "ASAP" : fmt("MM/dd/yyyy hh:mm a", pickupOf(o))));
        lines.add("");
        for (JSONObject it : list(o.optJSONArray("items"))) {
            int qty = it.optInt("qty");
            lines.add(qty + " x " + it.optString("name") + "   " + dollars(qty * it.optDouble("price", 0)));
            for (JSONObject a : list(it.optJSONArray("addOns"))) {
                lines.add("    + " + a.optString("name") + "   " + dollars(qty * a.optDouble("price", 0)));
            }
        }
        lines.add("");
        lines.add("Food Total: " + dollars(foodTotal(o)));

        StringBuilder text = new StringBuilder("BT\n/F1 12 Tf\n16 TL\n50 750 Td\n");
        for (String line : lines) {
            line = line.replaceAll("[^\\x20-\\xff]", "?");
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] "
                + "/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"
        };
        // Every character is Latin-1, so one char is one byte and lengths are byte offsets.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- helpers ----

    private static final Comparator<JSONObject> BY_ID = Comparator
            .comparing((JSONObject o) -> o.optString("id").length())
            .thenComparing(o -> o.optString("id"));

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) result.add(o);
            }
        }
        return result;
    }

    private List<JSONObject> restaurants() {
        return list(data.optJSONArray("restaurants"));
    }

    private static Set<String> devicesOf(JSONObject r) {
        Set<String> s = new LinkedHashSet<>();
        JSONArray devs = r.optJSONArray("devices");
        if (devs != null) for (int i = 0; i < devs.length(); i++) s.add(devs.optString(i));
        return s;
    }

    private static String req(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new BadRequest("Missing parameter " + name);
        return v;
    }

    private static boolean bool(Map<String, String> p, String name) {
        String v = req(p, name);
        if (v.equalsIgnoreCase("true")) return true;
        if (v.equalsIgnoreCase("false")) return false;
        throw new BadRequest("Invalid value for " + name + ": " + v);
    }

    private JSONObject findRestaurant(Map<String, String> p) {
        String id = req(p, "restaurantId");
        JSONObject r = restaurant(id);
        if (r == null) throw new BadRequest("Unknown restaurant " + id);
        return r;
    }

    private JSONObject findOrder(Map<String, String> p) {
        String id = req(p, "orderId");
        JSONObject o = order(id);
        if (o == null) throw new BadRequest("Unknown order " + id);
        return o;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("M/d/uuuu", Locale.US)
                    .withResolverStyle(ResolverStyle.STRICT));
        } catch (DateTimeParseException e) {
            throw new BadRequest("Invalid date: " + text);
        }
    }

    private boolean isAsap(JSONObject o) {
        return o.optBoolean("asap") || !o.has("pickupMillis");
    }

    /** The pickup instant; an ASAP order counts as the load time. */
    private long pickupOf(JSONObject o) {
        return isAsap(o) ? loadMillis : o.optLong("pickupMillis");
    }

    private String statusName(int status) {
        JSONArray names = data.optJSONArray("statusNames");
        return names != null && status >= 0 && status < names.length() ? names.optString(status) : "";
    }

    private static double foodTotal(JSONObject o) {
        double total = 0;
        for (JSONObject it : list(o.optJSONArray("items"))) {
            int qty = it.optInt("qty");
            total += money(qty * it.optDouble("price", 0));
            for (JSONObject a : list(it.optJSONArray("addOns"))) total += money(qty * a.optDouble("price", 0));
        }
        return money(total);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String dollars(double v) {
        return String.format(Locale.US, "$%.2f", v);
    }

    private static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
