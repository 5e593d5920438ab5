// Stand-in for the app's backend: the in-memory state and endpoint logic of the replacement server
// (BackendServer carries the HTTP/WebSocket plumbing, Seed the start data).
package ru.zenmerex.sianie.backend;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.logging.Logger;
import okhttp3.HttpUrl;

final class Backend {
    static final Logger LOG = Logger.getLogger("BackendServer");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Europe/Moscow"));
    static final int PAGE = 20;
    static final String NO_CHAT = "Чат не найден", NO_MSG = "Сообщение не найдено", BAD_CODE = "Неверный код", NO_RIGHTS = "Недостаточно прав",
            NO_AUTH = "Требуется авторизация", BAD_PHONE = "Неверный формат телефона", SHORT_PW = "Пароль должен быть не короче 6 символов",
            NO_GARDEN = "Садовый центр не выбран", EMPTY = "Пустое сообщение";
    static final Set<String> OPEN = Set.of("about", "version/android", "phoneCodes", "gardens", "guides", "users/register/check", "users/register",
            "users/login", "users/islogin", "users/forgot-password", "users/reset-password");

    static final class Req {
        String method, path, deviceId;
        HttpUrl url;
        JsonObject json;
        final Map<String, String> parts = new HashMap<>();
        final List<Blob> files = new ArrayList<>();
        Dev dev;

        String q(String n) {
            String v = url.queryParameter(n);
            if (v == null) v = parts.get(n);
            return v == null && json != null && json.has(n) ? str(json, n) : v;
        }
    }
    static final class Blob {
        final String name, type; final byte[] data;
        Blob(String n, String t, byte[] d) { name = n.replaceAll("[^\\w.-]", "_"); type = t; data = d; }
    }
    static final class Dev { String key, user, version, push; }
    static final class User {
        JsonObject j; String password, pending;
        final Set<String> blocked = new HashSet<>();
        final Map<Integer, Integer> order = new HashMap<>();
        String id() { return s("UserID"); }
        String s(String k) { return str(j, k); }
        void p(String k, String v) { j.addProperty(k, v); }
        boolean y(String k) { return "Y".equals(s(k)); }
    }
    static final class Chat { int id, order; Integer parent; String title, type, kind, garden, img, def, owner, convert = "N"; boolean writable; }
    static final class Msg {
        long id; int chat; Long reply; String author, text, created; boolean edited, deleted, recommended;
        JsonArray images = new JsonArray(), videos = new JsonArray(), links = new JsonArray();
        final Set<String> hidden = new HashSet<>(), likes = new HashSet<>(), readBy = new HashSet<>();
    }
    static final class Fav { long id; Long msg; String user, created, text; JsonArray images = new JsonArray(), videos = new JsonArray(); }

