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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;

/**
 * Keeps a chat service's whole state in memory and answers its API requests. handle(Request) reads
 * the signed-in user from request.device, refuses closed paths to anonymous callers, and then
 * picks a case by method and path. Each case returns a JSON envelope of Code, Status, Data,
 * ErrorList and MessageList. Users, chats, messages, favourites, devices, stored files and
 * one-time codes live in maps that this one object owns. The constructor fills them through
 * Seed.fill, and the endpoints read and change them directly. The helpers between the fields and
 * handle work out what one user sees: which chats they can see or belong to, which messages are
 * visible, unread counts, sort order, and the JSON for chats, messages and favourites. Ids come
 * from counters that only grow, so a larger message or favourite id means a newer record, which
 * the newest-first lists and page cursors depend on.
 */
final class Backend {
    /**
     * Uses the logger name BackendServer, so issued codes and complaints appear under that logger.
     */
    static final Logger LOG = Logger.getLogger("BackendServer");
    /**
     * Created times are stored as text in this pattern and zone; nothing orders records by this
     * text, ordering always uses ids.
     */
    static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Europe/Moscow"));
    /**
     * Page length shared by olderPage, the FirstMessageID branch of chats/messages and the
     * favourite lists.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Russian error texts sent back in ErrorList; endpoints reuse these constants so the same
     * failure always reads the same way.
     */
    static final String CHAT_NOT_FOUND = "Чат не найден";
    static final String MESSAGE_NOT_FOUND = "Сообщение не найдено";
    static final String WRONG_CODE = "Неверный код";
    static final String NO_RIGHTS = "Недостаточно прав";
    static final String AUTH_REQUIRED = "Требуется авторизация";
    static final String WRONG_PHONE = "Неверный формат телефона";
    static final String SHORT_PASSWORD = "Пароль должен быть не короче 6 символов";
    static final String NO_GARDEN = "Садовый центр не выбран";
    static final String EMPTY_MESSAGE = "Пустое сообщение";
    /**
     * Matched against the whole string by String.matches: a plus and then 10 to 15 digits, so
     * +12345678901 passes, while 812345678901 or text with spaces fails.
     */
    static final String PHONE_FORMAT = "\\+\\d{10,15}";
    static final String EMAIL_FORMAT = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /** What a device without a signed-in user may ask: these paths, and those that OPEN_PATH_PATTERN matches. */
    static final Set<String> OPEN_PATHS = Set.of("about", "version/android", "phoneCodes", "gardens", "guides", "users/register/check",
            "users/register", "users/login", "users/islogin", "users/forgot-password", "users/reset-password");
    /**
     * Matched against the whole path: devices and everything below it, everything under location/,
     * and the SMS send, enabled and reset-password steps; authSMS/check is not among them, so
     * confirming a code needs a signed-in user.
     */
    static final String OPEN_PATH_PATTERN = "devices.*|location/.*|authSMS/(send|enabled|reset-password/.*)";
    /** The user's chat-list sort flags are named list + "Chat" + flag, each Y or N. */
    static final String[] SORT_LISTS = {"Admin", "Base"};
    /**
     * newUser sets all six list-and-flag combinations to N, chat-sort-order accepts exactly these
     * six keys, and sortedChats reads them with the prefix Admin or Base.
     */
    static final String[] SORT_FLAGS = {"UnreadFirst", "LastMessageSort", "CustomSortOrder"};
    /** A video address in a message's text; group 1 is the video's id. */
    static final Pattern VIDEO_LINK = Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/watch\\?(?:\\S*&)?v=|youtu\\.be/)([\\w-]+)\\S*");

    /** One HTTP request as the endpoints read it. */
    static final class Request {
        /**
         * handle joins this with path by one space to pick a case, so it must be spelled like the
         * case labels, e.g. POST.
         */
        String method;
        /**
         * Spelled without a leading slash, as in the case labels and OPEN_PATHS, e.g.
         * chats/messages/send.
         */
        String path;
        /**
         * Null when the request names no device; then POST devices answers 400 and bindDevice
         * refuses, which makes login fail.
         */
        String deviceId;
        HttpUrl url;
        /**
         * Parsed body or null; param looks here last, and a few endpoints read arrays
         * (ChatSortOrderList, MessageIDs) straight from it.
         */
        JsonObject json;
        /**
         * Multipart text or form fields by name, consulted by param after the query.
         */
        final Map<String, String> parts = new HashMap<>();
        /**
         * Files sent with the request: attach stores them for messages and notes, and users/update
         * makes each one the avatar in turn.
         */
        final List<Blob> uploads = new ArrayList<>();
        /**
         * The Device record for deviceId, or null; handle takes the signed-in user from its
         * userId.
         */
        Device device;

        /** A parameter from the query, else from a multipart text or form field, else from the JSON body. */
        String param(String name) {
            // The query wins over a form field, which wins over the JSON body: with ?ChatID=5 and
            // a body ChatID of 7, the result is 5.
            String value = url.queryParameter(name);
            if (value == null) {
                value = parts.get(name);
            }
            // json.has keeps an absent key null; a member that is JSON null also comes back null
            // through string().
            if (value == null && json != null && json.has(name)) {
                return string(json, name);
            }
            return value;
        }
    }

    /** A stored file, served back under /files/. */
    static final class Blob {
        final String name;
        final String contentType;
        final byte[] data;

        Blob(String name, String contentType, byte[] data) {
            // Every character other than an ASCII letter, digit, underscore, dot or hyphen becomes
            // _, because \w is ASCII-only by default. So "my photo (1).jpg" is stored as
            // my_photo__1_.jpg, which can sit in a /files/ URL path, and Cyrillic letters become _
            // too.
            this.name = name.replaceAll("[^\\w.-]", "_");
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * What a device id maps to: the key handed out by POST devices, the signed-in user (null when
     * signed out), and the version and push token it reported.
     */
    static final class Device {
        String privateKey;
        String userId;
        String version;
        String pushToken;
    }

    /**
     * The profile is kept as the same JSON object the API returns, so put() changes what later
     * responses show. Only the password hash, a phone awaiting confirmation, the block list and
     * the custom chat order are kept outside that object.
     */
    static final class User {
        JsonObject json;
        /**
         * Lowercase hex SHA-256 of the password, made by hash(); login hashes the given password
         * the same way and compares the two texts.
         */
        String passwordHash;
        /**
         * A new phone set by users/phone or users/update; it replaces Phone only after
         * authSMS/check accepts its code.
         */
        String pendingPhone;
        /**
         * Authors whose messages isVisible hides from this user; reports/user adds to it and no
         * endpoint here removes entries.
         */
        final Set<String> blockedUserIds = new HashSet<>();
        /**
         * sortKey consults this only while the list's CustomSortOrder flag is Y.
         */
        final Map<Integer, Integer> customOrder = new HashMap<>(); // ChatID -> SortOrder

        /**
         * The UserID text; the users map and the "UserID:ChatID" membership and region keys use
         * this same string.
         */
        String id() {
            return get("UserID");
        }

        String get(String key) {
            return string(json, key);
        }

        void put(String key, String value) {
            json.addProperty(key, value);
        }

        /**
         * Flags are the strings Y or N; anything else, including a missing key, counts as not set.
         */
        boolean isSet(String key) {
            return "Y".equals(get(key));
        }
    }

    /**
     * A chat, or a group that holds chats through their parentId; visibleMessages reads a group's
     * messages from the children the user has joined.
     */
    static final class Chat {
        int id;
        /**
         * Starts equal to the id (addChat), giving seed order; sortKey falls back to it and adds
         * 100000 for chats without a saved position.
         */
        int order;
        Integer parentId;
        String title;
        String type; // Chat or Group
        String kind; // base, admin, button or support
        /**
         * For non-base chats, the garden whose users may see the chat (canSee); base chats ignore
         * it.
         */
        String gardenId;
        String imageUrl;
        String defaultState; // NEW, SUBSCRIBED or HIDDEN until the user chooses
        String ownerId; // the user of a support chat
        /**
         * Sent as ConvertPhones in chat JSON; nothing in this class changes it from this default.
         */
        String convertPhones = "N";
        /**
         * When true anyone may write; otherwise only admins may (canWrite).
         */
        boolean writable;
    }

    /**
     * A chat message. Deleting, hiding, likes and reads are flags and per-user sets, and no record
     * is ever removed, so ids stay valid for paging cursors and replies.
     */
    static final class Message {
        long id;
        int chatId;
        /**
         * Id of the quoted message; messageJson shows the quote only while that message exists and
         * is not deleted.
         */
        Long replyToId;
        String authorId;
        String text;
        String created;
        /**
         * Recomputed from the text when the message is sent and when it is edited.
         */
        String videoPreview;
        boolean edited;
        boolean deleted;
        boolean recommended;
        /**
         * Images and videos are lists of objects built by attach; links is whatever array the
         * client sent as LinkList, after parseArray.
         */
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
        JsonArray links = new JsonArray();
        /**
         * Users who deleted the message only for themselves.
         */
        final Set<String> hiddenFor = new HashSet<>();
        final Set<String> likedBy = new HashSet<>();
        /**
         * Never holds the author (markRead skips them); Readed in the JSON is Y as soon as anyone
         * else has read the message.
         */
        final Set<String> readBy = new HashSet<>();
    }

    /**
     * A user's saved item. It either points to a message (messageId set, text null) or is an own
     * note with its own text and files; favouriteJson renders the two differently.
     */
    static final class Favourite {
        long id;
        Long messageId; // null for an own note
        String userId;
        String created;
        String text;
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
    }

    /**
     * fileUrl appends files/ directly, so a host ending in / gives host + files/3/a.jpg for blob
     * 3.
     */
    final String host;
    /**
     * While true, registration needs a valid code for the phone; GET authSMS/enabled reports this
     * value.
     */
    boolean smsEnabled = true;
    /**
     * version/android compares the app's version with this value through versionKey.
     */
    String latestVersion = "1.4.1";
    String aboutHtml;
    /**
     * Counters that only grow: users start at 1, support chats made at run time start at 100, and
     * message and favourite ids therefore order those records by age.
     */
    int nextUserId = 1;
    int nextChatId = 100;
    int nextBlobId = 1;
    long nextMessageId = 1;
    long nextFavouriteId = 1;
    /**
     * Keyed by UserID; the LinkedHashMap keeps creation order, which decides findUser's first
     * match.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * A TreeMap by id, so every stream over chats.values() runs in id order, and children and the
     * chat lists keep that order.
     */
    final TreeMap<Integer, Chat> chats = new TreeMap<>();
    /**
     * Ascending id is also age, so descendingMap gives the newest-first lists that paging expects.
     */
    final TreeMap<Long, Message> messages = new TreeMap<>();
    final TreeMap<Long, Favourite> favourites = new TreeMap<>();
    final Map<String, Device> devices = new HashMap<>();
    /**
     * Stored files under ids from nextBlobId, written as "1", "2" and so on.
     */
    final Map<String, Blob> blobs = new HashMap<>();
    /**
     * One code per key: a new code replaces the old one, the completing steps remove it, and the
     * check-code endpoints leave it for users/reset-password.
     */
    final Map<String, String> codes = new HashMap<>(); // phone or e-mail -> the last code issued
    /**
     * Without an entry, membershipState falls back to the chat's defaultState.
     */
    final Map<String, String> memberships = new HashMap<>(); // "UserID:ChatID" -> NEW, SUBSCRIBED or HIDDEN
    /**
     * A missing entry counts as all regions; only N narrows what isVisible shows.
     */
    final Map<String, String> allRegions = new HashMap<>(); // "UserID:ChatID" -> Y, or N for the user's own region only
    /**
     * Complaints from reports/message; they are only stored here and logged.
     */
    final List<JsonObject> reports = new ArrayList<>();
    /**
     * Reference lists that endpoints serve as they are or filter by key; findByKey and filterByKey
     * call getAsJsonObject on every element, so each element must be an object.
     */
    JsonArray phoneCodes;
    JsonArray countries;
    JsonArray regions;
    JsonArray cities;
    JsonArray gardens;
    JsonArray guides;
    /**
     * Source of the four-digit codes in issueCode.
     */
    private final Random random = new Random();

    /**
     * Seed.fill runs after host is set, so anything it stores can already build file URLs through
     * fileUrl.
     */
    Backend(String host) {
        this.host = host;
        Seed.fill(this);
    }

    // ---- helpers ----

    static String string(JsonObject object, String key) {
        // A missing key and JSON null both give null; other elements go through getAsString, so
        // the number 5 comes back as "5".
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** A JSON object of keys and values in turn: null, numbers, booleans and JSON keep their type, anything else is a string. */
    static JsonObject jsonObject(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        // Arguments are read two at a time, so each key must be a String and an odd count ends in
        // an index error. For example, jsonObject("A", 1, "B", null) gives {"A":1,"B":null}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], toJson(keysAndValues[i + 1]));
        }
        return object;
    }

    /**
     * A JsonElement is added as the same object rather than a new one, so arrays such as a
     * message's images appear in the response as they are stored.
     */
    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        // Anything else, e.g. a Character or an enum constant, becomes its toString text.
        return new JsonPrimitive(value.toString());
    }

    static JsonArray jsonArray(Collection<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    /**
     * success("x") gives
     * {"Code":200,"Status":"success","Data":"x","ErrorList":null,"MessageList":null}.
     */
    static JsonObject success(Object data) {
        return jsonObject("Code", 200, "Status", "success", "Data", data, "ErrorList", null, "MessageList", null);
    }

    /**
     * Code is only a field in the body; the texts go into ErrorList in the given order, so
     * error(400, null, "x") gives Code 400, Status error and ErrorList ["x"].
     */
    static JsonObject error(int code, Object data, String... errors) {
        JsonArray errorList = new JsonArray();
        for (String error : errors) {
            errorList.add(error);
        }
        return jsonObject("Code", code, "Status", "error", "Data", data, "ErrorList", errorList, "MessageList", null);
    }

    /**
     * Two lowercase hex digits per byte, with negative bytes printed unsigned by %02x, so SHA-256
     * gives 64 characters; an unknown algorithm name surfaces as IllegalStateException.
     */
    static String hash(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The current moment minus that many minutes, formatted; time(0) stamps new records.
     */
    static String time(long minutesAgo) {
        return TIME_FORMAT.format(Instant.now().minusSeconds(minutesAgo * 60));
    }

    /**
     * Gives the first object whose key equals the value. A null value never matches, so looking up
     * an unset LocationCode or GardenID gives null.
     */
    static JsonObject findByKey(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The elements whose key has this value; all of them when the value is null or empty. */
    static JsonArray filterByKey(JsonArray array, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : array) {
            // Chaining two calls narrows by both keys; location/cities does this, so leaving out
            // RegionID lists every city of the country.
            if (value == null || value.isEmpty() || value.equals(string(element.getAsJsonObject(), key))) {
                found.add(element);
            }
        }
        return found;
    }

    /** A version that compares as text: each part right-aligned, so "1.4.10" > "1.4.9". */
    static String versionKey(String version) {
        StringBuilder key = new StringBuilder();
        for (String part : orEmpty(version).split("\\.")) {
            // Each part is padded on the left to six characters and a space sorts before digits.
            // So "1.4.9" becomes "     1     4     9", which is less than the key for "1.4.10". A
            // shorter version such as 1.4 sorts before 1.4.1, and a missing version gives one
            // blank part that sorts before any number.
            key.append(String.format("%6s", part));
        }
        return key.toString();
    }

    /**
     * Anything that is not a JSON array, including null text, bad JSON or a single value, gives an
     * empty array.
     */
    static JsonArray parseArray(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** The preview the app shows for a video link in a message: an iframe that embeds the video, then the link as its description. */
    static String videoPreview(String text) {
        Matcher link = VIDEO_LINK.matcher(orEmpty(text));
        // Only the first link in the text is used, and null means no preview. For "see
        // youtu.be/abc123 now", group 1 is abc123 and the second line is youtu.be/abc123.
        if (!link.find()) {
            return null;
        }
        return "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + link.group(1)
                + "\" frameborder=\"0\" allowfullscreen></iframe>\n" + link.group();
    }

    /**
     * The blob must already be stored, because its name is read here; for example, blob 3 named
     * a.jpg gives host + files/3/a.jpg.
     */
    String fileUrl(String blobId) {
        return host + "files/" + blobId + "/" + blobs.get(blobId).name;
    }

    String store(Blob blob) {
        String id = String.valueOf(nextBlobId++);
        blobs.put(id, blob);
        return id;
    }

    /**
     * Four digits with leading zeros, 0000 to 9999, so 42 becomes 0042. The new code replaces any
     * earlier one for the same key, and it is only logged here, not delivered.
     */
    String issueCode(String phoneOrEmail) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phoneOrEmail, code);
        LOG.info("Code for " + phoneOrEmail + ": " + code + " (SMS/e-mail cannot be sent)");
        return code;
    }

    /**
     * An exact text match with the last code issued for that key; a null key or code is never
     * valid, and a code stays valid until an endpoint removes it.
     */
    boolean isCodeValid(String phoneOrEmail, String code) {
        return phoneOrEmail != null && code != null && code.equals(codes.get(phoneOrEmail));
    }

    User findUser(String login) {
        for (User user : users.values()) {
            // A login matches Phone exactly or Email ignoring case. The empty check stops an empty
            // login from matching users whose Email is "" (newUser stores a missing e-mail that
            // way). The first match in creation order wins.
            if (login != null && (login.equals(user.get("Phone")) || !login.isEmpty() && login.equalsIgnoreCase(user.get("Email")))) {
                return user;
            }
        }
        return null;
    }

    /** What is wrong with a Phone or Email value for this user: a bad format, or another user has it; null when nothing is. */
    String contactError(String key, String value, User user) {
        boolean isPhone = key.equals("Phone");
        boolean wellFormed = value != null && value.matches(isPhone ? PHONE_FORMAT : EMAIL_FORMAT);
        if (!wellFormed) {
            return isPhone ? WRONG_PHONE : "Неверный формат e-mail";
        }
        // The user being edited is skipped, so keeping one's own phone or e-mail is not a clash;
        // with user null, as in registration, every user counts. The comparison ignores case for
        // phones too.
        boolean taken = users.values().stream().anyMatch(other -> other != user && value.equalsIgnoreCase(other.get(key)));
        if (taken) {
            return (isPhone ? "Этот телефон" : "Этот e-mail") + " уже зарегистрирован";
        }
        return null;
    }

    /**
     * Signs the user in on the request's device, creating the device record if needed; it returns
     * false only when no device is named, which users/login treats as a failed login.
     */
    boolean bindDevice(Request request, User user) {
        if (request.deviceId == null) {
            return false;
        }
        devices.computeIfAbsent(request.deviceId, id -> new Device()).userId = user.id();
        return true;
    }

    static boolean isAdmin(User user) {
        return user.isSet("IsAdmin");
    }

    /**
     * A missing or non-numeric id makes Integer.valueOf throw, and that gives null. This lets
     * handle look up ChatID for every request and leave each endpoint to decide what a missing
     * chat means.
     */
    Chat findChat(String id) {
        try {
            return chats.get(Integer.valueOf(id));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Same as findChat: a missing or non-numeric id gives null.
     */
    Message findMessage(String id) {
        try {
            return messages.get(Long.valueOf(id));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Checks nothing itself and hashes the password as given, so callers validate the phone,
     * e-mail and password length first.
     */
    User newUser(String phone, String password, String firstName, String secondName, String patronymic, String email) {
        User user = new User();
        String id = String.valueOf(nextUserId++);
        // The card is 20000 followed by the id padded to seven digits, twelve digits in all.
        // Barcode adds a check digit from weights 1 and 3 in turn. For user 1 the card is
        // 200000000001, the sum is 2×1 + 1×3 = 5, the check digit is (10 − 5) % 10 = 5, and the
        // barcode is 2000000000015; a sum ending in 0 gives 0, not 10.
        String card = String.format("20000%07d", Integer.parseInt(id));
        int checksum = 0;
        for (int i = 0; i < 12; i++) {
            checksum += (card.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        user.passwordHash = hash("SHA-256", password);
        // A new user starts with Status all (may write), not admin, AuthSMS Y and no location or
        // garden; missing names and e-mail become empty strings.
        user.json = jsonObject("UserID", id, "FirstName", orEmpty(firstName), "SecondName", orEmpty(secondName), "Patronymic", orEmpty(patronymic),
                "Email", orEmpty(email), "Phone", phone, "Role", "user", "Status", "all", "IsAdmin", "N", "AuthSMS", "Y", "IsNeedConfirm", "N",
                "ShowNameSettings", "FS", "SoundSettings", "Y", "PushSettings", "Y", "LocationCode", null, "LocationTitle", "", "GardenID", null,
                "GardenTitle", "", "DiscountCard", card, "Barcode", card + (10 - checksum % 10) % 10, "DiscountCardCreated", time(0), "Token", "");
        // All six sort flags start as N, so sortedChats uses seed order until the user changes
        // them.
        for (String list : SORT_LISTS) {
            for (String flag : SORT_FLAGS) {
                user.put(list + "Chat" + flag, "N");
            }
        }
        // Puts the six avatar keys into the profile from the start, as null.
        setAvatar(user, null);
        users.put(id, user);
        return user;
    }

    /**
     * Small, Medium and Full all point to the same file; null clears all six fields, and a
     * non-null blobId must already be stored.
     */
    void setAvatar(User user, String blobId) {
        for (String size : new String[]{"Small", "Medium", "Full"}) {
            user.put("UserImageApi" + size + "URL", blobId == null ? null : fileUrl(blobId));
            user.put("UserImageApi" + size + "Path", blobId == null ? null : "files/" + blobId + "/" + blobs.get(blobId).name);
        }
    }

    /** Sets a city or country code as the user's location, and the garden of that city (or of that title) as the user's garden. */
    boolean setLocation(User user, String code) {
        // Cities are tried before countries, so a code found in both lists resolves to the city.
        JsonObject place = findByKey(cities, "Code", code);
        if (place == null) {
            place = findByKey(countries, "Code", code);
        }
        if (place == null) {
            return false;
        }
        user.put("LocationCode", code);
        user.put("LocationTitle", string(place, "TitleRU"));
        // Every garden whose CityCode equals the code, or whose Title equals the place's TitleRU,
        // is applied in turn, so with several matches the last one wins. With none, the previous
        // garden stays.
        for (JsonElement element : gardens) {
            JsonObject garden = element.getAsJsonObject();
            if (code.equals(string(garden, "CityCode")) || string(place, "TitleRU").equals(string(garden, "Title"))) {
                setGarden(user, garden);
            }
        }
        return true;
    }

    void setGarden(User user, JsonObject garden) {
        user.put("GardenID", string(garden, "GardenID"));
        user.put("GardenTitle", string(garden, "Title"));
    }

    /** {city, country, region key} of the user's location; the region key of a country without a city is its code. */
    String[] placeOf(User user) {
        String code = user.get("LocationCode");
        JsonObject city = findByKey(cities, "Code", code);
        // Without a matching city, the code itself is looked up as a country. A city with RegionID
        // 7 gives the region key r7, a bare country code X gives X, and an unset location gives
        // null for all three lookups and the key.
        JsonObject country = city == null ? findByKey(countries, "Code", code) : findByKey(countries, "CountryID", string(city, "CountryID"));
        String cityTitle = city == null ? "" : string(city, "TitleRU");
        String countryTitle = country == null ? "" : string(country, "TitleRU");
        String regionKey = city == null ? code : "r" + string(city, "RegionID");
        return new String[]{cityTitle, countryTitle, regionKey};
    }

    /** First name, then the second name or the patronymic as the user's ShowNameSettings (FS or FP) says. */
    String displayName(User user) {
        String second = user.get("FP".equals(user.get("ShowNameSettings")) ? "Patronymic" : "SecondName");
        // Trimmed, so a user without the chosen second part shows only the first name.
        return (user.get("FirstName") + " " + orEmpty(second)).trim();
    }

    /**
     * order starts equal to id, giving seed order; imageUrl uses the blob stored under id p, which
     * must exist before any chat is added.
     */
    Chat addChat(int id, String title, String type, Integer parentId, String kind, String gardenId, boolean writable, String defaultState) {
        Chat chat = new Chat();
        chat.id = id;
        chat.order = id;
        chat.title = title;
        chat.type = type;
        chat.parentId = parentId;
        chat.kind = kind;
        chat.gardenId = gardenId;
        chat.writable = writable;
        chat.defaultState = defaultState;
        chat.imageUrl = fileUrl("p");
        chats.put(id, chat);
        return chat;
    }

    /**
     * Takes the next id, so a new message is always the newest; the preview is worked out from the
     * text now and again on each edit.
     */
    Message addMessage(int chatId, String authorId, String text, String created, Long replyToId) {
        Message message = new Message();
        message.id = nextMessageId++;
        message.chatId = chatId;
        message.authorId = authorId;
        message.text = text;
        message.created = created;
        message.replyToId = replyToId;
        message.videoPreview = videoPreview(text);
        messages.put(message.id, message);
        return message;
    }

    /** Stores uploaded files as a message's (or a note's) images and videos. */
    void attach(JsonArray images, JsonArray videos, List<Blob> uploads) {
        for (Blob blob : uploads) {
            String id = store(blob);
            String url = fileUrl(id);
            // A file counts as a video when its content type starts with video or its stored name
            // ends in .mp4. Videos get the thumbnail from blob p and a duration of 0:00. Other
            // files become images whose Original and Small share one URL.
            if (blob.contentType.startsWith("video") || blob.name.endsWith(".mp4")) {
                videos.add(jsonObject("VideoID", id, "Link", url, "Thumbnail", fileUrl("p"), "Duration", "0:00"));
            } else {
                images.add(jsonObject("ImageID", id, "Original", url, "Small", url));
            }
        }
    }

    // ---- chats and messages as one user sees them ----

    boolean canSee(User user, Chat chat) {
        // Base chats are open to everyone. A support chat is open to its owner and to admins of
        // its garden. Admin and button chats (the default branch) are open to users of their
        // garden. A chat without a garden is also seen by users without one, since
        // Objects.equals(null, null) is true.
        switch (chat.kind) {
            case "base":
                return true;
            case "support":
                return user.id().equals(chat.ownerId) || isAdmin(user) && Objects.equals(chat.gardenId, user.get("GardenID"));
            default:
                return Objects.equals(chat.gardenId, user.get("GardenID"));
        }
    }

    /**
     * The key is "UserID:ChatID", e.g. 4:12; until the user chooses, the chat's defaultState
     * applies.
     */
    String membershipState(User user, Chat chat) {
        return memberships.getOrDefault(user.id() + ":" + chat.id, chat.defaultState);
    }

    List<Chat> children(Chat group) {
        // Direct children only, in id order.
        return chats.values().stream().filter(chat -> chat.parentId != null && chat.parentId == group.id).toList();
    }

    /** Chats of a garden need no subscription; a base group counts when the user is in one of its chats. */
    boolean isMember(User user, Chat chat) {
        if (!canSee(user, chat)) {
            return false;
        }
        if (!"base".equals(chat.kind)) {
            return true;
        }
        // Recurses through the children, so a group counts only when the user has joined at least
        // one chat in it, and nested groups work the same way.
        if ("Group".equals(chat.type)) {
            return children(chat).stream().anyMatch(child -> isMember(user, child));
        }
        return "SUBSCRIBED".equals(membershipState(user, chat));
    }

    boolean canWrite(User user, Chat chat) {
        // Looks only at the chat flag and admin rights; chats/messages/send also checks the user's
        // Status.
        return chat.writable || isAdmin(user);
    }

    /** Not deleted, not hidden by the user, not by a user they blocked, and of their region when they chose only their region. */
    boolean isVisible(User user, Message message) {
        if (message.deleted || message.hiddenFor.contains(user.id()) || user.blockedUserIds.contains(message.authorId)) {
            return false;
        }
        // Only an explicit N narrows messages to the region. The region keys of the author and the
        // reader are compared, so two users without a location both give null and still see each
        // other.
        if (!"N".equals(allRegions.get(user.id() + ":" + message.chatId))) {
            return true;
        }
        return Objects.equals(placeOf(users.get(message.authorId))[2], placeOf(user)[2]);
    }

    /** Newest first; a group shows the messages of its chats the user is in. */
    List<Message> visibleMessages(User user, Chat chat) {
        List<Integer> chatIds;
        if ("Group".equals(chat.type)) {
            // A group collects only the children the user has joined; a plain chat uses its own id
            // without any membership check.
            chatIds = children(chat).stream().filter(child -> isMember(user, child)).map(child -> child.id).toList();
        } else {
            chatIds = List.of(chat.id);
        }
        // Walks every stored message newest first and filters, so the work grows with all
        // messages, not with this chat's.
        return messages.descendingMap().values().stream().filter(message -> chatIds.contains(message.chatId) && isVisible(user, message)).toList();
    }

    boolean isUnread(User user, Message message) {
        // A user's own messages never count as unread.
        return !message.authorId.equals(user.id()) && !message.readBy.contains(user.id());
    }

    int unreadCount(User user, Chat chat) {
        return (int) visibleMessages(user, chat).stream().filter(message -> isUnread(user, message)).count();
    }

    void markRead(User user, Message message) {
        if (!message.authorId.equals(user.id())) {
            message.readBy.add(user.id());
        }
    }

    long countUsers(Chat chat) {
        // Counts members through isMember: for a garden chat that is everyone in the garden, and
        // for a base group everyone who joined any of its chats.
        return users.values().stream().filter(user -> isMember(user, chat)).count();
    }

    JsonObject chatJson(User user, Chat chat) {
        List<Message> visible = visibleMessages(user, chat);
        List<Message> unread = visible.stream().filter(message -> isUnread(user, message)).toList();
        // Unread replies are unread messages that quote one of this user's messages; the list is
        // newest first, so LastReplyMessageCreated is the newest such reply.
        List<Message> unreadReplies = unread.stream()
                .filter(message -> message.replyToId != null && messages.containsKey(message.replyToId)
                        && messages.get(message.replyToId).authorId.equals(user.id()))
                .toList();
        JsonArray lastMessage = new JsonArray();
        JsonArray groupImages = new JsonArray();
        // visible is newest first, so index 0 gives LastMessage and the last element gives
        // FirstMessageID, the oldest visible message.
        if (!visible.isEmpty()) {
            lastMessage.add(messageJson(user, visible.get(0)));
        }
        if ("Group".equals(chat.type)) {
            // GroupImages holds the images of at most three joined children, in id order.
            children(chat).stream().filter(child -> isMember(user, child)).limit(3).forEach(child -> groupImages.add(child.imageUrl));
        }
        return jsonObject("ChatID", "" + chat.id, "Title", chat.title, "ChatImage", chat.imageUrl, "ChatType", chat.type,
                "AllowWrite", canWrite(user, chat) ? "1" : "0", "CountUsers", "" + countUsers(chat), "UnreadMessages", unread.size(),
                "UnreadReplyMessages", unreadReplies.size(), "LastReplyMessageCreated", unreadReplies.isEmpty() ? "" : unreadReplies.get(0).created,
                "LastMessage", lastMessage, "GroupImages", groupImages, "ConvertPhones", chat.convertPhones,
                "FirstMessageID", visible.isEmpty() ? "" : "" + visible.get(visible.size() - 1).id);
    }

    /**
     * A chat list (prefix Admin or Base) in the order the user's flags ask: CustomSortOrder by the order the user saved (chats
     * without one after, in seed order), else LastMessageSort by the newest message first, else seed order; UnreadFirst puts
     * chats with unread messages on top. The chats tab (Base) lists groups first.
     */
    JsonArray sortedChats(User user, List<Chat> chatList, String prefix) {
        // Each comparator wraps the one before it, so the last one added decides first. For Base
        // that means groups before chats, then unread first when asked, then sortKey. With
        // UnreadFirst set, a chat with 2 unread messages sorts above one with none, whatever their
        // keys.
        Comparator<Chat> order = Comparator.comparingLong(chat -> sortKey(user, chat, prefix));
        if (user.isSet(prefix + "ChatUnreadFirst")) {
            order = Comparator.comparing((Chat chat) -> unreadCount(user, chat) > 0 ? 0 : 1).thenComparing(order);
        }
        if (prefix.equals("Base")) {
            order = Comparator.comparing((Chat chat) -> "Group".equals(chat.type) ? 0 : 1).thenComparing(order);
        }
        return jsonArray(chatList.stream().sorted(order).map(chat -> chatJson(user, chat)).toList());
    }

    private long sortKey(User user, Chat chat, String prefix) {
        // Custom order wins over last-message sort. A chat without a saved position gets 100000 +
        // order, which puts it after saved ones as long as saved values stay below 100000.
        if (user.isSet(prefix + "ChatCustomSortOrder")) {
            return user.customOrder.getOrDefault(chat.id, 100000 + chat.order);
        }
        if (user.isSet(prefix + "ChatLastMessageSort")) {
            // The newest visible id is negated, so larger ids come first in ascending order; a
            // chat without visible messages gets 0 and sorts after every chat that has messages.
            return -visibleMessages(user, chat).stream().mapToLong(message -> message.id).findFirst().orElse(0);
        }
        return chat.order;
    }

    void putAuthor(JsonObject json, User author) {
        // Copies the author's fields into an existing object and replaces keys of the same name;
        // the small image URL becomes "" when unset, while the medium one stays null.
        String[] place = placeOf(author);
        JsonObject fields = jsonObject("UserID", author.id(), "UserName", displayName(author), "UserEmail", author.get("Email"),
                "UserPhone", author.get("Phone"), "UserCity", place[0], "UserCountry", place[1],
                "UserImageApiSmallURL", orEmpty(author.get("UserImageApiSmallURL")), "UserImageApiMediumURL", author.get("UserImageApiMediumURL"));
        fields.entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
    }

    JsonObject messageJson(User viewer, Message message) {
        Chat chat = chats.get(message.chatId);
        // This viewer's favourite for the message, if any, fills FavoriteAdded and
        // FavoriteMessageID.
        Favourite favourite = favourites.values().stream()
                .filter(each -> viewer.id().equals(each.userId) && Long.valueOf(message.id).equals(each.messageId))
                .findFirst().orElse(null);
        boolean mine = message.authorId.equals(viewer.id());
        Message quoted = message.replyToId == null ? null : messages.get(message.replyToId);
        JsonObject reply = null;
        // A quote of a deleted or no longer stored message is sent as ReplyMessage null.
        if (quoted != null && !quoted.deleted) {
            reply = jsonObject("MessageID", "" + quoted.id, "ChatID", "" + quoted.chatId, "Text", quoted.text, "Created", quoted.created,
                    "Images", quoted.images, "Videos", quoted.videos);
            putAuthor(reply, users.get(quoted.authorId));
        }
        // Readed says whether anyone has read the message, and UserReaded whether this viewer has
        // (always Y for the author). Only admins get the reader count; others get null.
        JsonObject json = jsonObject("MessageID", "" + message.id, "ChatID", "" + chat.id, "ChatTitle", chat.title,
                "ChatAllowWrite", canWrite(viewer, chat) ? "1" : "0", "ChatCountUsers", "" + countUsers(chat), "Text", message.text,
                "Created", message.created, "MyMessage", mine ? "1" : "0", "Readed", message.readBy.isEmpty() ? "N" : "Y",
                "UserReaded", mine || message.readBy.contains(viewer.id()) ? "Y" : "N", "Edited", message.edited ? "Y" : "N",
                "Images", message.images, "Videos", message.videos, "ReplyMessage", reply, "LinkList", message.links,
                "VideoPreview", message.videoPreview, "FavoriteAdded", favourite == null ? "N" : "Y",
                "FavoriteMessageID", favourite == null ? null : "" + favourite.id, "LikeCount", "" + message.likedBy.size(),
                "UserLiked", message.likedBy.contains(viewer.id()), "UsersInChatWhoReadThisMessage", isAdmin(viewer) ? "" + message.readBy.size() : null,
                "Transition", "N");
        putAuthor(json, users.get(message.authorId));
        return json;
    }

    JsonArray messagesJson(User viewer, List<Message> list) {
        return jsonArray(list.stream().map(message -> messageJson(viewer, message)).toList());
    }

    /** The page of a newest-first list that comes after the cursor message (from the start without one). */
    static List<Message> olderPage(List<Message> list, String cursor) {
        // The cursor is a message id. With 57 and ids 60, 58, 57, 55, and so on, the page starts
        // at 55. An empty cursor gives the newest 20, and a non-numeric one makes parseLong throw
        // NumberFormatException.
        return list.stream().filter(message -> cursor == null || cursor.isEmpty() || message.id < Long.parseLong(cursor)).limit(PAGE_SIZE).toList();
    }

    JsonObject favouriteJson(User user, Favourite favourite) {
        JsonObject json;
        // A saved message reuses messageJson with Transition Y; a note is shaped like the user's
        // own message, with the favourite id as MessageID and no chat.
        if (favourite.messageId != null) {
            json = messageJson(user, messages.get(favourite.messageId));
            json.addProperty("Transition", "Y");
        } else {
            json = jsonObject("MessageID", "" + favourite.id, "ChatID", null, "Text", favourite.text, "Created", favourite.created,
                    "Images", favourite.images, "Videos", favourite.videos, "ReplyMessage", null, "Readed", "Y", "UserReaded", "Y",
                    "MyMessage", "1", "Transition", "N");
            putAuthor(json, user);
        }
        // Both kinds end with this favourite's id and time, replacing the FavoriteMessageID that
        // messageJson put there.
        json.addProperty("FavoriteMessageID", "" + favourite.id);
        json.addProperty("FavoriteCreated", favourite.created);
        return json;
    }

    /**
     * Adds a new record even when one for the same message exists; favorite/add checks for that
     * before calling.
     */
    Favourite addFavourite(User user, Long messageId, String text) {
        Favourite favourite = new Favourite();
        favourite.id = nextFavouriteId++;
        favourite.userId = user.id();
        favourite.created = time(0);
        favourite.messageId = messageId;
        favourite.text = text;
        favourites.put(favourite.id, favourite);
        return favourite;
    }

    String favouriteText(Favourite favourite) {
        // Search looks at the message's current text, so edits count, or at the note's own text.
        return favourite.messageId != null ? messages.get(favourite.messageId).text : favourite.text;
    }

    // ---- endpoints: the answer to each request, by method and path under /v1/ ----

    JsonObject handle(Request request) {
        // No device, a signed-out device or an unknown user id all leave user null.
        User user = request.device == null || request.device.userId == null ? null : users.get(request.device.userId);
        String path = request.path;
        // Past this check, every path outside the open list may assume user is non-null.
        if (user == null && !OPEN_PATHS.contains(path) && !path.matches(OPEN_PATH_PATTERN)) {
            return error(401, null, AUTH_REQUIRED);
        }
        // ChatID and MessageID are resolved up front for every request; each is null when absent
        // or not a number.
        Chat chat = findChat(request.param("ChatID"));
        Message message = findMessage(request.param("MessageID"));
        // Phone when sent, else Email; the reset-password steps use it both to find the user and
        // as the code's key.
        String login = request.param("Phone") != null ? request.param("Phone") : request.param("Email");
        // The key is method, one space, path, e.g. POST chats/messages/send; a known path sent
        // with another method falls to the 404 default.
        switch (request.method + " " + path) {
            case "POST devices": {
                if (request.deviceId == null) {
                    return error(400, null, "Не указано устройство");
                }
                // Each call makes a new key that replaces the old one, and leaves any signed-in
                // user on the device as it was.
                Device device = devices.computeIfAbsent(request.deviceId, id -> new Device());
                device.privateKey = UUID.randomUUID().toString().replace("-", "");
                return success(jsonObject("PrivateKey", device.privateKey));
            }
            case "PUT devices/mobile-application-info": {
                // Without a device record nothing is stored, but the call still succeeds.
                if (request.device != null) {
                    request.device.version = request.param("Version");
                }
                return success(null);
            }
            case "PUT devices/push": {
                if (request.device != null) {
                    request.device.pushToken = request.param("Token");
                }
                return success(null);
            }
            case "GET about":
                return success(jsonObject("Value", aboutHtml));
            case "POST version/android": {
                // NeedUpdate is 1 when the sent version sorts below latestVersion: against 1.4.1,
                // both 1.4 and a missing version give 1, while 1.4.10 gives 0.
                boolean outdated = versionKey(request.param("Version")).compareTo(versionKey(latestVersion)) < 0;
                return success(jsonObject("LastVersion", latestVersion, "NeedUpdate", outdated ? "1" : "0"));
            }
            case "GET phoneCodes":
                return success(phoneCodes);
            case "GET guides":
                return success(guides);
            case "GET location/countries":
                return success(countries);
            case "POST location/regions":
                return success(filterByKey(regions, "CountryID", request.param("CountryID")));
            case "POST location/cities":
                return success(filterByKey(filterByKey(cities, "CountryID", request.param("CountryID")), "RegionID", request.param("RegionID")));
            case "GET gardens": {
                // Only the id and title of each garden; details come from gardens/description and
                // gardens/current.
                JsonArray list = new JsonArray();
                for (JsonElement garden : gardens) {
                    list.add(jsonObject("GardenID", garden.getAsJsonObject().get("GardenID"), "Title", garden.getAsJsonObject().get("Title")));
                }
                return success(list);
            }
            case "GET authSMS/enabled":
                return success(smsEnabled);
            case "POST users/register/check": {
                // Checks only the fields that were sent; for a signed-in caller their own values
                // are no clash, and all problems come back together.
                List<String> errors = new ArrayList<>();
                for (String key : new String[]{"Phone", "Email"}) {
                    if (!orEmpty(request.param(key)).isEmpty()) {
                        errors.add(contactError(key, request.param(key), user));
                    }
                }
                errors.removeIf(Objects::isNull);
                return errors.isEmpty() ? success(null) : error(400, null, errors.toArray(new String[0]));
            }
            case "POST authSMS/send": {
                // Issues a code for any well-formed phone, whether registered or not.
                if (!orEmpty(request.param("Phone")).matches(PHONE_FORMAT)) {
                    return error(400, null, WRONG_PHONE);
                }
                issueCode(request.param("Phone"));
                return success(null);
            }
            case "POST users/register": {
                String phone = request.param("Phone");
                String password = orEmpty(request.param("Password"));
                String email = request.param("Email");
                // The checks run in order: phone, then e-mail if given, then password length, then
                // the code while smsEnabled. The code is removed only on success, and the new user
                // is signed in on the device when one is named.
                String problem = contactError("Phone", phone, null);
                if (problem == null && !orEmpty(email).isEmpty()) {
                    problem = contactError("Email", email, null);
                }
                if (problem != null) {
                    return error(400, null, problem);
                }
                if (password.length() < 6) {
                    return error(400, null, SHORT_PASSWORD);
                }
                if (smsEnabled && !isCodeValid(phone, request.param("Code"))) {
                    return error(400, null, WRONG_CODE);
                }
                codes.remove(phone);
                User created = newUser(phone, password, request.param("Name"), request.param("SecondName"), request.param("Patronymic"), email);
                bindDevice(request, created);
                return success(created.json);
            }
            case "POST users/login": {
                // Login accepts a phone or an e-mail. A wrong password, an unknown login and a
                // missing device all give the same error. When AuthSMS is not Y, a fresh code goes
                // to the user's phone after the device is already signed in.
                User found = findUser(request.param("Login"));
                boolean passwordMatches = found != null && found.passwordHash.equals(hash("SHA-256", orEmpty(request.param("Password"))));
                if (!passwordMatches || !bindDevice(request, found)) {
                    return error(400, null, "Неверный логин или пароль");
                }
                if (!found.isSet("AuthSMS")) {
                    issueCode(found.get("Phone"));
                }
                return success(found.json);
            }
            case "GET users/islogin":
                return user != null ? success(user.json) : error(401, null, AUTH_REQUIRED);
            case "GET users/logout": {
                // Only the user binding is dropped; the device record and its key stay.
                request.device.userId = null;
                return success(null);
            }
            case "POST users/phone": {
                String problem = contactError("Phone", request.param("Phone"), user);
                if (problem != null) {
                    return error(400, user.json, problem);
                }
                // The phone is only pending until authSMS/check, and the profile keeps the old one
                // in the meantime.
                user.pendingPhone = request.param("Phone");
                issueCode(user.pendingPhone);
                return success(user.json);
            }
            case "POST authSMS/check": {
                String code = request.param("Code");
                String confirmed = null;
                // A code for the pending phone is tried before one for the current phone; either
                // way the confirmed number becomes Phone and nothing stays pending.
                if (isCodeValid(user.pendingPhone, code)) {
                    confirmed = user.pendingPhone;
                } else if (isCodeValid(user.get("Phone"), code)) {
                    confirmed = user.get("Phone");
                }
                if (confirmed == null) {
                    return error(400, user.json, WRONG_CODE);
                }
                codes.remove(confirmed);
                user.put("Phone", confirmed);
                user.pendingPhone = null;
                user.put("AuthSMS", "Y");
                user.put("IsNeedConfirm", "N");
                return success(user.json);
            }
            case "POST users/forgot-password": {
                // Issues no code. It answers the admin phone of the user's garden, the string
                // false for an unknown phone, or null when the user has no garden.
                User found = findUser(request.param("Phone"));
                if (found == null) {
                    return success("false");
                }
                JsonObject garden = findByKey(gardens, "GardenID", found.get("GardenID"));
                return success(garden == null ? null : string(garden, "AdminPhone"));
            }
            case "POST authSMS/reset-password/phone/send":
            case "POST authSMS/reset-password/email/send": {
                // Both routes key the code by login, so phone and e-mail resets behave the same.
                if (findUser(login) == null) {
                    return error(404, null, "Пользователь не найден");
                }
                issueCode(login);
                return success(null);
            }
            case "POST authSMS/reset-password/phone/check-code":
            case "POST authSMS/reset-password/email/check-code":
                // Checks without removing the code, so users/reset-password can check the same
                // code again.
                return isCodeValid(login, request.param("Code")) ? success(null) : error(400, null, WRONG_CODE);
            case "POST users/reset-password": {
                String password = orEmpty(request.param("Password"));
                User found = findUser(login);
                // Needs the same Phone or Email and the same code as the earlier steps; an unknown
                // user and a wrong code give the same error. On success the code is removed and
                // the device is signed in.
                if (found == null || !isCodeValid(login, request.param("Code"))) {
                    return error(400, null, WRONG_CODE);
                }
                if (password.length() < 6) {
                    return error(400, null, SHORT_PASSWORD);
                }
                codes.remove(login);
                found.passwordHash = hash("SHA-256", password);
                bindDevice(request, found);
                return success(found.json);
            }
            case "GET gardens/description": {
                JsonObject garden = findByKey(gardens, "GardenID", user.get("GardenID"));
                if (garden == null) {
                    return error(404, null, NO_GARDEN);
                }
                JsonObject description = jsonObject("GardenID", garden.get("GardenID"));
                // Only the three discount texts of the user's garden are sent.
                for (int i = 1; i <= 3; i++) {
                    description.add("DiscountDescription" + i, garden.get("DiscountDescription" + i));
                }
                return success(description);
            }
            case "POST users/location":
                // setLocation may also change the user's garden; an unknown code leaves the
                // profile as it was.
                return setLocation(user, orEmpty(request.param("Code"))) ? success(user.json) : error(400, user.json, "Неизвестное местоположение");
            case "POST users/garden": {
                JsonObject garden = findByKey(gardens, "GardenID", request.param("GardenID"));
                if (garden == null) {
                    return error(404, user.json, "Садовый центр не найден");
                }
                setGarden(user, garden);
                return success(user.json);
            }
            case "POST users/update": {
                String phone = request.param("Phone");
                String email = request.param("Email");
                String password = request.param("Password");
                String showName = request.param("ShowNameSettings");
                // All checks run before any write, so a clashing e-mail or a bad new phone changes
                // nothing. A phone equal to the current one is ignored, and an e-mail is only
                // checked when it is non-empty.
                boolean newPhone = !orEmpty(phone).isEmpty() && !phone.equals(user.get("Phone"));
                String problem = orEmpty(email).isEmpty() ? null : contactError("Email", email, user);
                if (problem == null && newPhone) {
                    problem = contactError("Phone", phone, user);
                }
                if (problem != null) {
                    return error(400, null, problem);
                }
                // Only keys that were sent are written, so an empty Email replaces the old one
                // while an absent Email keeps it.
                for (String key : new String[]{"FirstName", "SecondName", "Patronymic", "Email"}) {
                    if (request.param(key) != null) {
                        user.put(key, request.param(key));
                    }
                }
                if ("FS".equals(showName) || "FP".equals(showName)) {
                    user.put("ShowNameSettings", showName);
                }
                if (password != null && !password.isEmpty()) {
                    user.passwordHash = hash("SHA-256", password);
                }
                // A new phone becomes pending and gets a code, and IsNeedConfirm then follows
                // whether any phone is pending.
                if (newPhone) {
                    user.pendingPhone = phone;
                    issueCode(phone);
                }
                user.put("IsNeedConfirm", user.pendingPhone != null ? "Y" : "N");
                if ("Y".equals(request.param("RemoveUserImage"))) {
                    setAvatar(user, null);
                }
                // Each upload becomes the avatar in turn, so with several files the last one
                // stays.
                for (Blob upload : request.uploads) {
                    setAvatar(user, store(upload));
                }
                return success(user.json);
            }
            case "POST users/settings/push":
            case "POST users/settings/sound": {
                // The path picks PushSettings or SoundSettings, and the value must be exactly Y or
                // N.
                String key = path.endsWith("push") ? "PushSettings" : "SoundSettings";
                String value = request.param(key);
                if (!"Y".equals(value) && !"N".equals(value)) {
                    return error(400, null, "Неверное значение");
                }
                user.put(key, value);
                return success(user.json);
            }
            case "POST users/settings/chat-sort-order": {
                for (String list : SORT_LISTS) {
                    for (String flag : SORT_FLAGS) {
                        String value = request.param(list + "Chat" + flag);
                        // Only flags sent as Y or N change.
                        if ("Y".equals(value) || "N".equals(value)) {
                            user.put(list + "Chat" + flag, value);
                        }
                    }
                }
                // ChatSortOrderList entries replace saved positions chat by chat and keep the
                // others; a non-numeric ChatID or SortOrder makes Integer.valueOf throw
                // NumberFormatException.
                if (request.json != null && request.json.has("ChatSortOrderList")) {
                    for (JsonElement element : request.json.getAsJsonArray("ChatSortOrderList")) {
                        JsonObject entry = element.getAsJsonObject();
                        user.customOrder.put(Integer.valueOf(string(entry, "ChatID")), Integer.valueOf(string(entry, "SortOrder")));
                    }
                }
                return success(null);
            }
            case "POST chats": {
                String groupId = request.param("GroupID");
                // Without GroupID, the list holds the top-level base chats and groups the user
                // belongs to; with it, the children of that group that the user belongs to.
                List<Chat> list = chats.values().stream()
                        .filter(each -> groupId == null ? each.parentId == null && "base".equals(each.kind) : groupId.equals("" + each.parentId))
                        .filter(each -> isMember(user, each))
                        .toList();
                // The unread total covers every joined plain base chat, not just the listed ones.
                int unread = chats.values().stream()
                        .filter(each -> "base".equals(each.kind) && "Chat".equals(each.type) && isMember(user, each))
                        .mapToInt(each -> unreadCount(user, each))
                        .sum();
                // The first listed chat decides whether the Base or the Admin sort flags apply; an
                // empty list uses Base.
                String prefix = list.isEmpty() || "base".equals(list.get(0).kind) ? "Base" : "Admin";
                return success(jsonObject("ChatList", sortedChats(user, list, prefix), "UnreadMessages", unread));
            }
            case "GET chats/new":
            case "GET chats/hidden": {
                String state = path.endsWith("new") ? "NEW" : "HIDDEN";
                // Only plain base chats whose state for this user, or whose default, is NEW or
                // HIDDEN.
                return success(jsonArray(chats.values().stream()
                        .filter(each -> "base".equals(each.kind) && "Chat".equals(each.type) && state.equals(membershipState(user, each)))
                        .map(each -> jsonObject("ChatID", "" + each.id, "Title", each.title, "ChatImage", each.imageUrl,
                                "CountUsers", "" + countUsers(each), "Type", "base"))
                        .toList()));
            }
            case "POST chats/new/hide":
            case "POST chats/subscribe":
            case "POST chats/unsubscribe": {
                // Only plain base chats can be chosen.
                if (chat == null || !"base".equals(chat.kind) || !"Chat".equals(chat.type)) {
                    return error(404, null, CHAT_NOT_FOUND);
                }
                // subscribe stores SUBSCRIBED, while unsubscribe and new/hide both store HIDDEN;
                // the slash keeps unsubscribe from matching /subscribe.
                memberships.put(user.id() + ":" + chat.id, path.endsWith("/subscribe") ? "SUBSCRIBED" : "HIDDEN");
                return success(null);
            }
            case "GET chats/admin": {
                // The user's support chat with the admins of their garden, made on the first request; none without an admin there.
                String gardenId = user.get("GardenID");
                Chat support = chats.values().stream()
                        .filter(each -> "support".equals(each.kind) && user.id().equals(each.ownerId) && Objects.equals(each.gardenId, gardenId))
                        .findFirst().orElse(null);
                if (support == null) {
                    // A user without a garden matches admins without a garden, since both values
                    // are null.
                    boolean gardenHasAdmin = users.values().stream().anyMatch(each -> isAdmin(each) && Objects.equals(each.get("GardenID"), gardenId));
                    if (!gardenHasAdmin) {
                        return success(jsonObject("ChatList", new JsonArray(), "UnreadMessages", 0));
                    }
                    // The chat is writable, SUBSCRIBED and tied to the user's current garden;
                    // after the user changes garden, a new one is made and the old one remains.
                    support = addChat(nextChatId++, "Чат с Администратором", "Chat", null, "support", gardenId, true, "SUBSCRIBED");
                    support.ownerId = user.id();
                }
                return success(jsonObject("ChatList", jsonArray(List.of(chatJson(user, support))), "UnreadMessages", unreadCount(user, support)));
            }
            case "POST gardens/current": {
                JsonObject garden = findByKey(gardens, "GardenID", user.get("GardenID"));
                if (garden == null) {
                    return error(404, null, NO_GARDEN);
                }
                String gardenId = string(garden, "GardenID");
                Function<String, List<Chat>> topChats = kind -> chats.values().stream()
                        .filter(each -> each.parentId == null && kind.equals(each.kind) && gardenId.equals(each.gardenId) && canSee(user, each))
                        .toList();
                // Admin chats are the garden's top-level admin chats, and for an admin also the
                // garden's support chats.
                List<Chat> adminChats = new ArrayList<>(topChats.apply("admin"));
                if (isAdmin(user)) {
                    adminChats.addAll(topChats.apply("support"));
                }
                // Counts unread messages in every plain chat of this garden the user can see,
                // support chats included when visible.
                int unread = chats.values().stream()
                        .filter(each -> gardenId.equals(each.gardenId) && "Chat".equals(each.type) && canSee(user, each))
                        .mapToInt(each -> unreadCount(user, each))
                        .sum();
                // Button chats stay in id order; only the admin chats go through sortedChats.
                JsonArray buttonChats = jsonArray(topChats.apply("button").stream().map(each -> chatJson(user, each)).toList());
                return success(jsonObject("GardenID", gardenId, "Title", string(garden, "Title"), "SmileBlocked", string(garden, "SmileBlocked"),
                        "Sections", garden.get("Sections"), "AdminChats", sortedChats(user, adminChats, "Admin"), "ButtonChats", buttonChats,
                        "UnreadMessages", unread));
            }
            case "POST chats/get":
                // A chat the user cannot see gets the same 404 as an unknown one.
                return chat == null || !canSee(user, chat) ? error(404, null, CHAT_NOT_FOUND) : success(chatJson(user, chat));
            case "POST chats/regions": {
                if (chat == null) {
                    return error(404, null, CHAT_NOT_FOUND);
                }
                // Any value other than N is stored as Y.
                allRegions.put(user.id() + ":" + chat.id, "N".equals(request.param("AllRegions")) ? "N" : "Y");
                return success(true);
            }
            case "POST chats/messages": {
                // Without FirstMessageID: the page before LastMessageID (or the newest page); with it: the page just after it.
                if (chat == null || !canSee(user, chat)) {
                    return error(404, null, CHAT_NOT_FOUND);
                }
                List<Message> visible = visibleMessages(user, chat);
                String firstId = request.param("FirstMessageID");
                if (firstId == null || firstId.isEmpty()) {
                    return success(messagesJson(user, olderPage(visible, request.param("LastMessageID"))));
                }
                // newer is still newest first, so its tail is the 20 just after FirstMessageID;
                // with 25 newer messages, indexes 5 to 24 are returned.
                List<Message> newer = visible.stream().filter(each -> each.id > Long.parseLong(firstId)).toList();
                return success(messagesJson(user, newer.subList(Math.max(0, newer.size() - PAGE_SIZE), newer.size())));
            }
            case "POST chats/messages/message": {
                // The message with up to ten on either side.
                List<Message> visible = message == null ? List.of() : visibleMessages(user, chats.get(message.chatId));
                int index = visible.indexOf(message);
                // A missing message, or one this user cannot see (deleted, hidden, blocked author,
                // other region), is not in the list, so index is -1 and the answer is 404.
                if (index < 0 || !canSee(user, chats.get(message.chatId))) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                // The window is index − 10 to index + 10, clipped to the list: a message at index
                // 3 of 30 gives indexes 0 to 13.
                return success(messagesJson(user, visible.subList(Math.max(0, index - 10), Math.min(visible.size(), index + 11))));
            }
            case "POST chats/messages/search": {
                String query = orEmpty(request.param("SearchStr")).toLowerCase();
                String chatId = request.param("ChatID");
                // Without ChatID the search covers every chat the user belongs to; with it, only
                // that chat and only if the user can see it. The match is a case-insensitive
                // substring, so an empty query matches every visible message. Results are paged
                // like chat history.
                List<Message> found = messages.descendingMap().values().stream()
                        .filter(each -> (chatId == null ? isMember(user, chats.get(each.chatId))
                                : chatId.equals("" + each.chatId) && canSee(user, chats.get(each.chatId)))
                                && isVisible(user, each) && each.text.toLowerCase().contains(query))
                        .toList();
                return success(messagesJson(user, olderPage(found, request.param("LastMessageID"))));
            }
            case "POST chats/messages/send": {
                // Only plain chats take messages, not groups.
                if (chat == null || !canSee(user, chat) || !"Chat".equals(chat.type)) {
                    return error(404, null, CHAT_NOT_FOUND);
                }
                // The user also needs Status all; users/ban can set show or nothing, and then
                // sending is refused.
                if (!canWrite(user, chat) || !"all".equals(user.get("Status"))) {
                    return error(403, null, "Вы не можете писать в этот чат");
                }
                // The text is read from Text, then text, then Message.
                String text = request.param("Text");
                if (text == null) {
                    text = request.param("text");
                }
                if (text == null) {
                    text = orEmpty(request.param("Message"));
                }
                // Files without text are accepted; blank text with no files is refused.
                if (text.trim().isEmpty() && request.uploads.isEmpty()) {
                    return error(400, null, EMPTY_MESSAGE);
                }
                // An unknown ReplyMessageID sends the message without a quote.
                Message quoted = findMessage(request.param("ReplyMessageID"));
                Message sent = addMessage(chat.id, user.id(), text, time(0), quoted == null ? null : quoted.id);
                attach(sent.images, sent.videos, request.uploads);
                sent.links = parseArray(request.param("LinkList"));
                return success(messageJson(user, sent));
            }
            case "POST chats/messages/edit": {
                if (message == null || message.deleted) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                if (!message.authorId.equals(user.id()) && !isAdmin(user)) {
                    return error(403, null, "Нельзя изменить чужое сообщение");
                }
                // The text is replaced (a missing one becomes empty), then the preview and links
                // are rebuilt; images and videos stay.
                message.text = orEmpty(request.param("Text"));
                message.videoPreview = videoPreview(message.text);
                message.links = parseArray(request.param("LinkList"));
                message.edited = true;
                return success(jsonObject("MessageID", "" + message.id, "Text", message.text));
            }
            case "POST chats/messages/delete": {
                // Type "all" deletes the message for everyone (its author or an admin); any other hides it from this user.
                if (message == null) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                // Hiding needs no rights and works on any message, deleted or not.
                if (!"all".equals(request.param("Type"))) {
                    message.hiddenFor.add(user.id());
                } else if (message.authorId.equals(user.id()) || isAdmin(user)) {
                    message.deleted = true;
                } else {
                    return error(403, null, "Нельзя удалить чужое сообщение");
                }
                return success(null);
            }
            case "POST chats/messages/read": {
                // Ids come only from the JSON body, and unknown ids are skipped.
                if (request.json != null && request.json.has("MessageIDs")) {
                    for (JsonElement id : request.json.getAsJsonArray("MessageIDs")) {
                        Message read = findMessage(id.getAsString());
                        if (read != null) {
                            markRead(user, read);
                        }
                    }
                }
                return success(null);
            }
            case "POST chats/messages/readchat":
            case "GET chats/messages/readall": {
                // readall marks every message in every chat the user can see; readchat marks the
                // messages whose chatId is ChatID, so without a valid ChatID it marks nothing.
                // Hidden or deleted messages are marked too, which unread counts ignore because
                // they count only visible messages.
                boolean allChats = path.endsWith("readall");
                for (Message each : messages.values()) {
                    if ((allChats || chat != null && each.chatId == chat.id) && canSee(user, chats.get(each.chatId))) {
                        markRead(user, each);
                    }
                }
                return success(null);
            }
            case "POST chats/like":
            case "DELETE chats/like": {
                if (message == null) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                // POST adds and DELETE removes; likedBy is a set, so repeating either call changes
                // nothing.
                if (request.method.equals("POST")) {
                    message.likedBy.add(user.id());
                } else {
                    message.likedBy.remove(user.id());
                }
                return success(null);
            }
            case "POST chats/messages/favorite":
            case "POST chats/messages/favorite/search": {
                String query = orEmpty(request.param("SearchStr")).toLowerCase();
                // List and search share one filter: the caller's own favourites, newest first,
                // below the cursor id, whose text contains the query. They differ only in the name
                // of the cursor parameter.
                String cursor = path.endsWith("search") ? request.param("FavoriteMessageID") : request.param("LastFavoriteMessageID");
                return success(jsonArray(favourites.descendingMap().values().stream()
                        .filter(each -> user.id().equals(each.userId) && (cursor == null || cursor.isEmpty() || each.id < Long.parseLong(cursor))
                                && favouriteText(each).toLowerCase().contains(query))
                        .limit(PAGE_SIZE)
                        .map(each -> favouriteJson(user, each))
                        .toList()));
            }
            case "POST chats/messages/favorite/send": {
                String text = orEmpty(request.param("Text"));
                // A note needs text or at least one file.
                if (text.trim().isEmpty() && request.uploads.isEmpty()) {
                    return error(400, null, EMPTY_MESSAGE);
                }
                Favourite note = addFavourite(user, null, text);
                attach(note.images, note.videos, request.uploads);
                return success(favouriteJson(user, note));
            }
            case "POST chats/messages/favorite/add": {
                // Ids come only from repeated MessageID[] query parameters; unknown, invisible and
                // already saved messages are skipped.
                for (String id : request.url.queryParameterValues("MessageID[]")) {
                    Message added = findMessage(id);
                    if (added == null || !isVisible(user, added)) {
                        continue;
                    }
                    boolean alreadyAdded = favourites.values().stream()
                            .anyMatch(each -> user.id().equals(each.userId) && Long.valueOf(added.id).equals(each.messageId));
                    if (!alreadyAdded) {
                        addFavourite(user, added.id, null);
                    }
                }
                return success(null);
            }
            case "POST chats/messages/favorite/delete": {
                List<String> ids = request.url.queryParameterValues("FavoriteMessageID[]");
                // Removes only the caller's own favourites, named by repeated FavoriteMessageID[]
                // query parameters.
                favourites.values().removeIf(each -> user.id().equals(each.userId) && ids.contains("" + each.id));
                return success(null);
            }
            case "POST users/status":
            case "POST users/ban": {
                User target = users.get(orEmpty(request.param("UserID")));
                // Both routes are for admins only: status reads a user's Status, and ban sets it
                // to all, show or nothing.
                if (!isAdmin(user)) {
                    return error(403, null, NO_RIGHTS);
                }
                if (target == null) {
                    return error(404, null, "Пользователь не найден");
                }
                if (path.endsWith("status")) {
                    return success(jsonObject("Status", target.get("Status")));
                }
                if (!Set.of("all", "show", "nothing").contains(orEmpty(request.param("Status")))) {
                    return error(400, null, "Неверный статус");
                }
                target.put("Status", request.param("Status"));
                return success(null);
            }
            case "POST reports/user": {
                String blockedId = orEmpty(request.param("ReportUserID"));
                // Reporting a user blocks them for the caller only: isVisible then hides their
                // messages from this user.
                if (!users.containsKey(blockedId) || blockedId.equals(user.id())) {
                    return error(400, null, "Нельзя заблокировать этого пользователя");
                }
                user.blockedUserIds.add(blockedId);
                return success(null);
            }
            case "POST reports/message": {
                Message reported = findMessage(request.param("ReportMessageID"));
                if (reported == null || !users.containsKey(orEmpty(request.param("ReportUserID")))) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                // Stores and logs a complaint record; the message itself is not changed.
                JsonObject report = jsonObject("ReporterID", user.id(), "UserID", request.param("ReportUserID"), "MessageID", "" + reported.id,
                        "Created", time(0));
                reports.add(report);
                LOG.info("Complaint: " + report);
                return success(null);
            }
            case "POST recommendation": {
                if (!isAdmin(user)) {
                    return error(403, null, NO_RIGHTS);
                }
                if (message == null) {
                    return error(404, null, MESSAGE_NOT_FOUND);
                }
                // A message can be recommended once; a second call answers 400.
                if (message.recommended) {
                    return error(400, null, "Сообщение уже в рекомендациях");
                }
                message.recommended = true;
                return success(null);
            }
            default:
                // Reached by any unknown path and by a known path sent with a different method.
                return error(404, null, "Неизвестный запрос");
        }
    }
}
