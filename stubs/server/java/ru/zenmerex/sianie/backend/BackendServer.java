// Stand-in for the app's backend: REST under /v1/, uploaded files under /files/ and the typing WebSocket
// at / on one 127.0.0.1 port (okhttp MockWebServer with its own Dispatcher); state and logic are in Backend.
package ru.zenmerex.sianie.backend;

import com.google.gson.*;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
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
    private final Map<WebSocket, String> socketUsers = new HashMap<>(); // socket -> UserID after its handshake
    private final List<String> requestLines = new ArrayList<>(); // since the last reset, as an access log keeps them
    private Backend backend;

    /** The one server of this JVM: started on first use, never stopped; sets backend.url and chat.ws.url. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = new BackendServer();
        }
        return shared;
    }

    private BackendServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) throws InterruptedException {
                server.takeRequest(0, TimeUnit.SECONDS); // keeps MockWebServer's request log from growing
                return BackendServer.this.dispatch(recorded);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        host = "http://127.0.0.1:" + server.getPort() + "/";
        backend = new Backend(host);
        System.setProperty("backend.url", baseUrl());
        System.setProperty("chat.ws.url", wsUrl());
        Backend.LOG.info("Backend at " + baseUrl() + ", typing socket at " + wsUrl());
    }

    public String baseUrl() {
        return host + "v1/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Back to the seed state (sessions, codes, uploads and sockets are forgotten). */
    public synchronized void reset() {
        backend = new Backend(host);
        socketUsers.clear();
        requestLines.clear();
    }

    /** The request line (method, path and query) of each request since the last reset. */
    public synchronized List<String> requestLines() {
        return new ArrayList<>(requestLines);
    }

    public synchronized void setSmsEnabled(boolean enabled) {
        backend.smsEnabled = enabled;
    }

    public synchronized void setLatestVersion(String version) {
        backend.latestVersion = version;
    }

    /** The last SMS/e-mail code issued for a phone ("+7…") or e-mail, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return backend.codes.get(phoneOrEmail);
    }

    /** The user with this phone, e-mail or UserID as the app receives it, plus PendingPhone and BlockedUserIDs; null if none. */
    public synchronized JsonObject user(String login) {
        Backend.User found = backend.users.containsKey(login) ? backend.users.get(login) : backend.findUser(login);
        if (found == null) {
            return null;
        }
        JsonObject json = found.json.deepCopy();
        json.addProperty("PendingPhone", found.pendingPhone);
        json.add("BlockedUserIDs", sortedStrings(found.blockedUserIds));
        return json;
    }

    /** Binds a device to a user as a login would (creating the device if new); returns the device's PrivateKey. */
    public synchronized String signIn(String deviceId, String login) {
        Backend.Device device = backend.devices.computeIfAbsent(deviceId, id -> new Backend.Device());
        if (device.privateKey == null) {
            device.privateKey = UUID.randomUUID().toString().replace("-", "");
        }
        device.userId = backend.findUser(login).id();
        return device.privateKey;
    }

    /** {DeviceID, PrivateKey, UserID, Version, PushToken} or null. */
    public synchronized JsonObject device(String deviceId) {
        Backend.Device device = backend.devices.get(deviceId);
        if (device == null) {
            return null;
        }
        return Backend.jsonObject("DeviceID", deviceId, "PrivateKey", device.privateKey, "UserID", device.userId, "Version", device.version,
                "PushToken", device.pushToken);
    }

    /** Every stored message of a chat, oldest first, deleted ones included (raw state, not a viewer's page). */
    public synchronized List<JsonObject> messages(String chatId) {
        return backend.messages.values().stream().filter(message -> chatId.equals("" + message.chatId)).map(BackendServer::stored).toList();
    }

    private static JsonObject stored(Backend.Message message) {
        return Backend.jsonObject("MessageID", "" + message.id, "ChatID", "" + message.chatId, "UserID", message.authorId, "Text", message.text,
                "Created", message.created, "ReplyMessageID", message.replyToId == null ? null : "" + message.replyToId,
                "Images", message.images.deepCopy(), "Videos", message.videos.deepCopy(), "LinkList", message.links.deepCopy(),
                "Edited", message.edited, "Deleted", message.deleted, "Recommended", message.recommended, "HiddenFor", sortedStrings(message.hiddenFor),
                "Likes", sortedStrings(message.likedBy), "ReadBy", sortedStrings(message.readBy));
    }

    /** A user's favourites, oldest first: {FavoriteMessageID, MessageID (null for own notes), Text, Images, Videos, FavoriteCreated}. */
    public synchronized List<JsonObject> favourites(String userId) {
        return backend.favourites.values().stream()
                .filter(favourite -> userId.equals(favourite.userId))
                .map(favourite -> Backend.jsonObject("FavoriteMessageID", "" + favourite.id,
                        "MessageID", favourite.messageId == null ? null : "" + favourite.messageId, "Text", backend.favouriteText(favourite),
                        "Images", favourite.images.deepCopy(), "Videos", favourite.videos.deepCopy(), "FavoriteCreated", favourite.created))
                .toList();
    }

    /** Adds a favourite made daysAgo days back: of a message, or an own note when messageId is null; returns its FavoriteMessageID. */
    public synchronized String addFavourite(String userId, String messageId, String text, int daysAgo) {
        Long id = messageId == null ? null : Long.valueOf(messageId);
        Backend.Favourite favourite = backend.addFavourite(backend.users.get(userId), id, text);
        favourite.created = Backend.time(daysAgo * 1440L);
        return "" + favourite.id;
    }

    /** NEW, SUBSCRIBED or HIDDEN for a base chat and a user. */
    public synchronized String membership(String userId, String chatId) {
        return backend.membershipState(backend.users.get(userId), backend.findChat(chatId));
    }

    /** Stores a message of a user in a chat now (replying to replyToId unless null), as a send from another device would; returns its MessageID. */
    public synchronized String post(String chatId, String userId, String text, String replyToId) {
        Long replyTo = replyToId == null ? null : Long.valueOf(replyToId);
        return "" + backend.addMessage(Integer.parseInt(chatId), userId, text, Backend.time(0), replyTo).id;
    }

    /** Sets a user's Status (all, show, nothing) as an admin's ban does. */
    public synchronized void setStatus(String userId, String status) {
        backend.users.get(userId).put("Status", status);
    }

    /** Message complaints: {ReporterID, UserID, MessageID, Created}. */
    public synchronized List<JsonObject> reports() {
        return backend.reports.stream().map(JsonObject::deepCopy).toList();
    }

    private static JsonElement sortedStrings(Set<String> values) {
        return new Gson().toJsonTree(new TreeSet<>(values));
    }

    private MockResponse dispatch(RecordedRequest recorded) {
        String path = recorded.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(recorded.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new TypingSocket());
        }
        synchronized (this) {
            requestLines.add(recorded.getRequestLine());
            if (path.startsWith("/files/")) {
                return serveFile(recorded, backend.blobs.get(path.split("/")[2]));
            }
            Backend.Request request = new Backend.Request();
            request.method = recorded.getMethod();
            request.path = path.startsWith("/v1/") ? path.substring(4) : path;
            request.url = recorded.getRequestUrl();
            String deviceId = request.url.queryParameter("AuthDeviceID");
            String contentType = String.valueOf(recorded.getHeader("Content-Type"));
            request.deviceId = deviceId == null || deviceId.isEmpty() ? null : deviceId;
            request.device = request.deviceId == null ? null : backend.devices.get(request.deviceId);
            JsonObject answer;
            try {
                if (contentType.startsWith("multipart/")) {
                    readMultipart(recorded.getBody(), contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
                } else {
                    String body = recorded.getBody().readUtf8().trim();
                    if (body.startsWith("{") && body.endsWith("}")) {
                        request.json = JsonParser.parseString(body).getAsJsonObject();
                    } else if (contentType.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
                        for (String field : body.split("&")) {
                            String[] nameValue = field.split("=", 2);
                            request.parts.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
                        }
                    }
                }
                checkSign(request, contentType);
                answer = backend.handle(request);
            } catch (Exception e) {
                Backend.LOG.warning(request.method + " " + path + " failed: " + e);
                answer = Backend.error(400, null, "Неверный запрос");
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer.toString());
        }
    }

    /** A stored file, or the byte range of it that a Range header asks for. */
    private static MockResponse serveFile(RecordedRequest recorded, Backend.Blob blob) {
        if (blob == null) {
            return new MockResponse().setResponseCode(404);
        }
        int from = 0;
        int to = blob.data.length - 1;
        String range = recorded.getHeader("Range");
        MockResponse response = new MockResponse().setHeader("Content-Type", blob.contentType).setHeader("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] bounds = range.substring(6).split("-", -1);
            from = Math.min(Integer.parseInt(bounds[0]), to);
            if (!bounds[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(bounds[1]));
            }
            response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + blob.data.length);
        }
        return response.setBody(new Buffer().write(blob.data, from, Math.max(0, to - from + 1)));
    }

    /** Parts with a filename are uploads; every other part is a text field, whatever its Content-Type. */
    private static void readMultipart(Buffer body, String boundary, Backend.Request request) throws IOException {
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + boundary);
        body.skip(body.indexOf(ByteString.encodeUtf8("--" + boundary)) + 2 + boundary.length());
        while (body.readUtf8LineStrict().isEmpty()) {
            String name = null;
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String header = body.readUtf8LineStrict(); !header.isEmpty(); header = body.readUtf8LineStrict()) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    name = firstGroup("\\bname=\"([^\"]*)\"", header);
                    fileName = firstGroup("filename=\"([^\"]*)\"", header);
                } else if (header.toLowerCase().startsWith("content-type:")) {
                    contentType = header.substring(13).trim();
                }
            }
            byte[] data = body.readByteArray(body.indexOf(delimiter));
            body.skip(delimiter.size());
            if (fileName == null) {
                request.parts.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                request.uploads.add(new Backend.Blob(fileName, contentType, data));
            }
        }
    }

    private static String firstGroup(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The app signs each request: Sign is the MD5 of its query parameters, form fields and JSON body fields (but Sign, AuthDeviceID and
     * list parameters), sorted by name, URL-decoded and joined as name=value with '&', followed by the device's PrivateKey.
     * A mismatch is logged, never refused.
     */
    private void checkSign(Backend.Request request, String contentType) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : request.url.queryParameterNames()) {
            if (!name.contains("[") && !name.equals("Sign") && !name.equals("AuthDeviceID")) {
                signed.put(name, String.valueOf(request.url.queryParameter(name)));
            }
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> field : request.parts.entrySet()) {
                if (!field.getKey().contains("[")) {
                    signed.put(field.getKey(), URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
                }
            }
        }
        if (request.json != null && contentType.contains("json")) {
            for (Map.Entry<String, JsonElement> field : request.json.entrySet()) {
                if (!field.getKey().contains("[")) {
                    JsonElement value = field.getValue();
                    signed.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString().replace("/", "\\/"));
                }
            }
        }
        StringJoiner joined = new StringJoiner("&");
        try {
            for (Map.Entry<String, String> entry : signed.entrySet()) {
                joined.add(entry.getKey() + "=" + URLDecoder.decode(entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            Backend.LOG.warning("Sign not computable for " + request.path + ": " + e);
            return;
        }
        String privateKey = request.device == null ? "null" : String.valueOf(request.device.privateKey);
        String expected = Backend.hash("MD5", joined + privateKey);
        if (!expected.equals(request.url.queryParameter("Sign"))) {
            Backend.LOG.warning("Sign mismatch on " + request.method + " " + request.path + ": expected " + expected);
        }
    }

    /**
     * The typing socket: the server greets with a handshake frame; the app's answer, signed with MD5 of deviceID +
     * "heandshake" + PrivateKey, binds the socket to the device's user. Then each start/stop frame of a chat goes on to
     * the other sockets whose user sees that chat.
     */
    private final class TypingSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send("{\"type\":\"heandshake\",\"text\":\"heandshake\"}");
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable error, Response response) {
            forget(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (BackendServer.this) {
                try {
                    receive(socket, JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException e) {
                    Backend.LOG.warning("Bad socket frame " + text + ": " + e);
                }
            }
        }

        private void receive(WebSocket socket, JsonObject frame) {
            String type = Backend.string(frame, "type");
            String deviceId = Backend.string(frame, "deviceID");
            if ("heandshake".equals(type)) {
                Backend.Device device = backend.devices.get(deviceId);
                if (device == null || device.userId == null) {
                    return;
                }
                if (!Backend.hash("MD5", deviceId + "heandshake" + device.privateKey).equals(Backend.string(frame, "sign"))) {
                    Backend.LOG.warning("Socket sign mismatch for " + deviceId);
                }
                socketUsers.put(socket, device.userId);
                return;
            }
            Backend.User user = backend.users.get(String.valueOf(socketUsers.get(socket)));
            Backend.Chat chat = backend.findChat(Backend.string(frame, "chatID"));
            if (user == null || chat == null || !"start".equals(type) && !"stop".equals(type)) {
                return;
            }
            String out = Backend.jsonObject("type", type, "userTitle", backend.displayName(user), "chatID", "" + chat.id).toString();
            socketUsers.forEach((other, otherUserId) -> {
                Backend.User otherUser = backend.users.get(otherUserId);
                if (other != socket && otherUser != null && backend.canSee(otherUser, chat)) {
                    other.send(out);
                }
            });
        }

        private void forget(WebSocket socket) {
            synchronized (BackendServer.this) {
                socketUsers.remove(socket);
            }
        }
    }
}
