// Stand-in for the app's backend server: its in-memory data, sessions and issued codes.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The data loaded from the seed file (system property "standin.seed", else stubs/data/seed.json
 * under the working directory) as JSON tables, plus the sessions, SMS codes, image codes and
 * uploaded files the server issues. The tables keep the field names of the app's beans. The system
 * properties "standin.newVersion" and "standin.minVersion", when set, replace those of the seed.
 */
public class Store {

    static final long SMS_CODE_LIFE = 10 * 60 * 1000L;
    static final long IMAGE_CODE_LIFE = 5 * 60 * 1000L;
    private static final String IMAGE_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * A login: the user and the role/company picked last (accountDetailInfo changes them).
     */
    public static class Session {
        public final String userId;
        public String roleType;
        public String companyId;

        Session(String userId) {
            this.userId = userId;
        }
    }

    public static class StoredFile {
        public final String name;
        public final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private static class Code {
        final String value;
        final long issued = System.currentTimeMillis();

        Code(String value) {
            this.value = value;
        }
    }

    private final JsonObject data;
    private final Path seedDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Code> imageCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private String lastImageCode;
    private int sequence = 5000;

    Store(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        seedDir = seedFile.toAbsolutePath().getParent();
        // Each area keeps its tables in a file of its own beside the seed (goods.json, orders.json, ...).
        try (DirectoryStream<Path> areas = Files.newDirectoryStream(seedDir, "*.json")) {
            for (Path area : areas) {
                if (!area.equals(seedFile.toAbsolutePath())) {
                    try (Reader reader = Files.newBufferedReader(area, StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonArray()) {
                                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            } else {
                                data.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
            }
        }
        for (String version : new String[]{"newVersion", "minVersion"}) {
            if (!blank(System.getProperty("standin." + version))) {
                app().addProperty(version, System.getProperty("standin." + version));
            }
        }
    }

    static Path seedPath() {
        return Paths.get(System.getProperty("standin.seed", "stubs/data/seed.json"));
    }

    /** The folder of the seed file, for files an area serves from the data folder. */
    public Path seedDir() {
        return seedDir;
    }

    /** The bytes of a file under the data folder's download/ that rest names; null if there is none. */
    public byte[] download(String rest) throws IOException {
        Path file = seedDir.resolve("download").resolve(rest).normalize();
        return file.startsWith(seedDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** The seed's "app" object: versions, phone numbers, configDto. */
    public synchronized JsonObject app() {
        return object(data, "app");
    }

    /** A table of the seed (users, companies, drivers, vehicles, ...), created empty if absent. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : table(table)) {
            if (value.equals(text(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    // ---------------------------------------------------------------- users and sessions

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject userByAccount(String account) {
        return find("users", "account", account);
    }

    /**
     * The password as the app sends it: AES of the lowercase hex SHA-1 of the plain password. Seed
     * users keep "password" in plain text; a password set through the app is kept as
     * "passwordSha1".
     */
    public boolean checkPassword(JsonObject user, String sentPassword) {
        String sha1 = Codec.aesDecrypt(sentPassword);
        return sha1 != null && sha1.equalsIgnoreCase(passwordSha1(user));
    }

    public String passwordSha1(JsonObject user) {
        if (user.has("passwordSha1")) {
            return text(user, "passwordSha1");
        }
        return Codec.sha1(text(user, "password"));
    }

    public synchronized void setPasswordSha1(JsonObject user, String sha1) {
        user.remove("password");
        user.addProperty("passwordSha1", sha1.toLowerCase());
    }

    public synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userId));
        return token;
    }

    /** Ends every session of the account, as a timed-out or superseded login; its tokens then answer 90001. */
    public synchronized void endSessions(String account) {
        JsonObject user = userByAccount(account);
        sessions.values().removeIf(session -> user != null && session.userId.equals(text(user, "userId")));
    }

    /** The session of a token, or null when the server never issued it (or has forgotten it). */
    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /**
     * Sets a user's review state for one role (and company; blank = every company of the role), as
     * the platform's reviewers do. pageType: 1 documents to upload, 2/4/6 under review, 3/5/7
     * rejected, 10 approved.
     */
    public synchronized void review(String account, String roleType, String companyId, String pageType, String rejectReason) {
        JsonObject user = userByAccount(account);
        if (user == null) {
            throw new IllegalArgumentException("no user " + account);
        }
        for (JsonElement e : array(user, "roles")) {
            JsonObject role = e.getAsJsonObject();
            if (roleType.equals(text(role, "roleType")) && (blank(companyId) || companyId.equals(text(role, "companyId")))) {
                role.addProperty("pageType", pageType);
                role.addProperty("rejectReason", rejectReason);
            }
        }
    }

    // ---------------------------------------------------------------- codes

    /** Issues a 6-digit SMS code for the phone; the last one per phone is the valid one. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new Code(code));
        System.err.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String smsCode(String phone) {
        Code code = smsCodes.get(phone);
        return code == null ? null : code.value;
    }

    public synchronized boolean checkSmsCode(String phone, String value, boolean use) {
        Code code = smsCodes.get(phone);
        boolean ok = code != null && code.value.equals(value) && System.currentTimeMillis() - code.issued < SMS_CODE_LIFE;
        if (ok && use) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    /** Issues a 4-character image code for the app's uuid. */
    public synchronized String issueImageCode(String uuid) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(IMAGE_CODE_CHARS.charAt(random.nextInt(IMAGE_CODE_CHARS.length())));
        }
        imageCodes.put(uuid, new Code(b.toString()));
        lastImageCode = b.toString();
        System.err.println("Image code for " + uuid + ": " + lastImageCode);
        return lastImageCode;
    }

    /** The image code issued for the uuid, or null. */
    public synchronized String imageCode(String uuid) {
        Code code = imageCodes.get(uuid);
        return code == null ? null : code.value;
    }

    /** The image code issued last, whatever its uuid. */
    public synchronized String lastImageCode() {
        return lastImageCode;
    }

    public synchronized boolean checkImageCode(String uuid, String value) {
        Code code = imageCodes.get(uuid);
        return code != null && code.value.equalsIgnoreCase(value) && System.currentTimeMillis() - code.issued < IMAGE_CODE_LIFE;
    }

    public synchronized void dropImageCode(String uuid) {
        imageCodes.remove(uuid);
    }

    // ---------------------------------------------------------------- files

    public synchronized String putFile(String name, byte[] bytes) {
        String id = nextId("F");
        files.put(id, new StoredFile(name, bytes));
        return id;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    // ---------------------------------------------------------------- JSON helpers

    /** The field as text; "" when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    public static JsonObject object(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonObject()) {
            o.add(field, new JsonObject());
        }
        return o.getAsJsonObject(field);
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
