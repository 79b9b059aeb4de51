// Stand-in for the remote servers the program talks to (the YouTube Data API's search, the ads
// settings server, the ad slot server with its image, beacon and click targets, and the stat log
// collectors), on 127.0.0.1 at a port chosen at start. It records every request it receives.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Runs a loopback HTTP server on a free port that records each request as method, URI and body,
 * then answers by path. Search is served from videos.json, settings and ad slots from
 * placements.json, and beacons, clicks and images get fixed replies. Log uploads get retcode=0
 * only when they have a body and a matching chk. Call start() so the system properties send the
 * program here, and stop() when done.
 */
public final class StandInServer {
    private static final long EXPIRE = 3600000L;

    private final HttpServer server;
    private final JSONObject placements;
    private final JSONArray videos;
    private final List<String> received = new CopyOnWriteArrayList<>();

    private StandInServer() throws IOException {
        try {
            placements = new JSONObject(new String(read(StandInServer.class.getResourceAsStream("placements.json")), "UTF-8"));
            videos = new JSONArray(new String(read(StandInServer.class.getResourceAsStream("videos.json")), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server and points the program's settings at it.
     */
    public static StandInServer start() throws IOException {
        StandInServer stand = new StandInServer();
        System.setProperty("youtube.root.url", stand.url("/"));
        System.setProperty("union.settings.url", stand.url("/usetting/v1/fetch_config"));
        System.setProperty("union.applog.url", stand.url("/collect"));
        System.setProperty("union.clientlog.url", stand.url("/log/client.log"));
        return stand;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * "METHOD path?query body" for each request, in the order they came.
     */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(read(exchange.getRequestBody()), "UTF-8");
        String path = exchange.getRequestURI().getPath();
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        try {
            switch (path) {
                case "/youtube/v3/search":
                    reply(exchange, 200, "application/json; charset=UTF-8", search(exchange.getRequestURI().getRawQuery()).toString().getBytes("UTF-8"));
                    break;
                case "/usetting/v1/fetch_config":
                    String clientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
                    reply(exchange, 200, "application/json; charset=utf-8", settings(body, clientIp).toString().getBytes("UTF-8"));
                    break;
                case "/slot":
                    reply(exchange, 200, "application/json; charset=utf-8", slot(exchange.getRequestURI().getQuery()).toString().getBytes("UTF-8"));
                    break;
                case "/beacon":
                case "/click":
                    reply(exchange, 200, "text/plain", "ok".getBytes("UTF-8"));
                    break;
                case "/collect":
                case "/log/client.log":
                    boolean signed = checked(path, params(exchange.getRequestURI().getRawQuery()), body);
                    reply(exchange, 200, "text/plain", (signed ? "retcode=0" : "retcode=1").getBytes("UTF-8"));
                    break;
                default:
                    if (path.startsWith("/img/")) {
                        reply(exchange, 200, "image/png", read(StandInServer.class.getResourceAsStream("ad.png")));
                        break;
                    }
                    reply(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                    break;
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes("UTF-8"));
        }
    }

    /**
     * The catalogue's videos that hold every word of q (in title, description or keywords), at most
     * maxResults (5 unless given), with the parts that fields asks for.
     */
    private JSONObject search(String rawQuery) throws JSONException, IOException {
        Map<String, String> params = params(rawQuery);
        String[] words = params.containsKey("q") ? params.get("q").toLowerCase(Locale.ENGLISH).split("\\s+") : new String[0];
        int maxResults = params.containsKey("maxResults") ? Integer.parseInt(params.get("maxResults")) : 5;
        JSONArray items = new JSONArray();
        for (int i = 0; i < videos.length() && items.length() < maxResults; i++) {
            JSONObject video = videos.getJSONObject(i);
            String text = (video.getString("title") + " " + video.getString("description") + " " + video.getString("keywords")).toLowerCase(Locale.ENGLISH);
            boolean match = true;
            for (String word : words) {
                match &= text.contains(word);
            }
            if (match) {
                String id = video.getString("videoId");
                // Only a default thumbnail is given, while the real API also returns medium and
                // high sizes.
                JSONObject thumbnails = new JSONObject().put("default", new JSONObject().put("url", url("/img/" + id + ".png")));
                items.put(new JSONObject().put("kind", "youtube#searchResult")
                        .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", id))
                        .put("snippet", new JSONObject().put("title", video.getString("title"))
                                .put("description", video.getString("description")).put("thumbnails", thumbnails)));
            }
        }
        // There is no nextPageToken, pageInfo or etag as in the real API's list response, so
        // paging cannot be exercised.
        JSONObject response = new JSONObject().put("kind", "youtube#searchListResponse").put("items", items);
        return select(response, params.get("fields"));
    }

    private static Map<String, String> params(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery != null ? rawQuery.split("&") : new String[0]) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * Whether a log upload has a body and the chk that the program computes for that collector:
     * from app, uuid and vno for /collect, from logkey and vno for /log/client.log.
     */
    private static boolean checked(String path, Map<String, String> query, String body) {
        String signed = path.equals("/collect")
                ? query.get("app") + query.get("uuid") + query.get("vno") + "YOUR_APP_LOG_SALT"
                : query.get("logkey") + query.get("vno") + "YOUR_CLIENT_LOG_SALT";
        return !body.isEmpty() && md5(signed).substring(24).equals(query.get("chk"));
    }

    /**
     * Keeps what a fields value of the form "items(a/b,c/d)" names; all of it without one.
     */
    private static JSONObject select(JSONObject response, String fields) throws JSONException {
        // A fields value without parentheses, such as plain "items", leaves the whole response as
        // is, whereas the real API would trim it to the named parts. Nested parentheses and
        // wildcards are not parsed either.
        int open = fields != null ? fields.indexOf('(') : -1;
        if (open < 0) {
            return response;
        }
        String top = fields.substring(0, open);
        String[] paths = fields.substring(open + 1, fields.lastIndexOf(')')).split(",");
        JSONArray all = response.getJSONArray(top);
        JSONArray picked = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = new JSONObject();
            for (String path : paths) {
                copy(all.getJSONObject(i), item, path.trim().split("/"), 0);
            }
            picked.put(item);
        }
        return new JSONObject().put(top, picked);
    }

    private static void copy(JSONObject from, JSONObject to, String[] path, int index) throws JSONException {
        Object value = from.opt(path[index]);
        if (value == null) {
            return;
        }
        if (index == path.length - 1) {
            to.put(path[index], value);
            return;
        }
        JSONObject next = to.optJSONObject(path[index]);
        if (next == null) {
            next = new JSONObject();
            to.put(path[index], next);
        }
        copy((JSONObject) value, next, path, index + 1);
    }

    /**
     * Answers the configs that the request asks for from the placement's entry in placements.json.
     */
    private JSONObject settings(String body, String clientIp) throws JSONException {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            return result(1000, "invalid post body", null);
        }
        String placementId = request.optString("placement_id");
        String vno = request.optString("vno");
        if (!md5(vno + placementId + "<CHECKSUM_SALT>").substring(24).equals(request.optString("chk"))) {
            return result(1001, "invalid sign info", null);
        }
        JSONObject placement = placements.optJSONObject(placementId);
        if (placement == null) {
            return result(1003, "pub not exists", null);
        }
        JSONObject data = new JSONObject();
        JSONObject configs = request.optJSONObject("configs");
        for (Iterator<String> names = configs != null ? configs.keys() : new ArrayList<String>().iterator(); names.hasNext(); ) {
            String name = names.next();
            JSONObject config = new JSONObject().put("anchor", "1").put("expire", EXPIRE);
            if (name.equals("mediation")) {
                data.put(name, config.put("advertisers", placement.optJSONArray("advertisers")));
            } else if (name.equals("union_data")) {
                data.put(name, config.put("slot_url", url("/slot?pub=" + placementId)).put("client_ip", clientIp));
            }
        }
        return result(0, "success", data);
    }

    /**
     * The placement's ad from placements.json ("pub=<placement id>" in the query), with its image,
     * click and beacon URLs on this server; an empty array when it has none.
     */
    private JSONArray slot(String query) throws JSONException {
        String placementId = query != null && query.startsWith("pub=") ? query.substring(4) : "";
        JSONObject placement = placements.optJSONObject(placementId);
        JSONObject ad = placement != null ? placement.optJSONObject("ad") : null;
        JSONArray ads = new JSONArray();
        if (ad != null) {
            ads.put(new JSONObject(ad.toString())
                    .put("img_url", url("/img/ad.png"))
                    .put("click_url", url("/click?pub=" + placementId))
                    .put("beacon_urls", new JSONArray().put(url("/beacon?pub=" + placementId))));
        }
        return ads;
    }

    private static JSONObject result(int code, String message, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data != null ? data : new JSONObject());
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
