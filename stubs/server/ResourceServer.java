/*
 * Stand-in for the app's backend resource API (the server itself can't be had): serves the calls
 * app.resource.ResourceApi declares, computed from data.json beside this file, and the media files
 * in media/ that the answers' URLs point at, and the policy pages (the .html files beside data.json)
 * that policy/links points at. Start: see the README (java ... ResourceServer.java PORT).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ResourceServer {
    /** Data file and media folder, relative to the project root (the working directory). */
    static final Path DIR = Paths.get(System.getProperty("mflsd.serverDir", "stubs/server"));

    private final JsonObject data;

    private ResourceServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Resource server on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public static int start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        ResourceServer server = new ResourceServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", server::handle);
        http.start();
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String root = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String base = root + "media/";
            JsonObject answer = new JsonObject();
            switch (path) {
                case "/wallpaper/types":
                    answer.add("typeList", types(q.getOrDefault("type", "")));
                    break;
                case "/wallpaper/contents":
                    answer.add("contents", contents(base, intParam(q, "typeId", 0),
                            intParam(q, "page", 1), intParam(q, "size", 20)));
                    break;
                case "/wallpaper/list":
                    answer.add("contents", list(base, q.getOrDefault("typeId", "")));
                    break;
                case "/ringtone/list":
                    answer.add("data", ringtones(base, q.getOrDefault("typeId", ""), null,
                            intParam(q, "px", 1), intParam(q, "ps", 20)));
                    break;
                case "/ringtone/search":
                    answer.add("data", ringtones(base, null, q.getOrDefault("w", ""), 1, Integer.MAX_VALUE));
                    break;
                case "/policy/links":
                    answer.addProperty("userAgreementUrl", root + "policy/user_agreement.html");
                    answer.addProperty("privacyPolicyUrl", root + "policy/privacy_policy.html");
                    break;
                default:
                    if (path.startsWith("/media/")) {
                        file(ex, DIR.resolve("media"), path.substring("/media/".length()));
                        return;
                    }
                    if (path.startsWith("/policy/") && path.endsWith(".html")) {
                        file(ex, DIR, path.substring("/policy/".length()));
                        return;
                    }
                    send(ex, 404, "application/json", error("no such call: " + path));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            send(ex, 400, "application/json", error("bad number: " + e.getMessage()));
        }
    }

    /** Categories of one system type ("STATIC_WALLPAPER" / "DYNAMIC_WALLPAPER"). */
    private JsonArray types(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallpaperTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsString().equals(type)) {
                JsonObject item = new JsonObject();
                item.add("id", t.get("id"));
                item.add("name", t.get("name"));
                out.add(item);
            }
        }
        return out;
    }

    private String typeOf(int typeId) {
        for (JsonElement e : data.getAsJsonArray("wallpaperTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == typeId) return e.getAsJsonObject().get("type").getAsString();
        }
        return "";
    }

    /** Page `page` (from 1) of `size` wallpapers of a category. */
    private JsonArray contents(String base, int typeId, int page, int size) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonElement e : data.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("typeId").getAsInt() != typeId) continue;
            if (index++ / size != page - 1) continue;
            String image = base + w.get("image").getAsString();
            JsonObject item = new JsonObject();
            item.add("id", w.get("id"));
            item.addProperty("url", w.has("video") ? base + w.get("video").getAsString() : image);
            item.addProperty("screenshotUrl", image);
            item.addProperty("page", page);
            item.addProperty("size", size);
            item.addProperty("type", typeOf(typeId));
            item.addProperty("typeId", typeId);
            out.add(item);
        }
        return out;
    }

    /** Every wallpaper image of a category. */
    private JsonArray list(String base, String typeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallpapers")) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("typeId").getAsString().equals(typeId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", w.get("id").getAsString());
            item.addProperty("url", base + w.get("image").getAsString());
            out.add(item);
        }
        return out;
    }

    /** Ringtones of a category (typeId) or whose title holds a word, page px (from 1) of ps. */
    private JsonArray ringtones(String base, String typeId, String word, int px, int ps) throws IOException {
        String audio = data.get("audio").getAsString();
        File audioFile = DIR.resolve("media").resolve(audio).toFile();
        int duration;
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(audioFile);
            duration = Math.round(format.getFrameLength() / format.getFormat().getFrameRate());
        } catch (Exception e) {
            throw new IOException(e);
        }
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonElement e : data.getAsJsonArray("ringtones")) {
            JsonObject r = e.getAsJsonObject();
            if (typeId != null && !r.get("typeId").getAsString().equals(typeId)) continue;
            if (word != null && !r.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) continue;
            if (index++ / ps != px - 1) continue;
            String cover = base + r.get("image").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("audiourl", base + audio);
            item.addProperty("aword", "");
            item.addProperty("charge", "0");
            item.addProperty("duration", duration);
            item.addProperty("icon", cover);
            item.add("id", r.get("id"));
            item.addProperty("imgurl", cover);
            item.add("listencount", r.get("listencount"));
            item.addProperty("mp3sz", audioFile.length());
            item.addProperty("rtst", "");
            item.add("singer", r.get("singer"));
            item.addProperty("tfns", "");
            item.add("title", r.get("title"));
            out.add(item);
        }
        return out;
    }

    private void file(HttpExchange ex, Path folder, String name) throws IOException {
        Path file = folder.resolve(name).normalize();
        if (name.contains("/") || !file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json", error("no such file: " + name));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        String v = q.get(name);
        int n = v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        if (n < 1 && !name.equals("typeId")) throw new NumberFormatException(name + "=" + v);
        return n;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
