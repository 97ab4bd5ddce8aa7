// Stand-in for the app's web API (its real server cannot be had here): a small HTTP server on the
// loopback at the port of Constant.BASE_URL, answering from statusdata.json on the class path.
package statusserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tallavik.gujaratistatus.utilis.Constant;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class StatusServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Version sent with the categories; set it above the app's version to trigger its update prompt. */
    public volatile int version;

    private final JsonObject data;
    private final JsonObject messages;
    private final String basePath;
    private final HttpServer server;
    private final ExecutorService executor;

    private StatusServer() throws IOException {
        try (InputStream in = StatusServer.class.getResourceAsStream("/statusdata.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        messages = data.getAsJsonObject("messages");
        version = data.get("version").getAsInt();
        URI base = URI.create(Constant.BASE_URL);
        basePath = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), base.getPort()), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
    }

    public static StatusServer start() throws IOException {
        StatusServer s = new StatusServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Status server listening at " + Constant.BASE_URL);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rest = path.startsWith(basePath) ? path.substring(basePath.length()) : null;
            if (rest != null && rest.startsWith("icons/") && rest.endsWith(".png") && "GET".equals(ex.getRequestMethod())) {
                byte[] png = icon(rest.substring("icons/".length(), rest.length() - ".png".length()));
                if (png == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", png);
                }
                return;
            }
            if (rest == null || !rest.startsWith("v1/operations/")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = parseForm(ex.getRequestBody());
            JsonObject reply;
            if (!Constant.SECRECT_KEY.equals(form.get(Constant.SECRECT_KEY_PARAM))) {
                reply = failure("bad_key");
            } else if (rest.equals("v1/operations/get_gujarati_status_category")) {
                reply = categories();
            } else if (rest.equals("v1/operations/get_latest_gujarati_status_list")) {
                reply = list(form, null);
            } else if (rest.equals("v1/operations/get_gujarati_status_list")) {
                String catId = form.get(Constant.KEY_PARAM_CATID);
                reply = findCategory(catId) == null ? failure("unknown_category") : list(form, catId);
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject categories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            String catId = e.getAsJsonObject().get("catid").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("catid", catId);
            item.addProperty("catname", e.getAsJsonObject().get("catname").getAsString());
            item.addProperty("caticon", Constant.BASE_URL + "icons/" + catId + ".png");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.addProperty("message", messages.get("category").getAsString());
        reply.add("data", list);
        reply.addProperty("privacypolicyurl", data.get("privacypolicyurl").getAsString());
        reply.addProperty("updatetext", data.get("updatetext").getAsString());
        reply.addProperty("version", version);
        return reply;
    }

    /** Statuses of one category in data order, or of all categories newest first when catId is null. */
    private JsonObject list(Map<String, String> form, String catId) {
        int offset;
        int limit;
        try {
            offset = number(form.get(Constant.KEY_PARAM_OFFSET), 0);
            limit = number(form.get(Constant.KEY_PARAM_LIMIT), Constant.LIMIT_PAGINATION);
        } catch (NumberFormatException e) {
            return failure("bad_number");
        }
        if (offset < 0 || limit <= 0) {
            return failure("bad_number");
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("statuses")) {
            JsonObject s = e.getAsJsonObject();
            if (catId == null || catId.equals(s.get("catid").getAsString())) {
                matching.add(s);
            }
        }
        if (catId == null) {
            matching.sort((a, b) -> Long.compare(b.get("status_id").getAsLong(), a.get("status_id").getAsLong()));
        }
        int total = matching.size();
        if (offset >= total) {
            return failure("no_more");
        }
        JsonArray page = new JsonArray();
        for (JsonObject s : matching.subList(offset, Math.min(total, offset + limit))) {
            JsonObject item = new JsonObject();
            item.addProperty("status_id", s.get("status_id").getAsString());
            item.addProperty("status_category", findCategory(s.get("catid").getAsString()).get("catname").getAsString());
            item.addProperty("status_name", s.get("status_name").getAsString());
            item.addProperty("status_status", s.get("status_status").getAsString());
            page.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.addProperty("item_counter", String.valueOf(total));
        reply.addProperty("total_page", String.valueOf((total + limit - 1) / limit));
        reply.addProperty("message", messages.get("list").getAsString());
        reply.add("data", page);
        return reply;
    }

    private JsonObject failure(String messageKey) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "false");
        reply.addProperty("message", messages.get(messageKey).getAsString());
        return reply;
    }

    private JsonObject findCategory(String catId) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("catid").getAsString().equals(catId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A 48x48 filled circle in the category's colour, or null for an unknown category. */
    private byte[] icon(String catId) throws IOException {
        JsonObject category = findCategory(catId);
        if (category == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(category.get("color").getAsString()));
        g.fillOval(2, 2, 44, 44);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value.trim());
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
