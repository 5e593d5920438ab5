// Stand-in for the app's backend: REST under /v1/, uploaded files under /files/ and the typing WebSocket
// at / on one 127.0.0.1 port (okhttp MockWebServer with its own Dispatcher); state and logic are in Backend.
package ru.zenmerex.sianie.backend;

import com.google.gson.*;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import okio.ByteString;

public final class BackendServer {
    private static BackendServer shared;
    private final MockWebServer server = new MockWebServer();
    private final String host;
    private final Map<WebSocket, String> sockets = new HashMap<>(); // socket -> user after a handshake
    private Backend state;

    /** The one server of this JVM: started on first use, never stopped; sets backend.url and chat.ws.url. */
    public static synchronized BackendServer shared() {
        if (shared == null) shared = new BackendServer();
        return shared;
    }

    private BackendServer() {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                server.takeRequest(0, TimeUnit.SECONDS); // keeps MockWebServer's request log from growing
                return BackendServer.this.dispatch(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        host = "http://127.0.0.1:" + server.getPort() + "/";
        state = new Backend(host);
        System.setProperty("backend.url", baseUrl());
        System.setProperty("chat.ws.url", wsUrl());
        Backend.LOG.info("Backend at " + baseUrl() + ", typing socket at " + wsUrl());
    }

    public String baseUrl() { return host + "v1/"; }
    public String wsUrl() { return "ws://127.0.0.1:" + server.getPort() + "/"; }

    /** Back to the seed state (sessions, codes, uploads and sockets are forgotten). */
    public synchronized void reset() { state = new Backend(host); sockets.clear(); }
    public synchronized void setSmsEnabled(boolean enabled) { state.smsEnabled = enabled; }
    public synchronized void setLatestVersion(String version) { state.latestVersion = version; }

    /** The last SMS/e-mail code issued for a phone ("+7…") or e-mail, or null. */
    public synchronized String lastCode(String phoneOrEmail) { return state.codes.get(phoneOrEmail); }

    /** The user with this phone, e-mail or UserID as the app receives it, plus PendingPhone and BlockedUserIDs; null if none. */
    public synchronized JsonObject user(String login) {
        Backend.User u = state.users.containsKey(login) ? state.users.get(login) : state.find(login);
        if (u == null) return null;
        JsonObject j = u.j.deepCopy();
        j.addProperty("PendingPhone", u.pending);
        j.add("BlockedUserIDs", strings(u.blocked));
        return j;
    }

    /** Binds a device to a user as a login would (creating the device if new); returns the device's PrivateKey. */
    public synchronized String signIn(String deviceId, String login) {
        Backend.Dev d = state.devices.computeIfAbsent(deviceId, k -> new Backend.Dev());
        if (d.key == null) d.key = UUID.randomUUID().toString().replace("-", "");
        d.user = state.find(login).id();
        return d.key;
    }

    /** {DeviceID, PrivateKey, UserID, Version, PushToken} or null. */
    public synchronized JsonObject device(String deviceId) {
        Backend.Dev d = state.devices.get(deviceId);
        return d == null ? null : Backend.obj("DeviceID", deviceId, "PrivateKey", d.key, "UserID", d.user, "Version", d.version, "PushToken", d.push);
    }

    /** Every stored message of a chat, oldest first, deleted ones included (raw state, not a viewer's page). */
    public synchronized List<JsonObject> messages(String chatId) {
        return state.msgs.values().stream().filter(m -> chatId.equals("" + m.chat)).map(m -> Backend.obj("MessageID", "" + m.id, "ChatID", "" + m.chat,
                "UserID", m.author, "Text", m.text, "Created", m.created, "ReplyMessageID", m.reply == null ? null : "" + m.reply,
                "Images", m.images.deepCopy(), "Videos", m.videos.deepCopy(), "LinkList", m.links.deepCopy(), "Edited", m.edited, "Deleted", m.deleted,
                "Recommended", m.recommended, "HiddenFor", strings(m.hidden), "Likes", strings(m.likes), "ReadBy", strings(m.readBy))).toList();
    }

    /** A user's favourites, oldest first: {FavoriteMessageID, MessageID (null for own notes), Text, Images, Videos, FavoriteCreated}. */
    public synchronized List<JsonObject> favourites(String userId) {
        return state.favs.values().stream().filter(f -> userId.equals(f.user)).map(f -> Backend.obj("FavoriteMessageID", "" + f.id,
                "MessageID", f.msg == null ? null : "" + f.msg, "Text", state.favText(f), "Images", f.images.deepCopy(), "Videos", f.videos.deepCopy(),
                "FavoriteCreated", f.created)).toList();
    }

    /** Adds a favourite made daysAgo days back: of a message, or an own note when messageId is null; returns its FavoriteMessageID. */
    public synchronized String addFavourite(String userId, String messageId, String text, int daysAgo) {
        Backend.Fav f = state.addFav(state.users.get(userId), messageId == null ? null : Long.valueOf(messageId), text);
        f.created = Backend.time(daysAgo * 1440L);
        return "" + f.id;
    }

    /** NEW, SUBSCRIBED or HIDDEN for a base chat and a user. */
    public synchronized String membership(String userId, String chatId) { return state.state(state.users.get(userId), state.chat(chatId)); }

    /** Stores a message of a user in a chat now (replying to replyToId unless null), as a send from another device would; returns its MessageID. */
    public synchronized String post(String chatId, String userId, String text, String replyToId) {
        return "" + state.addMsg(Integer.parseInt(chatId), userId, text, Backend.time(0), replyToId == null ? null : Long.valueOf(replyToId)).id;
    }

    /** Sets a user's Status (all, show, nothing) as an admin's ban does. */
    public synchronized void setStatus(String userId, String status) { state.users.get(userId).p("Status", status); }

    /** Message complaints: {ReporterID, UserID, MessageID, Created}. */
    public synchronized List<JsonObject> reports() { return state.reports.stream().map(JsonObject::deepCopy).toList(); }

    private static JsonElement strings(Set<String> s) {
        return new Gson().toJsonTree(new TreeSet<>(s));
    }

    private MockResponse dispatch(RecordedRequest rr) {
        String path = rr.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(rr.getHeader("Upgrade"))) return new MockResponse().withWebSocketUpgrade(new Typing());
        synchronized (this) {
            if (path.startsWith("/files/")) return file(rr, state.blobs.get(path.split("/")[2]));
            Backend.Req r = new Backend.Req();
            r.method = rr.getMethod();
            r.path = path.startsWith("/v1/") ? path.substring(4) : path;
            r.url = rr.getRequestUrl();
            String dev = r.url.queryParameter("AuthDeviceID"), ct = String.valueOf(rr.getHeader("Content-Type"));
            r.deviceId = dev == null || dev.isEmpty() ? null : dev;
            r.dev = r.deviceId == null ? null : state.devices.get(r.deviceId);
            JsonObject env;
            try {
                if (ct.startsWith("multipart/")) multipart(rr.getBody(), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
                else {
                    String body = rr.getBody().readUtf8().trim();
                    if (body.startsWith("{") && body.endsWith("}")) r.json = JsonParser.parseString(body).getAsJsonObject();
                }
                checkSign(r, ct);
                env = state.handle(r);
            } catch (Exception e) {
                Backend.LOG.warning(r.method + " " + path + " failed: " + e);
                env = Backend.err(400, null, "Неверный запрос");
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(env.toString());
        }
    }

    private static MockResponse file(RecordedRequest rr, Backend.Blob b) {
        if (b == null) return new MockResponse().setResponseCode(404);
        int from = 0, to = b.data.length - 1;
        String range = rr.getHeader("Range");
        MockResponse res = new MockResponse().setHeader("Content-Type", b.type).setHeader("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] p = range.substring(6).split("-", -1);
            from = Math.min(Integer.parseInt(p[0]), to);
            if (!p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1]));
            res.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + b.data.length);
        }
        return res.setBody(new Buffer().write(b.data, from, Math.max(0, to - from + 1)));
    }

    /** Parts with a filename are attachments; every other part is a text field, whatever its Content-Type. */
    private static void multipart(Buffer b, String boundary, Backend.Req r) throws IOException {
        ByteString delim = ByteString.encodeUtf8("\r\n--" + boundary);
        b.skip(b.indexOf(ByteString.encodeUtf8("--" + boundary)) + 2 + boundary.length());
        while (b.readUtf8LineStrict().isEmpty()) {
            String name = null, file = null, type = "application/octet-stream";
            for (String h; !(h = b.readUtf8LineStrict()).isEmpty(); ) {
                if (h.toLowerCase().startsWith("content-disposition:")) {
                    name = group("\\bname=\"([^\"]*)\"", h);
                    file = group("filename=\"([^\"]*)\"", h);
                } else if (h.toLowerCase().startsWith("content-type:")) type = h.substring(13).trim();
            }
            byte[] data = b.readByteArray(b.indexOf(delim));
            b.skip(delim.size());
            if (file == null) r.parts.put(name, new String(data, StandardCharsets.UTF_8));
            else r.files.add(new Backend.Blob(file, type, data));
        }
    }

    private static String group(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /** api.md §1.4, mode "log": a mismatch is logged, never refused. */
    private void checkSign(Backend.Req r, String ct) {
        TreeMap<String, String> p = new TreeMap<>();
        for (String n : r.url.queryParameterNames())
            if (!n.contains("[") && !n.equals("Sign") && !n.equals("AuthDeviceID")) p.put(n, String.valueOf(r.url.queryParameter(n)));
        if (r.json != null && ct.contains("json")) for (Map.Entry<String, JsonElement> e : r.json.entrySet())
            if (!e.getKey().contains("[")) p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString().replace("/", "\\/"));
        StringJoiner s = new StringJoiner("&");
        try {
            for (Map.Entry<String, String> e : p.entrySet()) s.add(e.getKey() + "=" + URLDecoder.decode(e.getValue(), "UTF-8"));
        } catch (Exception e) {
            Backend.LOG.warning("Sign not computable for " + r.path + ": " + e);
            return;
        }
        String want = Backend.hash("MD5", s + (r.dev == null ? "null" : String.valueOf(r.dev.key)));
        if (!want.equals(r.url.queryParameter("Sign"))) Backend.LOG.warning("Sign mismatch on " + r.method + " " + r.path + ": expected " + want);
    }

    /** api.md §5: handshake, then start/stop relayed to the other sockets whose user sees the chat. */
    private final class Typing extends WebSocketListener {
        @Override public void onOpen(WebSocket ws, Response response) { ws.send("{\"type\":\"heandshake\",\"text\":\"heandshake\"}"); }
        @Override public void onClosing(WebSocket ws, int code, String reason) { forget(ws); ws.close(1000, null); }
        @Override public void onFailure(WebSocket ws, Throwable t, Response response) { forget(ws); }
        @Override public void onMessage(WebSocket ws, String text) {
            synchronized (BackendServer.this) {
                try {
                    JsonObject j = JsonParser.parseString(text).getAsJsonObject();
                    String type = Backend.str(j, "type"), dev = Backend.str(j, "deviceID");
                    if ("heandshake".equals(type)) {
                        Backend.Dev d = state.devices.get(dev);
                        if (d == null || d.user == null) return;
                        if (!Backend.hash("MD5", dev + "heandshake" + d.key).equals(Backend.str(j, "sign"))) Backend.LOG.warning("Socket sign mismatch for " + dev);
                        sockets.put(ws, d.user);
                        return;
                    }
                    Backend.User u = state.users.get(String.valueOf(sockets.get(ws)));
                    Backend.Chat c = state.chat(Backend.str(j, "chatID"));
                    if (u == null || c == null || !"start".equals(type) && !"stop".equals(type)) return;
                    String out = Backend.obj("type", type, "userTitle", state.name(u), "chatID", "" + c.id).toString();
                    sockets.forEach((s, id) -> {
                        Backend.User o = state.users.get(id);
                        if (s != ws && o != null && state.sees(o, c)) s.send(out);
                    });
                } catch (RuntimeException e) {
                    Backend.LOG.warning("Bad socket frame " + text + ": " + e);
                }
            }
        }
        private void forget(WebSocket ws) { synchronized (BackendServer.this) { sockets.remove(ws); } }
    }
}