    final String host;
    boolean smsEnabled = true;
    String latestVersion = "1.4.1", about;
    int nextUser = 1, nextChat = 100, nextBlob = 1;
    long nextMsg = 1, nextFav = 1;
    final Map<String, User> users = new LinkedHashMap<>();
    final TreeMap<Integer, Chat> chats = new TreeMap<>();
    final TreeMap<Long, Msg> msgs = new TreeMap<>();
    final TreeMap<Long, Fav> favs = new TreeMap<>();
    final Map<String, Dev> devices = new HashMap<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), members = new HashMap<>(), regionFilter = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    JsonArray phoneCodes, countries, regions, cities, gardens, guides;
    private final Random rnd = new Random();

    Backend(String host) { this.host = host; Seed.fill(this); }

    // ---- helpers ----
    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static String nz(String s) { return s == null ? "" : s; }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }
    static JsonArray arr(Collection<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }
    static JsonObject ok(Object data) { return obj("Code", 200, "Status", "success", "Data", data, "ErrorList", null, "MessageList", null); }
    static JsonObject err(int code, Object data, String... errors) {
        JsonArray a = new JsonArray();
        for (String e : errors) a.add(e);
        return obj("Code", code, "Status", "error", "Data", data, "ErrorList", a, "MessageList", null);
    }
    static String hash(String alg, String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String time(long minutesAgo) { return TIME.format(Instant.now().minusSeconds(minutesAgo * 60)); }
    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (v != null && v.equals(str(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }
    static JsonArray filter(JsonArray a, String k, String v) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (v == null || v.isEmpty() || v.equals(str(e.getAsJsonObject(), k))) r.add(e);
        return r;
    }
    static String ver(String v) { // "1.4.10" > "1.4.9": each part right-aligned
        StringBuilder b = new StringBuilder();
        for (String x : nz(v).split("\\.")) b.append(String.format("%6s", x));
        return b.toString();
    }
    static JsonArray parseArr(String s) {
        try { return JsonParser.parseString(s).getAsJsonArray(); } catch (RuntimeException e) { return new JsonArray(); }
    }

    String url(String blobId) { return host + "files/" + blobId + "/" + blobs.get(blobId).name; }
    String store(Blob b) { String id = String.valueOf(nextBlob++); blobs.put(id, b); return id; }
    String issue(String key) {
        String c = String.format("%04d", rnd.nextInt(10000));
        codes.put(key, c);
        LOG.info("Code for " + key + ": " + c + " (SMS/e-mail cannot be sent)");
        return c;
    }
    boolean codeOk(String key, String code) { return key != null && code != null && code.equals(codes.get(key)); }
    User find(String login) {
        for (User u : users.values()) if (login != null && (login.equals(u.s("Phone")) || !login.isEmpty() && login.equalsIgnoreCase(u.s("Email")))) return u;
        return null;
    }
    String bad(String k, String v, User me) { // null when v is a well-formed phone/e-mail that no other user has
        boolean ph = k.equals("Phone");
        if (!(ph ? v != null && v.matches("\\+\\d{10,15}") : v != null && v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return ph ? BAD_PHONE : "Неверный формат e-mail";
        return users.values().stream().anyMatch(u -> u != me && v.equalsIgnoreCase(u.s(k))) ? (ph ? "Этот телефон" : "Этот e-mail") + " уже зарегистрирован" : null;
    }
    boolean bind(Req r, User u) {
        if (r.deviceId == null) return false;
        devices.computeIfAbsent(r.deviceId, k -> new Dev()).user = u.id();
        return true;
    }
    static boolean admin(User u) { return u.y("IsAdmin"); }
    Chat chat(String id) { try { return chats.get(Integer.valueOf(id)); } catch (RuntimeException e) { return null; } }
    Msg msg(String id) { try { return msgs.get(Long.valueOf(id)); } catch (RuntimeException e) { return null; } }

    User newUser(String phone, String pw, String first, String second, String patr, String email) {
        User u = new User();
        String id = String.valueOf(nextUser++), card = String.format("20000%07d", Integer.parseInt(id));
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (card.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        u.password = hash("SHA-256", pw);
        u.j = obj("UserID", id, "FirstName", nz(first), "SecondName", nz(second), "Patronymic", nz(patr), "Email", nz(email), "Phone", phone,
                "Role", "user", "Status", "all", "IsAdmin", "N", "AuthSMS", "Y", "IsNeedConfirm", "N", "ShowNameSettings", "FS",
                "SoundSettings", "Y", "PushSettings", "Y", "LocationCode", null, "LocationTitle", "", "GardenID", null, "GardenTitle", "",
                "DiscountCard", card, "Barcode", card + (10 - sum % 10) % 10, "DiscountCardCreated", time(0), "Token", "");
        for (String p : new String[]{"Admin", "Base"}) for (String f : new String[]{"UnreadFirst", "LastMessageSort", "CustomSortOrder"}) u.p(p + "Chat" + f, "N");
        avatar(u, null);
        users.put(id, u);
        return u;
    }
    void avatar(User u, String blobId) {
        for (String s : new String[]{"Small", "Medium", "Full"}) {
            u.p("UserImageApi" + s + "URL", blobId == null ? null : url(blobId));
            u.p("UserImageApi" + s + "Path", blobId == null ? null : "files/" + blobId + "/" + blobs.get(blobId).name);
        }
    }
    boolean locate(User u, String code) {
        JsonObject c = find(cities, "Code", code);
        if (c == null) c = find(countries, "Code", code);
        if (c == null) return false;
        u.p("LocationCode", code);
        u.p("LocationTitle", str(c, "TitleRU"));
        for (JsonElement g : gardens)
            if (code.equals(str(g.getAsJsonObject(), "CityCode")) || str(c, "TitleRU").equals(str(g.getAsJsonObject(), "Title"))) setGarden(u, g.getAsJsonObject());
        return true;
    }
    void setGarden(User u, JsonObject g) { u.p("GardenID", str(g, "GardenID")); u.p("GardenTitle", str(g, "Title")); }
    String[] place(User u) { // {city, country, region key}
        String code = u.s("LocationCode");
        JsonObject c = find(cities, "Code", code), k = find(countries, c == null ? "Code" : "CountryID", c == null ? code : str(c, "CountryID"));
        return new String[]{c == null ? "" : str(c, "TitleRU"), k == null ? "" : str(k, "TitleRU"), c == null ? code : "r" + str(c, "RegionID")};
    }
    String name(User u) { return (u.s("FirstName") + " " + nz(u.s("FP".equals(u.s("ShowNameSettings")) ? "Patronymic" : "SecondName"))).trim(); }

    Chat addChat(int id, String title, String type, Integer parent, String kind, String garden, boolean writable, String def) {
        Chat c = new Chat();
        c.id = id; c.order = id; c.title = title; c.type = type; c.parent = parent; c.kind = kind; c.garden = garden; c.writable = writable; c.def = def;
        c.img = url("p");
        chats.put(id, c);
        return c;
    }
    Msg addMsg(int chat, String author, String text, String created, Long reply) {
        Msg m = new Msg();
        m.id = nextMsg++; m.chat = chat; m.author = author; m.text = text; m.created = created; m.reply = reply;
        msgs.put(m.id, m);
        return m;
    }
    void attach(JsonArray images, JsonArray videos, List<Blob> files) {
        for (Blob b : files) {
            String id = store(b), u = url(id);
            if (b.type.startsWith("video") || b.name.endsWith(".mp4")) videos.add(obj("VideoID", id, "Link", u, "Thumbnail", url("p"), "Duration", "0:00"));
            else images.add(obj("ImageID", id, "Original", u, "Small", u));
        }
    }

    // ---- chats and messages as one user sees them ----
    boolean sees(User u, Chat c) {
        switch (c.kind) {
            case "base": return true;
            case "support": return u.id().equals(c.owner) || admin(u) && Objects.equals(c.garden, u.s("GardenID"));
            default: return Objects.equals(c.garden, u.s("GardenID"));
        }
    }
    String state(User u, Chat c) { return members.getOrDefault(u.id() + ":" + c.id, c.def); }
    List<Chat> children(Chat g) { return chats.values().stream().filter(c -> c.parent != null && c.parent == g.id).toList(); }
    boolean member(User u, Chat c) {
        if (!sees(u, c)) return false;
        if (!"base".equals(c.kind)) return true;
        return "Group".equals(c.type) ? children(c).stream().anyMatch(x -> member(u, x)) : "SUBSCRIBED".equals(state(u, c));
    }
    boolean canWrite(User u, Chat c) { return c.writable || admin(u); }
    boolean visible(User u, Msg m) {
        if (m.deleted || m.hidden.contains(u.id()) || u.blocked.contains(m.author)) return false;
        return !"N".equals(regionFilter.get(u.id() + ":" + m.chat)) || Objects.equals(place(users.get(m.author))[2], place(u)[2]);
    }
    List<Msg> visibleMsgs(User u, Chat c) { // newest first; a group shows its member children
        List<Integer> ids = "Group".equals(c.type) ? children(c).stream().filter(x -> member(u, x)).map(x -> x.id).toList() : List.of(c.id);
        return msgs.descendingMap().values().stream().filter(m -> ids.contains(m.chat) && visible(u, m)).toList();
    }
    boolean unread(User u, Msg m) { return !m.author.equals(u.id()) && !m.readBy.contains(u.id()); }
    int unreadCount(User u, Chat c) { return (int) visibleMsgs(u, c).stream().filter(m -> unread(u, m)).count(); }
    void markRead(User u, Msg m) { if (!m.author.equals(u.id())) m.readBy.add(u.id()); }
    long countUsers(Chat c) { return users.values().stream().filter(u -> member(u, c)).count(); }

    JsonObject chatDto(User u, Chat c) {
        List<Msg> l = visibleMsgs(u, c);
        List<Msg> un = l.stream().filter(m -> unread(u, m)).toList();
        List<Msg> rep = un.stream().filter(m -> m.reply != null && msgs.containsKey(m.reply) && msgs.get(m.reply).author.equals(u.id())).toList();
        JsonArray last = new JsonArray(), imgs = new JsonArray();
        if (!l.isEmpty()) last.add(msgDto(u, l.get(0)));
        if ("Group".equals(c.type)) children(c).stream().filter(x -> member(u, x)).limit(3).forEach(x -> imgs.add(x.img));
        return obj("ChatID", "" + c.id, "Title", c.title, "ChatImage", c.img, "ChatType", c.type, "AllowWrite", canWrite(u, c) ? "1" : "0",
                "CountUsers", "" + countUsers(c), "UnreadMessages", un.size(), "UnreadReplyMessages", rep.size(),
                "LastReplyMessageCreated", rep.isEmpty() ? "" : rep.get(0).created, "LastMessage", last, "GroupImages", imgs, "ConvertPhones", c.convert, "FirstMessageID", l.isEmpty() ? "" : "" + l.get(l.size() - 1).id);
    }
    JsonArray sorted(User u, List<Chat> l, String pre) { // the user's sort flags (api.md §8.3); the chats tab lists groups first
        Comparator<Chat> cmp = Comparator.comparing((Chat c) -> u.y(pre + "ChatCustomSortOrder") ? u.order.getOrDefault(c.id, 100000 + c.order)
                : u.y(pre + "ChatLastMessageSort") ? -visibleMsgs(u, c).stream().mapToLong(m -> m.id).findFirst().orElse(0) : c.order);
        if (u.y(pre + "ChatUnreadFirst")) cmp = Comparator.comparing((Chat c) -> unreadCount(u, c) > 0 ? 0 : 1).thenComparing(cmp);
        if (pre.equals("Base")) cmp = Comparator.comparing((Chat c) -> "Group".equals(c.type) ? 0 : 1).thenComparing(cmp);
        return arr(l.stream().sorted(cmp).map(c -> chatDto(u, c)).toList());
    }
    void author(JsonObject j, User a) {
        String[] p = place(a);
        obj("UserID", a.id(), "UserName", name(a), "UserEmail", a.s("Email"), "UserPhone", a.s("Phone"), "UserCity", p[0], "UserCountry", p[1],
                "UserImageApiSmallURL", nz(a.s("UserImageApiSmallURL")), "UserImageApiMediumURL", a.s("UserImageApiMediumURL")).entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
    }
    JsonObject msgDto(User v, Msg m) {
        Chat c = chats.get(m.chat);
        Fav f = favs.values().stream().filter(x -> v.id().equals(x.user) && Long.valueOf(m.id).equals(x.msg)).findFirst().orElse(null);
        boolean mine = m.author.equals(v.id());
        Msg o = m.reply == null ? null : msgs.get(m.reply);
        JsonObject reply = null;
        if (o != null && !o.deleted) {
            reply = obj("MessageID", "" + o.id, "ChatID", "" + o.chat, "Text", o.text, "Created", o.created, "Images", o.images, "Videos", o.videos);
            author(reply, users.get(o.author));
        }
        JsonObject j = obj("MessageID", "" + m.id, "ChatID", "" + c.id, "ChatTitle", c.title, "ChatAllowWrite", canWrite(v, c) ? "1" : "0",
                "ChatCountUsers", "" + countUsers(c), "Text", m.text, "Created", m.created, "MyMessage", mine ? "1" : "0",
                "Readed", m.readBy.isEmpty() ? "N" : "Y", "UserReaded", mine || m.readBy.contains(v.id()) ? "Y" : "N", "Edited", m.edited ? "Y" : "N",
                "Images", m.images, "Videos", m.videos, "ReplyMessage", reply, "LinkList", m.links, "VideoPreview", null,
                "FavoriteAdded", f == null ? "N" : "Y", "FavoriteMessageID", f == null ? null : "" + f.id, "LikeCount", "" + m.likes.size(),
                "UserLiked", m.likes.contains(v.id()), "UsersInChatWhoReadThisMessage", admin(v) ? "" + m.readBy.size() : null, "Transition", "N");
        author(j, users.get(m.author));
        return j;
    }
    JsonArray msgArr(User u, List<Msg> l) { return arr(l.stream().map(m -> msgDto(u, m)).toList()); }
    static List<Msg> older(List<Msg> l, String cursor) { // l newest first
        return l.stream().filter(m -> cursor == null || cursor.isEmpty() || m.id < Long.parseLong(cursor)).limit(PAGE).toList();
    }
    JsonObject favDto(User u, Fav f) {
        JsonObject j;
        if (f.msg != null) {
            j = msgDto(u, msgs.get(f.msg));
            j.addProperty("Transition", "Y");
        } else {
            j = obj("MessageID", "" + f.id, "ChatID", null, "Text", f.text, "Created", f.created, "Images", f.images, "Videos", f.videos,
                    "ReplyMessage", null, "Readed", "Y", "UserReaded", "Y", "MyMessage", "1", "Transition", "N");
            author(j, u);
        }
        j.addProperty("FavoriteMessageID", "" + f.id);
        j.addProperty("FavoriteCreated", f.created);
        return j;
    }
    Fav addFav(User u, Long msg, String text) {
        Fav f = new Fav();
        f.id = nextFav++; f.user = u.id(); f.created = time(0); f.msg = msg; f.text = text;
        favs.put(f.id, f);
        return f;
    }
    String favText(Fav f) { return f.msg != null ? msgs.get(f.msg).text : f.text; }

    // ---- endpoints (api.md §4) ----
    JsonObject handle(Req r) {
        User u = r.dev == null || r.dev.user == null ? null : users.get(r.dev.user);
        String p = r.path;
        if (u == null && !OPEN.contains(p) && !p.matches("devices.*|location/.*|authSMS/(send|enabled|reset-password/.*)")) return err(401, null, NO_AUTH);
        Chat c = chat(r.q("ChatID"));
        Msg m = msg(r.q("MessageID"));
        String login = r.q("Phone") != null ? r.q("Phone") : r.q("Email");
        switch (r.method + " " + p) {
            case "POST devices": {
                if (r.deviceId == null) return err(400, null, "Не указано устройство");
                Dev d = devices.computeIfAbsent(r.deviceId, k -> new Dev());
                d.key = UUID.randomUUID().toString().replace("-", "");
                return ok(obj("PrivateKey", d.key));
            }
            case "PUT devices/mobile-application-info": if (r.dev != null) r.dev.version = r.q("Version"); return ok(null);
            case "PUT devices/push": if (r.dev != null) r.dev.push = r.q("Token"); return ok(null);
            case "GET about": return ok(obj("Value", about));
            case "POST version/android": return ok(obj("LastVersion", latestVersion, "NeedUpdate", ver(r.q("Version")).compareTo(ver(latestVersion)) < 0 ? "1" : "0"));
            case "GET phoneCodes": return ok(phoneCodes);
            case "GET guides": return ok(guides);
            case "GET location/countries": return ok(countries);
            case "POST location/regions": return ok(filter(regions, "CountryID", r.q("CountryID")));
            case "POST location/cities": return ok(filter(filter(cities, "CountryID", r.q("CountryID")), "RegionID", r.q("RegionID")));
            case "GET gardens": {
                JsonArray a = new JsonArray();
                gardens.forEach(g -> a.add(obj("GardenID", g.getAsJsonObject().get("GardenID"), "Title", g.getAsJsonObject().get("Title"))));
                return ok(a);
            }
            case "GET authSMS/enabled": return ok(smsEnabled);
            case "POST users/register/check": {
                List<String> e = new ArrayList<>();
                for (String k : new String[]{"Phone", "Email"}) if (!nz(r.q(k)).isEmpty()) e.add(bad(k, r.q(k), u));
                e.removeIf(Objects::isNull);
                return e.isEmpty() ? ok(null) : err(400, null, e.toArray(new String[0]));
            }
            case "POST authSMS/send": {
                if (!nz(r.q("Phone")).matches("\\+\\d{10,15}")) return err(400, null, BAD_PHONE);
                issue(r.q("Phone"));
                return ok(null);
            }
            case "POST users/register": {
                String ph = r.q("Phone"), pw = nz(r.q("Password")), em = r.q("Email");
                String b = bad("Phone", ph, null);
                if (b == null && !nz(em).isEmpty()) b = bad("Email", em, null);
                if (b != null) return err(400, null, b);
                if (pw.length() < 6) return err(400, null, SHORT_PW);
                if (smsEnabled && !codeOk(ph, r.q("Code"))) return err(400, null, BAD_CODE);
                codes.remove(ph);
                User n = newUser(ph, pw, r.q("Name"), r.q("SecondName"), r.q("Patronymic"), em);
                bind(r, n);
                return ok(n.j);
            }
            case "POST users/login": {
                User x = find(r.q("Login"));
                if (x == null || !x.password.equals(hash("SHA-256", nz(r.q("Password")))) || !bind(r, x)) return err(400, null, "Неверный логин или пароль");
                if (!x.y("AuthSMS")) issue(x.s("Phone"));
                return ok(x.j);
            }
            case "GET users/islogin": return u != null ? ok(u.j) : err(401, null, NO_AUTH);
            case "GET users/logout": r.dev.user = null; return ok(null);
            case "POST users/phone": {
                String b = bad("Phone", r.q("Phone"), u);
                if (b != null) return err(400, u.j, b);
                issue(u.pending = r.q("Phone"));
                return ok(u.j);
            }
            case "POST authSMS/check": {
                String key = codeOk(u.pending, r.q("Code")) ? u.pending : codeOk(u.s("Phone"), r.q("Code")) ? u.s("Phone") : null;
                if (key == null) return err(400, u.j, BAD_CODE);
                codes.remove(key);
                u.p("Phone", key);
                u.pending = null;
                u.p("AuthSMS", "Y");
                u.p("IsNeedConfirm", "N");
                return ok(u.j);
            }
            case "POST users/forgot-password": {
                User x = find(r.q("Phone"));
                JsonObject g = x == null ? null : find(gardens, "GardenID", x.s("GardenID"));
                return ok(x == null ? "false" : g == null ? null : str(g, "AdminPhone"));
            }
            case "POST authSMS/reset-password/phone/send": case "POST authSMS/reset-password/email/send": {
                if (find(login) == null) return err(404, null, "Пользователь не найден");
                issue(login);
                return ok(null);
            }
            case "POST authSMS/reset-password/phone/check-code": case "POST authSMS/reset-password/email/check-code":
                return codeOk(login, r.q("Code")) ? ok(null) : err(400, null, BAD_CODE);
            case "POST users/reset-password": {
                String pw = nz(r.q("Password"));
                User x = find(login);
                if (x == null || !codeOk(login, r.q("Code"))) return err(400, null, BAD_CODE);
                if (pw.length() < 6) return err(400, null, SHORT_PW);
                codes.remove(login);
                x.password = hash("SHA-256", pw);
                bind(r, x);
                return ok(x.j);
            }
            case "GET gardens/description": {
                JsonObject g = find(gardens, "GardenID", u.s("GardenID"));
                if (g == null) return err(404, null, NO_GARDEN);
                JsonObject d = obj("GardenID", g.get("GardenID"));
                for (int i = 1; i <= 3; i++) d.add("DiscountDescription" + i, g.get("DiscountDescription" + i));
                return ok(d);
            }
            case "POST users/location": return locate(u, nz(r.q("Code"))) ? ok(u.j) : err(400, u.j, "Неизвестное местоположение");
            case "POST users/garden": {
                JsonObject g = find(gardens, "GardenID", r.q("GardenID"));
                if (g == null) return err(404, u.j, "Садовый центр не найден");
                setGarden(u, g);
                return ok(u.j);
            }
            case "POST users/update": {
                String ph = r.q("Phone"), em = r.q("Email"), pw = r.q("Password"), sn = r.q("ShowNameSettings");
                boolean newPhone = !nz(ph).isEmpty() && !ph.equals(u.s("Phone"));
                String b = nz(em).isEmpty() ? null : bad("Email", em, u);
                if (b == null && newPhone) b = bad("Phone", ph, u);
                if (b != null) return err(400, null, b);
                for (String k : new String[]{"FirstName", "SecondName", "Patronymic", "Email"}) if (r.q(k) != null) u.p(k, r.q(k));
                if ("FS".equals(sn) || "FP".equals(sn)) u.p("ShowNameSettings", sn);
                if (pw != null && !pw.isEmpty()) u.password = hash("SHA-256", pw);
                if (newPhone) issue(u.pending = ph);
                u.p("IsNeedConfirm", u.pending != null ? "Y" : "N");
                if ("Y".equals(r.q("RemoveUserImage"))) avatar(u, null);
                for (Blob f : r.files) avatar(u, store(f));
                return ok(u.j);
            }
            case "POST users/settings/push": case "POST users/settings/sound": {
                String k = p.endsWith("push") ? "PushSettings" : "SoundSettings";
                if (!"Y".equals(r.q(k)) && !"N".equals(r.q(k))) return err(400, null, "Неверное значение");
                u.p(k, r.q(k));
                return ok(u.j);
            }
            case "POST users/settings/chat-sort-order": {
                for (String pre : new String[]{"Admin", "Base"}) for (String f : new String[]{"UnreadFirst", "LastMessageSort", "CustomSortOrder"}) {
                    String v = r.q(pre + "Chat" + f);
                    if ("Y".equals(v) || "N".equals(v)) u.p(pre + "Chat" + f, v);
                }
                if (r.json != null && r.json.has("ChatSortOrderList")) for (JsonElement e : r.json.getAsJsonArray("ChatSortOrderList"))
                    u.order.put(Integer.valueOf(str(e.getAsJsonObject(), "ChatID")), Integer.valueOf(str(e.getAsJsonObject(), "SortOrder")));
                return ok(null);
            }
            case "POST chats": {
                String gid = r.q("GroupID");
                List<Chat> l = chats.values().stream().filter(x -> gid == null ? x.parent == null && "base".equals(x.kind) : gid.equals("" + x.parent))
                        .filter(x -> member(u, x)).toList();
                int total = chats.values().stream().filter(x -> "base".equals(x.kind) && "Chat".equals(x.type) && member(u, x)).mapToInt(x -> unreadCount(u, x)).sum();
                return ok(obj("ChatList", sorted(u, l, l.isEmpty() || "base".equals(l.get(0).kind) ? "Base" : "Admin"), "UnreadMessages", total));
            }
            case "GET chats/new": case "GET chats/hidden": {
                String st = p.endsWith("new") ? "NEW" : "HIDDEN";
                return ok(arr(chats.values().stream().filter(x -> "base".equals(x.kind) && "Chat".equals(x.type) && st.equals(state(u, x)))
                        .map(x -> obj("ChatID", "" + x.id, "Title", x.title, "ChatImage", x.img, "CountUsers", "" + countUsers(x), "Type", "base")).toList()));
            }
            case "POST chats/new/hide": case "POST chats/subscribe": case "POST chats/unsubscribe": {
                if (c == null || !"base".equals(c.kind) || !"Chat".equals(c.type)) return err(404, null, NO_CHAT);
                members.put(u.id() + ":" + c.id, p.endsWith("/subscribe") ? "SUBSCRIBED" : "HIDDEN");
                return ok(null);
            }
            case "GET chats/admin": {
                Chat s = chats.values().stream().filter(x -> "support".equals(x.kind) && u.id().equals(x.owner) && Objects.equals(x.garden, u.s("GardenID"))).findFirst().orElse(null);
                User a = users.values().stream().filter(x -> admin(x) && Objects.equals(x.s("GardenID"), u.s("GardenID"))).findFirst().orElse(null);
                if (s == null && a == null) return ok(obj("ChatList", new JsonArray(), "UnreadMessages", 0)); // no admin in the user's garden
                if (s == null) {
                    s = addChat(nextChat++, "Чат с Администратором", "Chat", null, "support", u.s("GardenID"), true, "SUBSCRIBED");
                    s.owner = u.id();
                    addMsg(s.id, a.id(), "Здравствуйте, " + u.s("FirstName") + "! Напишите нам ваш вопрос.", time(0), null);
                }
                return ok(obj("ChatList", arr(List.of(chatDto(u, s))), "UnreadMessages", unreadCount(u, s)));
            }
            case "POST gardens/current": {
                JsonObject g = find(gardens, "GardenID", u.s("GardenID"));
                if (g == null) return err(404, null, NO_GARDEN);
                String gid = str(g, "GardenID");
                Function<String, List<Chat>> top = k -> chats.values().stream().filter(x -> x.parent == null && k.equals(x.kind) && gid.equals(x.garden) && sees(u, x)).toList();
                List<Chat> adminChats = new ArrayList<>(top.apply("admin"));
                if (admin(u)) adminChats.addAll(top.apply("support"));
                int unread = chats.values().stream().filter(x -> gid.equals(x.garden) && "Chat".equals(x.type) && sees(u, x)).mapToInt(x -> unreadCount(u, x)).sum();
                return ok(obj("GardenID", gid, "Title", str(g, "Title"), "SmileBlocked", str(g, "SmileBlocked"), "Sections", g.get("Sections"),
                        "AdminChats", sorted(u, adminChats, "Admin"), "ButtonChats", arr(top.apply("button").stream().map(x -> chatDto(u, x)).toList()),
                        "UnreadMessages", unread));
            }
            case "POST chats/get": return c == null || !sees(u, c) ? err(404, null, NO_CHAT) : ok(chatDto(u, c));
            case "POST chats/regions": {
                if (c == null) return err(404, null, NO_CHAT);
                regionFilter.put(u.id() + ":" + c.id, "N".equals(r.q("AllRegions")) ? "N" : "Y");
                return ok(true);
            }
            case "POST chats/messages": {
                if (c == null || !sees(u, c)) return err(404, null, NO_CHAT);
                List<Msg> l = visibleMsgs(u, c);
                String first = r.q("FirstMessageID");
                if (first == null || first.isEmpty()) return ok(msgArr(u, older(l, r.q("LastMessageID"))));
                List<Msg> newer = l.stream().filter(x -> x.id > Long.parseLong(first)).toList();
                return ok(msgArr(u, newer.subList(Math.max(0, newer.size() - PAGE), newer.size())));
            }
            case "POST chats/messages/message": {
                List<Msg> l = m == null ? List.of() : visibleMsgs(u, chats.get(m.chat));
                int i = l.indexOf(m);
                if (i < 0 || !sees(u, chats.get(m.chat))) return err(404, null, NO_MSG);
                return ok(msgArr(u, l.subList(Math.max(0, i - 10), Math.min(l.size(), i + 11))));
            }
            case "POST chats/messages/search": {
                String s = nz(r.q("SearchStr")).toLowerCase(), cid = r.q("ChatID");
                List<Msg> l = msgs.descendingMap().values().stream().filter(x -> (cid == null ? member(u, chats.get(x.chat)) : cid.equals("" + x.chat) && sees(u, chats.get(x.chat)))
                        && visible(u, x) && x.text.toLowerCase().contains(s)).toList();
                return ok(msgArr(u, older(l, r.q("LastMessageID"))));
            }
            case "POST chats/messages/send": {
                if (c == null || !sees(u, c) || !"Chat".equals(c.type)) return err(404, null, NO_CHAT);
                if (!canWrite(u, c) || !"all".equals(u.s("Status"))) return err(403, null, "Вы не можете писать в этот чат");
                String text = r.q("Text") != null ? r.q("Text") : r.q("text") != null ? r.q("text") : nz(r.q("Message"));
                if (text.trim().isEmpty() && r.files.isEmpty()) return err(400, null, EMPTY);
                Msg rep = msg(r.q("ReplyMessageID"));
                Msg n = addMsg(c.id, u.id(), text, time(0), rep == null ? null : rep.id);
                attach(n.images, n.videos, r.files);
                n.links = parseArr(r.q("LinkList"));
                return ok(msgDto(u, n));
            }
            case "POST chats/messages/edit": {
                if (m == null || m.deleted) return err(404, null, NO_MSG);
                if (!m.author.equals(u.id()) && !admin(u)) return err(403, null, "Нельзя изменить чужое сообщение");
                m.text = nz(r.q("Text"));
                m.links = parseArr(r.q("LinkList"));
                m.edited = true;
                return ok(obj("MessageID", "" + m.id, "Text", m.text));
            }
            case "POST chats/messages/delete": {
                if (m == null) return err(404, null, NO_MSG);
                if (!"all".equals(r.q("Type"))) m.hidden.add(u.id());
                else if (m.author.equals(u.id()) || admin(u)) m.deleted = true;
                else return err(403, null, "Нельзя удалить чужое сообщение");
                return ok(null);
            }
            case "POST chats/messages/read": {
                if (r.json != null && r.json.has("MessageIDs")) for (JsonElement e : r.json.getAsJsonArray("MessageIDs")) {
                    Msg x = msg(e.getAsString());
                    if (x != null) markRead(u, x);
                }
                return ok(null);
            }
            case "POST chats/messages/readchat": case "GET chats/messages/readall": {
                for (Msg x : msgs.values()) if ((p.endsWith("readall") || c != null && x.chat == c.id) && sees(u, chats.get(x.chat))) markRead(u, x);
                return ok(null);
            }
            case "POST chats/like": case "DELETE chats/like": {
                if (m == null) return err(404, null, NO_MSG);
                if (r.method.equals("POST")) m.likes.add(u.id()); else m.likes.remove(u.id());
                return ok(null);
            }
            case "POST chats/messages/favorite": case "POST chats/messages/favorite/search": {
                String s = nz(r.q("SearchStr")).toLowerCase(), cur = p.endsWith("search") ? r.q("FavoriteMessageID") : r.q("LastFavoriteMessageID");
                return ok(arr(favs.descendingMap().values().stream().filter(f -> u.id().equals(f.user) && (cur == null || cur.isEmpty() || f.id < Long.parseLong(cur))
                        && favText(f).toLowerCase().contains(s)).limit(PAGE).map(f -> favDto(u, f)).toList()));
            }
            case "POST chats/messages/favorite/send": {
                if (nz(r.q("Text")).trim().isEmpty() && r.files.isEmpty()) return err(400, null, EMPTY);
                Fav f = addFav(u, null, nz(r.q("Text")));
                attach(f.images, f.videos, r.files);
                return ok(favDto(u, f));
            }
            case "POST chats/messages/favorite/add": {
                for (String id : r.url.queryParameterValues("MessageID[]")) {
                    Msg x = msg(id);
                    if (x != null && visible(u, x) && favs.values().stream().noneMatch(f -> u.id().equals(f.user) && Long.valueOf(x.id).equals(f.msg))) addFav(u, x.id, null);
                }
                return ok(null);
            }
            case "POST chats/messages/favorite/delete": {
                List<String> ids = r.url.queryParameterValues("FavoriteMessageID[]");
                favs.values().removeIf(f -> u.id().equals(f.user) && ids.contains("" + f.id));
                return ok(null);
            }
            case "POST users/status": case "POST users/ban": {
                User t = users.get(nz(r.q("UserID")));
                if (!admin(u)) return err(403, null, NO_RIGHTS);
                if (t == null) return err(404, null, "Пользователь не найден");
                if (p.endsWith("status")) return ok(obj("Status", t.s("Status")));
                if (!Set.of("all", "show", "nothing").contains(nz(r.q("Status")))) return err(400, null, "Неверный статус");
                t.p("Status", r.q("Status"));
                return ok(null);
            }
            case "POST reports/user": {
                String t = nz(r.q("ReportUserID"));
                if (!users.containsKey(t) || t.equals(u.id())) return err(400, null, "Нельзя заблокировать этого пользователя");
                u.blocked.add(t);
                return ok(null);
            }
            case "POST reports/message": {
                Msg x = msg(r.q("ReportMessageID"));
                if (x == null || !users.containsKey(nz(r.q("ReportUserID")))) return err(404, null, NO_MSG);
                JsonObject rep = obj("ReporterID", u.id(), "UserID", r.q("ReportUserID"), "MessageID", "" + x.id, "Created", time(0));
                reports.add(rep);
                LOG.info("Complaint: " + rep);
                return ok(null);
            }
            case "POST recommendation": {
                if (!admin(u)) return err(403, null, NO_RIGHTS);
                if (m == null) return err(404, null, NO_MSG);
                if (m.recommended) return err(400, null, "Сообщение уже в рекомендациях");
                m.recommended = true;
                return ok(null);
            }
            default: return err(404, null, "Неизвестный запрос");
        }
    }
}
