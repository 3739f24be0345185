// Backend stand-in: the in-memory state of the app's server (which can't be had), seeded from
// stubs/data/backend.json (class path resource /stubs/backend.json).
//
// Every top-level array of the seed is a table of JSON records ("users", "goods", "orders", ...);
// a table no seed names starts empty. Every top-level object is kept as is ("settings").
// While loading, a string "now", "now+7d", "now-2h" or "now+30m" becomes epoch seconds, and a
// string starting with "/img/" becomes an absolute URL of the server's placeholder images.
//
// Records the shared helpers rely on:
//   users:  id, phone, nikename, avatar, invite_code, invited_by, integral, total_integral,
//           active_value, last_login_day ("yyyy-MM-dd")
//   orders: id, order_no, member_id, kind ("normal", "group", ...), status (A's OrderStatus:
//           1 wait pay, 2 wait group, 3 wait delivery, 4 finish, 5 close, 6 cancel, 7 refund),
//           pay_time (epoch seconds; absent or 0 = unpaid)
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    private static final Pattern RELATIVE_TIME = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
    private static final long CODE_LIFETIME_SECONDS = 300;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Codes waiting to be used, by purpose + ":" + phone. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** The SMS gateway's outbox: the last code sent to each phone. */
    private final Map<String, String> outbox = new HashMap<>();

    Store(JsonObject seed, String baseUrl) {
        long now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = resolve(e.getValue(), now, baseUrl);
            if (v.isJsonArray()) {
                tables.put(e.getKey(), Json.objects(v));
            } else if (v.isJsonObject()) {
                objects.put(e.getKey(), v.getAsJsonObject());
            }
        }
    }

    static JsonObject readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend.json")) {
            if (in != null) {
                return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try (Reader r = Files.newBufferedReader(Path.of("stubs/data/backend.json"), StandardCharsets.UTF_8)) {
            return parse(r);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not found: /stubs/backend.json on the class path"
                    + " or stubs/data/backend.json", e);
        }
    }

    private static JsonObject parse(Reader r) {
        return JsonParser.parseReader(r).getAsJsonObject();
    }

    private static JsonElement resolve(JsonElement v, long now, String baseUrl) {
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            v.getAsJsonArray().forEach(x -> out.add(resolve(x, now, baseUrl)));
            return out;
        }
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            v.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), resolve(x.getValue(), now, baseUrl)));
            return out;
        }
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString();
            Matcher m = RELATIVE_TIME.matcher(s);
            if (m.matches()) {
                long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                long unit = m.group(2) == null ? 0 : "d".equals(m.group(2)) ? 86400 : "h".equals(m.group(2)) ? 3600 : 60;
                return new JsonPrimitive(now + n * unit);
            }
            if (s.startsWith("/img/")) {
                return new JsonPrimitive(baseUrl + s);
            }
        }
        return v;
    }

    /** Epoch seconds. */
    public long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public String today() {
        return LocalDate.now().toString();
    }

    // ---- tables ----

    /** The records of a table (created empty if the seed has none); the list is live. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A top-level seed object, e.g. "settings" ({} if absent). */
    public JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /** One part of the seed's "settings" object ({} if absent). */
    public JsonObject settings(String key) {
        JsonElement e = object("settings").get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public JsonObject byId(String table, String id) {
        for (JsonObject o : table(table)) {
            if (id != null && id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(Json.str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    public String nextId(String table) {
        long max = 0;
        for (JsonObject o : table(table)) {
            max = Math.max(max, Json.num(o, "id", 0));
        }
        return String.valueOf(max + 1);
    }

    /** Adds a record, giving it the next numeric id when it has none. */
    public JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) {
            rec.addProperty("id", nextId(table));
        }
        table(table).add(rec);
        return rec;
    }

    /** Status 1 (or none) and now within [start_time, end_time) where those are given. */
    public boolean active(JsonObject rec) {
        long now = now();
        return Json.num(rec, "status", 1) == 1
                && Json.num(rec, "start_time", 0) <= now
                && Json.num(rec, "end_time", Long.MAX_VALUE) > now;
    }

    /** Status 1 (or none) and not yet over: running or coming. */
    public boolean notEnded(JsonObject rec) {
        return Json.num(rec, "status", 1) == 1 && Json.num(rec, "end_time", Long.MAX_VALUE) > now();
    }

    // ---- users, tokens, SMS codes ----

    public JsonObject userByPhone(String phone) {
        List<JsonObject> found = where("users", "phone", phone);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : byId("users", tokens.get(token));
    }

    public String issueToken(JsonObject user) {
        String t = randomHex();
        tokens.put(t, Json.str(user, "id"));
        return t;
    }

    public String issueRefreshToken(JsonObject user) {
        String t = randomHex();
        refreshTokens.put(t, Json.str(user, "id"));
        return t;
    }

    /** The user a refresh token was issued to, or null. */
    public JsonObject userByRefreshToken(String token) {
        return token == null ? null : byId("users", refreshTokens.get(token));
    }

    /** "Sends" a fresh 6-digit code: prints it as an SMS gateway would and keeps it 5 minutes. */
    public String sendCode(String phone, String purpose) {
        return sendCode(phone, purpose, 6);
    }

    /** "Sends" a fresh code of the given number of digits. */
    public String sendCode(String phone, String purpose, int digits) {
        String code = String.format("%0" + digits + "d", ThreadLocalRandom.current().nextInt((int) Math.pow(10, digits)));
        codes.put(purpose + ":" + phone, new String[]{code, String.valueOf(now() + CODE_LIFETIME_SECONDS)});
        outbox.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return code;
    }

    /** True when the code is the one sent for this phone and purpose and still valid; it is used up. */
    public boolean checkCode(String phone, String purpose, String code) {
        String[] sent = codes.get(purpose + ":" + phone);
        if (sent == null || Long.parseLong(sent[1]) < now() || !sent[0].equals(code)) {
            return false;
        }
        codes.remove(purpose + ":" + phone);
        return true;
    }

    /** The last code the SMS gateway sent to a phone, or null. */
    public String lastSms(String phone) {
        return outbox.get(phone);
    }

    // ---- orders and payment ----

    /** An order by id or order number. */
    public JsonObject order(String idOrNo) {
        for (JsonObject o : table("orders")) {
            if (idOrNo != null && (idOrNo.equals(Json.str(o, "id")) || idOrNo.equals(Json.str(o, "order_no")))) {
                return o;
            }
        }
        return null;
    }

    public boolean isPaid(JsonObject order) {
        return Json.num(order, "pay_time", 0) > 0;
    }

    /**
     * Marks an order paid (for tests only: no endpoint pays). A waiting order moves on to
     * "wait group" (group orders) or "wait delivery".
     */
    public boolean markPaid(String idOrNo) {
        JsonObject o = order(idOrNo);
        if (o == null) {
            return false;
        }
        o.addProperty("pay_time", now());
        if (Json.integer(o, "status") == 1) {
            o.addProperty("status", "group".equals(Json.str(o, "kind")) ? 2 : 3);
        }
        return true;
    }

    private static String randomHex() {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        return Long.toHexString(r.nextLong() | Long.MIN_VALUE) + Long.toHexString(r.nextLong() | Long.MIN_VALUE);
    }
}
