/*
 * Serves the HTTP and HTTPS answers to the app's requests during tests, built from one JSON data
 * file read at start. handle routes each request by path to a builder. The builders reshape the
 * stored articles, categories, albums, embeds and playlists into the app's feed formats, or draw a
 * picture on the fly. data() returns the very object the builders read, so edits show in later
 * answers.
 */
package newsportal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app calls and this machine cannot reach: the news portal's feeds,
 * drawer menu, news API, score picture and images, and the YouTube Data API's playlist items. It
 * answers for every host name in stubs/hosts, over http on 127.0.0.1:80 and https on
 * 127.0.0.1:443, computing each answer from the articles, categories, albums and playlists in
 * stubs/news-portal.json. Its certificate, made with the JDK's keytool for those names, is written
 * to the trust store named by javax.net.ssl.trustStore.
 */
public final class NewsPortalServer {
    private static final String PASSWORD = "changeit";
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final HttpServer http;
    private final HttpsServer https;

    private NewsPortalServer(JsonObject data, HttpServer http, HttpsServer https) {
        this.data = data;
        this.http = http;
        this.https = https;
    }

    /**
     * Reads the data file beside the hosts file and serves it until stop.
     */
    public static NewsPortalServer start(Path stubs) throws Exception {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(stubs.resolve("news-portal.json"))) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(hostNames(stubs))));
        NewsPortalServer server = new NewsPortalServer(data, http, https);
        for (HttpServer each : new HttpServer[] {http, https}) {
            each.createContext("/", server::handle);
            each.setExecutor(Executors.newFixedThreadPool(8));
            each.start();
        }
        return server;
    }

    public void stop() {
        for (HttpServer each : new HttpServer[] {http, https}) {
            each.stop(0);
            ((ExecutorService) each.getExecutor()).shutdown();
        }
    }

    /**
     * The live data: a change shows in the next answer.
     */
    public JsonObject data() {
        return data;
    }

    private static List<String> hostNames(Path stubs) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(stubs.resolve("hosts"))) {
            if (!line.startsWith("#") && !line.isBlank()) {
                String[] fields = line.trim().split("\\s+");
                for (int i = 1; i < fields.length; i++) {
                    names.add(fields[i]);
                }
            }
        }
        return names;
    }

    /**
     * Makes a key and certificate for the host names once per trust store, and writes the
     * certificate as the one entry of the trust store the app's JVM reads.
     */
    private static SSLContext sslContext(List<String> hostNames) throws Exception {
        File trustStore = new File(System.getProperty("javax.net.ssl.trustStore"));
        File keyStoreFile = new File(trustStore.getParentFile(), "stand-in-server.p12");
        if (!keyStoreFile.exists() || !trustStore.exists()) {
            trustStore.getParentFile().mkdirs();
            keyStoreFile.delete();
            StringBuilder san = new StringBuilder("SAN=");
            for (String name : hostNames) {
                san.append(san.length() > 4 ? "," : "").append("dns:").append(name);
            }
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=news portal stand-in", "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", load(keyStoreFile).getCertificate("stand-in"));
            try (OutputStream out = new FileOutputStream(trustStore)) {
                trusted.store(out, PASSWORD.toCharArray());
            }
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(load(keyStoreFile), PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static KeyStore load(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/youtube/v3/playlistItems")) {
                // Only playlistId is read. The YouTube Data API's part and key parameters and any
                // pageToken are ignored here, while the real API rejects a request without part.
                JsonArray videos = data.getAsJsonObject("playlists").getAsJsonArray(query.get("playlistId"));
                if (videos == null) {
                    // The real API's error body also carries an errors list with the reason and a
                    // status; this one holds only code and message.
                    send(exchange, 404, "application/json", "{\"error\":{\"code\":404,\"message\":\"playlistNotFound\"}}");
                } else {
                    send(exchange, 200, "application/json", GSON.toJson(playlist(videos, query.get("maxResults"))));
                }
            } else if (path.equals("/api/") && "news".equals(query.get("type"))) {
                send(exchange, 200, "application/json", GSON.toJson(newsPage(query.get("cat_id"), query.get("page"))));
            } else if (path.equals("/bpl_score.php")) {
                send(exchange, 200, "text/plain", "data:image/jpg;base64,"
                        + Base64.getEncoder().encodeToString(scorePicture()));
            } else if (path.startsWith("/uploads/") && path.endsWith(".png")) {
                sendBytes(exchange, 200, "image/png", picture(path));
            } else if (path.startsWith("/json-feed/") && path.endsWith(".json")) {
                JsonElement feed = feed(path.substring(path.lastIndexOf('/') + 1, path.length() - 5));
                if (feed == null) {
                    send(exchange, 404, "text/plain", "no such feed");
                } else {
                    send(exchange, 200, "application/json", GSON.toJson(feed));
                }
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        sendBytes(exchange, status, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The fixed feeds by their own rule, any other name as the newest articles of the category
     * with that slug and of its children, or null for a name that is neither.
     */
    private JsonElement feed(String name) {
        switch (name) {
            case "all-menu":
                return menu();
            case "latest-photo-albums":
                return albums();
            case "newspaper-review":
            case "live-event":
                return embeds(data.getAsJsonObject("embeds").getAsJsonObject(name));
            case "lead":
                return entries(articles(a -> a.get("lead").getAsBoolean(), "published"), 21);
            case "latest":
                return entries(articles(a -> true, "published"), 10);
            case "hl_news":
                return entries(articles(a -> true, "published"), 8);
            case "most-view":
                return entries(articles(a -> true, "views"), 10);
            case "featured":
                return entries(articles(a -> true, "comments"), 10);
            default:
                JsonObject category = category("slug", name);
                return category == null ? null : entries(inCategory(category.get("id").getAsString()), 10);
        }
    }

    private JsonObject category(String key, String value) {
        for (JsonElement each : data.getAsJsonArray("categories")) {
            if (each.getAsJsonObject().get(key).getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The top-level category an article belongs to: its own, or its category's parent.
     */
    private String topCategory(JsonObject article) {
        JsonObject category = category("id", article.get("category").getAsString());
        return category.get("parent").isJsonNull() ? category.get("id").getAsString() : category.get("parent").getAsString();
    }

    private List<JsonObject> inCategory(String id) {
        return articles(a -> a.get("category").getAsString().equals(id) || topCategory(a).equals(id), "published");
    }

    /**
     * The articles that pass the test, highest first by the given field.
     */
    private List<JsonObject> articles(Predicate<JsonObject> test, String orderBy) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : data.getAsJsonArray("articles")) {
            if (test.test(each.getAsJsonObject())) {
                list.add(each.getAsJsonObject());
            }
        }
        Comparator<String> order = orderBy.equals("published") ? Comparator.naturalOrder() : Comparator.comparingInt(Integer::parseInt);
        list.sort(Comparator.comparing((JsonObject a) -> a.get(orderBy).getAsString(), order).reversed());
        return list;
    }

    /**
     * A feed object keyed "0", "1", ... holding the first count articles in the app's fields; a
     * field missing from the data is missing from the entry.
     */
    private JsonObject entries(List<JsonObject> articles, int count) {
        JsonObject feed = new JsonObject();
        for (int i = 0; i < Math.min(count, articles.size()); i++) {
            feed.add(String.valueOf(i), entry(articles.get(i)));
        }
        return feed;
    }

    private JsonObject entry(JsonObject article) {
        String id = article.get("id").getAsString();
        JsonObject entry = new JsonObject();
        copy(article, "title", entry, "hl1");
        copy(article, "subtitle", entry, "hl2");
        entry.addProperty("img_url", "https://www.news-portal.example/uploads/news/" + id + ".png");
        copy(article, "published", entry, "entry_time");
        copy(article, "body", entry, "dtl");
        entry.addProperty("dtl_url", "https://www.news-portal.example/details/" + id);
        copy(article, "updated", entry, "update_time");
        entry.addProperty("parent_cat_id", topCategory(article));
        copy(article, "reporter", entry, "rpt");
        copy(article, "caption", entry, "img_caption");
        return entry;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key)) {
            to.add(as, from.get(key));
        }
    }

    /**
     * Page P of a category's articles, newest first, keyed "0".."n-1", then the page count as the
     * one entry that is not an article. A page past the end holds that entry alone.
     */
    private JsonObject newsPage(String categoryId, String page) {
        int size = data.get("page_size").getAsInt();
        List<JsonObject> articles = inCategory(categoryId);
        int from = (Integer.parseInt(page) - 1) * size;
        JsonObject result = entries(articles.subList(Math.min(from, articles.size()), articles.size()), size);
        result.addProperty("total_pages", (articles.size() + size - 1) / size);
        return result;
    }

    /**
     * Top-level categories as "header", and under "child" one array for each parent.
     */
    private JsonObject menu() {
        JsonArray header = new JsonArray();
        JsonObject child = new JsonObject();
        for (JsonElement each : data.getAsJsonArray("categories")) {
            JsonObject category = each.getAsJsonObject();
            String id = category.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("cat_name", category.get("name").getAsString());
            item.addProperty("data-url", "https://news-portal.example/api/?type=news&page=1&cat_id=" + id + "&key=YOUR_API_KEY");
            if (category.get("parent").isJsonNull()) {
                item.addProperty("id", id);
                header.add(item);
            } else {
                String parent = category.get("parent").getAsString();
                item.addProperty("parent_id", parent);
                if (!child.has(parent)) {
                    child.add(parent, new JsonArray());
                }
                child.getAsJsonArray(parent).add(item);
            }
        }
        JsonObject menu = new JsonObject();
        menu.add("header", header);
        menu.add("child", child);
        return menu;
    }

    /**
     * Each album with its photo addresses, and their titles as an array or as an object keyed by
     * position, as the album's data says.
     */
    private JsonArray albums() {
        JsonArray albums = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("albums")) {
            JsonObject album = each.getAsJsonObject();
            JsonArray photos = new JsonArray();
            JsonArray titleArray = new JsonArray();
            JsonObject titleObject = new JsonObject();
            for (JsonElement photo : album.getAsJsonArray("photos")) {
                photos.add("https://www.news-site.example/uploads/album/" + photo.getAsJsonArray().get(0).getAsString() + ".png");
                titleObject.add(String.valueOf(titleArray.size()), photo.getAsJsonArray().get(1));
                titleArray.add(photo.getAsJsonArray().get(1));
            }
            JsonObject item = new JsonObject();
            item.add("entry_time", album.get("published"));
            item.add("album_photos", photos);
            item.add("album_photos_title", album.get("titles").getAsString().equals("array") ? titleArray : titleObject);
            albums.add(item);
        }
        return albums;
    }

    private static JsonArray embeds(JsonObject feed) {
        JsonArray embeds = new JsonArray();
        for (JsonElement video : feed.getAsJsonArray("videos")) {
            JsonObject item = new JsonObject();
            item.addProperty("embed_code", "<iframe src=\"https://www.facebook.com/plugins/video.php?href="
                    + "https%3A%2F%2Fwww.facebook.com%2Fnewsroom%2Fvideos%2F" + video.getAsString()
                    + "%2F&show_text=0&width=560&appId=" + feed.get("app_id").getAsString()
                    + "\" width=\"560\" height=\"315\" style=\"border:none;overflow:hidden\" scrolling=\"no\""
                    + " frameborder=\"0\" allowfullscreen=\"true\"></iframe>");
            embeds.add(item);
        }
        return embeds;
    }

    private static JsonObject playlist(JsonArray videos, String maxResults) {
        // The default of five matches the YouTube Data API, but the API's accepted range of 0 to
        // 50 is not enforced here. A non-numeric value throws and becomes a 500.
        int max = maxResults == null ? 5 : Integer.parseInt(maxResults);
        JsonArray items = new JsonArray();
        // Each item holds only kind and a snippet with position and resourceId. Real playlist
        // items also carry etag, id, title, description and thumbnails, and the real list adds
        // pageInfo and page tokens; here there is never a further page.
        for (int i = 0; i < Math.min(max, videos.size()); i++) {
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.add("videoId", videos.get(i));
            JsonObject snippet = new JsonObject();
            snippet.addProperty("position", i);
            snippet.add("resourceId", resourceId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#playlistItemListResponse");
        result.add("items", items);
        return result;
    }

    /**
     * A JPEG of the two teams' runs as two bars, one pixel a run.
     */
    private byte[] scorePicture() throws IOException {
        JsonObject score = data.getAsJsonObject("score");
        int home = score.get("home").getAsInt();
        int away = score.get("away").getAsInt();
        BufferedImage image = new BufferedImage(Math.max(home, away) + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0, 106, 78));
        g.fillRect(10, 8, home, 14);
        g.setColor(new Color(198, 40, 40));
        g.fillRect(10, 28, away, 14);
        g.dispose();
        return encode(image, "jpg");
    }

    /**
     * A plain picture whose colour comes from its address.
     */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        return encode(image, "png");
    }

    private static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
