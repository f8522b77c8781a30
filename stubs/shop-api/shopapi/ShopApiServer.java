/*
 * Stand-in for the shop's API server (the far end of app.api.ApiService) and for the licence server
 * behind it. It serves the API from the data file it ships (shopapi/shop.json) on a loopback port;
 * the licence stand-in always refuses, so every shop is answered with "license": {"enable": false}.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small HTTP server answering the app's API calls from shop.json: the app by key, a product by
 * store and id, the ecommerce status (set and cleared in memory) and an OCA quote from the file's
 * tariff table. Requests are handled one at a time on the server's own thread.
 */
public class ShopApiServer {
    private static final String[] OCA_VALUES = {"weight", "volume", "origin_postal_code",
            "destination_postal_code", "declared_value", "cuit", "operative"};

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Ecommerce status by ecommerce id, as set or cleared since start (JsonNull = cleared). */
    private final Map<Long, JsonElement> ecommerceStatus = new HashMap<>();

    private ShopApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Loads shop.json and starts serving on the given loopback port (0 = a free one). */
    public static ShopApiServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopApiServer shopApiServer = new ShopApiServer(httpServer, loadData());
        httpServer.createContext("/", shopApiServer::handle);
        httpServer.start();
        return shopApiServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL, ending with "/", e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The data file as loaded (apps by key, the OCA tariff, the geocoder addresses). */
    public JsonObject data() {
        return data;
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = ShopApiServer.class.getResourceAsStream("shop.json");
        if (in == null) {
            throw new IOException("shopapi/shop.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

            if (path.length == 2 && path[0].equals("apps") && method.equals("GET")) {
                getApp(exchange, path[1]);
            } else if (path.length == 4 && path[0].equals("stores") && path[2].equals("products") && method.equals("GET")) {
                getProduct(exchange, path[1], path[3]);
            } else if (path.length == 3 && path[0].equals("ecommerces") && path[2].equals("status")
                    && (method.equals("PUT") || method.equals("DELETE"))) {
                ecommerceStatus(exchange, path[1], method.equals("PUT"), query.get("enable"));
            } else if (path.length == 2 && path[0].equals("oca") && path[1].equals("rate") && method.equals("GET")) {
                ocaRate(exchange, query);
            } else {
                error(exchange, 404, "Not found: " + method + " " + exchange.getRequestURI().getPath());
            }
        } finally {
            exchange.close();
        }
    }

    /** GET apps/{key}: the shop (licence refused, current ecommerce status) and its products. */
    private void getApp(HttpExchange exchange, String key) throws IOException {
        JsonObject app = app(key);
        if (app == null) {
            error(exchange, 404, "App not found: " + key);
            return;
        }
        JsonObject shop = app.getAsJsonObject("shop").deepCopy();
        JsonObject license = new JsonObject();
        license.addProperty("enable", false);
        shop.add("license", license);
        shop.add("ecommerce", ecommerce(shop.getAsJsonObject("ecommerce")));

        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("shop", shop);
        body.add("products", app.getAsJsonArray("products").deepCopy());
        send(exchange, 200, body);
    }

    /** GET stores/{store}/products/{id}: the store is the shop's ecommerce id. */
    private void getProduct(HttpExchange exchange, String store, String id) throws IOException {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("apps").entrySet()) {
            JsonObject app = entry.getValue().getAsJsonObject();
            if (!app.getAsJsonObject("shop").getAsJsonObject("ecommerce").get("id").getAsString().equals(store)) {
                continue;
            }
            for (JsonElement product : app.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject body = new JsonObject();
                    body.addProperty("message", "OK");
                    body.add("product", product.deepCopy());
                    send(exchange, 200, body);
                    return;
                }
            }
        }
        error(exchange, 404, "Product " + id + " not found in store " + store);
    }

    /** PUT ecommerces/{id}/status?enable=true|false sets the status; DELETE clears it. */
    private void ecommerceStatus(HttpExchange exchange, String id, boolean set, String enable) throws IOException {
        JsonObject ecommerce = null;
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("apps").entrySet()) {
            JsonObject candidate = entry.getValue().getAsJsonObject().getAsJsonObject("shop").getAsJsonObject("ecommerce");
            if (candidate.get("id").getAsString().equals(id)) {
                ecommerce = candidate;
            }
        }
        if (ecommerce == null) {
            error(exchange, 404, "Ecommerce not found: " + id);
            return;
        }
        if (set) {
            if (!"true".equals(enable) && !"false".equals(enable)) {
                error(exchange, 400, "enable must be true or false");
                return;
            }
            ecommerceStatus.put(ecommerce.get("id").getAsLong(), gson.toJsonTree(Boolean.valueOf(enable)));
        } else {
            ecommerceStatus.put(ecommerce.get("id").getAsLong(), JsonNull.INSTANCE);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "OK");
        body.add("ecommerce", ecommerce(ecommerce));
        send(exchange, 200, body);
    }

    /**
     * GET oca/rate: the first tariff row whose max weight (kg) and max volume (m3) both hold the
     * request's weight and volume gives the price and the delivery days.
     */
    private void ocaRate(HttpExchange exchange, Map<String, String> query) throws IOException {
        for (String name : OCA_VALUES) {
            if (query.get(name) == null || query.get(name).isEmpty()) {
                error(exchange, 400, "Missing value: " + name);
                return;
            }
        }
        double weight;
        double volume;
        try {
            weight = Double.parseDouble(query.get("weight"));
            volume = Double.parseDouble(query.get("volume"));
        } catch (NumberFormatException e) {
            error(exchange, 400, "weight and volume must be numbers");
            return;
        }
        for (JsonElement element : data.getAsJsonArray("oca_tariff")) {
            JsonObject row = element.getAsJsonObject();
            if (weight <= row.get("max_weight_kg").getAsDouble() && volume <= row.get("max_volume_m3").getAsDouble()) {
                JsonObject rate = new JsonObject();
                rate.addProperty("price", row.get("price").getAsString());
                rate.addProperty("deliveryTerm", row.get("delivery_days").getAsString());
                JsonObject body = new JsonObject();
                body.addProperty("message", "OK");
                body.add("rate", rate);
                send(exchange, 200, body);
                return;
            }
        }
        error(exchange, 400, "No tariff for " + weight + " kg and " + volume + " m3");
    }

    private JsonObject app(String key) {
        JsonElement app = data.getAsJsonObject("apps").get(key);
        return app == null ? null : app.getAsJsonObject();
    }

    /** A copy of the file's ecommerce with the status set or cleared since start, if any. */
    private JsonObject ecommerce(JsonObject fromFile) {
        JsonObject ecommerce = fromFile.deepCopy();
        Long id = ecommerce.get("id").getAsLong();
        if (ecommerceStatus.containsKey(id)) {
            ecommerce.add("status", ecommerceStatus.get(id));
        }
        return ecommerce;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(name, value);
        }
        return query;
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        send(exchange, status, body);
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
