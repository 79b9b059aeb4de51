// Stand-in for the remote servers the program talks to (the ads settings server, the ad slot server
// with its image, beacon and click targets, and the stat log collectors), on 127.0.0.1 at a port
// chosen at start. It records every request it receives.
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
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final long EXPIRE = 3600000L;

    private final HttpServer server;
    private final JSONObject placements;
    private final List<String> received = new CopyOnWriteArrayList<>();

    private StandInServer() throws IOException {
        try {
            placements = new JSONObject(new String(read(StandInServer.class.getResourceAsStream("placements.json")), "UTF-8"));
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
                case "/usetting/v1/fetch_config":
                    reply(exchange, 200, "application/json; charset=utf-8", settings(body).toString().getBytes("UTF-8"));
                    break;
                case "/slot":
                    reply(exchange, 200, "application/json; charset=utf-8", slot(exchange.getRequestURI().getQuery()).toString().getBytes("UTF-8"));
                    break;
                case "/img/ad.png":
                    reply(exchange, 200, "image/png", read(StandInServer.class.getResourceAsStream("ad.png")));
                    break;
                case "/beacon":
                case "/click":
                    reply(exchange, 200, "text/plain", "ok".getBytes("UTF-8"));
                    break;
                case "/collect":
                case "/log/client.log":
                    reply(exchange, 200, "text/plain", "retcode=0".getBytes("UTF-8"));
                    break;
                default:
                    reply(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                    break;
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes("UTF-8"));
        }
    }

    /**
     * Answers the configs that the request asks for from the placement's entry in placements.json.
     */
    private JSONObject settings(String body) throws JSONException {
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
                data.put(name, config.put("slot_url", url("/slot?pub=" + placementId)).put("client_ip", "127.0.0.1"));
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
