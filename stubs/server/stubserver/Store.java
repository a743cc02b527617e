// Stand-in for the app's backend API server (which can't be had): its in-memory state, seeded at
// start from stubs/server/seed.json.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    final SecureRandom random = new SecureRandom();

    // seed tables (rows are JSON objects)
    Map<String, Object> config;
    List<Map<String, Object>> cities, ipCities, shops, jobs, specials, abills, navs, notices, prizes, guaCards;

    // live tables
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // tel#type -> {code, expiry millis}
    final Map<String, Integer> calls = new HashMap<>();         // api path -> requests received
    final Map<Integer, Map<String, Object>> resumes = new HashMap<>();
    final List<Map<String, Object>> signups = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> favorites = new ArrayList<>();
    final List<Map<String, Object>> moneyLog = new ArrayList<>();
    final List<Map<String, Object>> coinLog = new ArrayList<>();
    final List<Map<String, Object>> cashes = new ArrayList<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<Integer, Set<Integer>> noticeRead = new HashMap<>();
    final Map<Integer, Map<String, Object>> daily = new HashMap<>();  // per user, reset each day
    int nextUserId = 1, nextId = 1000;

    // ---- seed ----

    public static Store fromSeed() {
        Path p = null;
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path c = d.resolve("stubs/server/seed.json");
            if (Files.exists(c)) { p = c; break; }
        }
        if (p == null) throw new IllegalStateException("stubs/server/seed.json not found");
        try {
            return new Store(Files.readString(p, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + p, e);
        }
    }

    @SuppressWarnings("unchecked")
    public Store(String seedJson) {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(seedJson);
        config = (Map<String, Object>) seed.getOrDefault("config", new LinkedHashMap<>());
        cities = rows(seed, "cities");
        ipCities = rows(seed, "ip_cities");
        shops = rows(seed, "shops");
        jobs = rows(seed, "jobs");
        specials = rows(seed, "specials");
        abills = rows(seed, "abill");
        navs = rows(seed, "nav");
        notices = rows(seed, "notices");
        prizes = rows(seed, "prizes");
        guaCards = rows(seed, "gua_cards");
        for (Map<String, Object> u : rows(seed, "users")) {
            int id = num(u, "id");
            u.put("money_cents", cents(str(u, "money")));
            u.remove("money");
            u.put("coin", num(u, "coin"));
            users.put(id, u);
            nextUserId = Math.max(nextUserId, id + 1);
        }
        for (Map<String, Object> r : rows(seed, "resumes")) resumes.put(num(r, "user_id"), r);
        for (Map<String, Object> s : rows(seed, "signups")) {
            Map<String, Object> job = byId(jobs, num(s, "job_id"));
            if (job != null) addSignup(num(s, "user_id"), job, num(s, "state"));
        }
        for (Map<String, Object> f : rows(seed, "favorites")) addFavorite(num(f, "user_id"), num(f, "job_id"));
        for (Map<String, Object> m : rows(seed, "money_log")) {
            moneyLog.add(row("user_id", num(m, "user_id"), "type_name", str(m, "type_name"),
                    "cents", cents(str(m, "money")), "time", now() - 86400L * num(m, "days_ago")));
        }
        for (Map<String, Object> m : rows(seed, "coin_log")) {
            coinLog.add(row("user_id", num(m, "user_id"), "type_name", str(m, "type_name"),
                    "coin", num(m, "coin"), "time", now() - 86400L * num(m, "days_ago")));
        }
        for (Map<String, Object> n : notices) n.put("time", now() - 3600L * num(n, "hours_ago"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> seed, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object v = seed.get(key);
        if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    // ---- test accessors ----

    public synchronized String lastCode(String tel, int type) {
        String[] c = sms.get(tel + "#" + type);
        return c == null ? null : c[0];
    }

    /** The user's balance in yuan ("12.50"), or null when no such tel. */
    public synchronized String moneyOf(String tel) {
        Map<String, Object> u = userByTel(tel);
        return u == null ? null : yuan(lnum(u, "money_cents"));
    }

    public synchronized int coinOf(String tel) {
        Map<String, Object> u = userByTel(tel);
        return u == null ? 0 : num(u, "coin");
    }

    /** Makes every lottery draw give this prize (the others' weights become 0). */
    public synchronized void onlyPrize(int giftId) {
        for (Map<String, Object> g : prizes) g.put("weight", num(g, "gift_id") == giftId ? 1 : 0);
    }

    /** A copy of the user's row (tel, password, is_gexing, ...), or null when no user has this tel. */
    public synchronized Map<String, Object> userOf(String tel) {
        Map<String, Object> u = userByTel(tel);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** How many requests the server got for an api path, e.g. "login/loginbypwd". */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** How many login tokens the server has given out and not taken back. */
    public synchronized int sessions() {
        return tokens.size();
    }

    /** Sets a config flag of the seed (e.g. "checksmscode" 1: login asks the captcha before the SMS). */
    public synchronized void setConfig(String key, Object value) {
        config.put(key, value);
    }

    /** Sets what adtool/posid answers for an ad slot (id like "splash"): the provider and its ad code. */
    @SuppressWarnings("unchecked")
    public synchronized void setAdPos(String id, String type, String code) {
        Map<String, Object> pos = (Map<String, Object>) config.computeIfAbsent("ad_pos", k -> new LinkedHashMap<String, Object>());
        pos.put(id, row("type", type, "code", code));
    }

    // ---- small helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String fmtTime(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(secs * 1000));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : v.toString();
    }

    static int num(Map<String, Object> m, String k) {
        return (int) lnum(m, k);
    }

    static long lnum(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        return toLong(v == null ? null : v.toString(), 0);
    }

    /** Lenient number: "1", "1.0", " 2 " all work; anything else gives def. */
    static long toLong(String s, long def) {
        if (s == null) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String yuan(long cents) {
        return String.format("%s%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    static Map<String, Object> byId(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> m : list) if (num(m, "id") == id) return m;
        return null;
    }

    int newId() {
        return nextId++;
    }

    String imUser(int userId) {
        return "u" + userId;
    }

    static String shopIm(Map<String, Object> shop) {
        return "s" + num(shop, "id");
    }

    /** the nickname of an IM user (a shop's or a user's); the id itself for others, such as the advisor */
    String imName(String im) {
        for (Map<String, Object> s : shops) if (shopIm(s).equals(im)) return str(s, "nickname");
        for (Map<String, Object> u : users.values()) if (imUser(num(u, "id")).equals(im)) return str(u, "nickname");
        return im;
    }

    Map<String, Object> userByTel(String tel) {
        for (Map<String, Object> u : users.values()) if (str(u, "tel").equals(tel)) return u;
        return null;
    }

    Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), userId);
        return t.toString();
    }

    Map<String, Object> newUser(String tel) {
        int id = nextUserId++;
        Map<String, Object> u = row("id", id, "tel", tel, "password", "", "nickname", "用户" + tel.substring(Math.max(0, tel.length() - 4)),
                "headimgurl", "", "money_cents", 0L, "coin", 0, "is_gexing", 1, "regtime", now());
        users.put(id, u);
        return u;
    }

    String newCode(String tel, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(tel + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        return code;
    }

    /** Checks and uses up the code for (tel, type). */
    boolean useCode(String tel, int type, String code) {
        String[] c = sms.get(tel + "#" + type);
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        if (System.currentTimeMillis() > Long.parseLong(c[1])) return false;
        sms.remove(tel + "#" + type);
        return true;
    }

    void addMoney(Map<String, Object> u, long cents, String typeName) {
        u.put("money_cents", lnum(u, "money_cents") + cents);
        moneyLog.add(row("user_id", num(u, "id"), "type_name", typeName, "cents", cents, "time", now()));
    }

    void addCoin(Map<String, Object> u, int coin, String typeName) {
        u.put("coin", num(u, "coin") + coin);
        coinLog.add(row("user_id", num(u, "id"), "type_name", typeName, "coin", coin, "time", now()));
    }

    /** Today's counters of a user: sign (claimed ladder steps), video, lottery, prize (pending gift), gua (cards scratched). */
    Map<String, Object> daily(int userId) {
        Map<String, Object> d = daily.get(userId);
        if (d == null || !str(d, "date").equals(today())) {
            d = row("date", today(), "sign", 0, "video", 0, "lottery", 0);
            daily.put(userId, d);
        }
        return d;
    }

    Map<String, Object> addSignup(int userId, Map<String, Object> job, int state) {
        Map<String, Object> s = row("id", newId(), "user_id", userId, "job_id", num(job, "id"), "shop_id", num(job, "shop_id"),
                "state", state, "addtime", now(), "send_status", 0, "script_sent", new HashSet<Integer>());
        signups.add(s);
        return s;
    }

    Map<String, Object> findSignup(int userId, int jobId) {
        for (Map<String, Object> s : signups) {
            if (num(s, "user_id") == userId && num(s, "job_id") == jobId && num(s, "state") != 4) return s;
        }
        return null;
    }

    void addFavorite(int userId, int jobId) {
        favorites.add(row("id", newId(), "user_id", userId, "job_id", jobId, "time", now()));
    }

    void addMessage(String from, String to, String text) {
        messages.add(row("id", newId(), "from", from, "to", to, "text", text, "time", now(), "read", false));
    }

    Map<String, Object> city(String name) {
        if (name == null) return null;
        String n = name.trim();
        if (n.endsWith("市")) n = n.substring(0, n.length() - 1);
        for (Map<String, Object> c : cities) {
            if (str(c, "name").equals(n) || str(c, "city").equals(name.trim())) return c;
        }
        return null;
    }
}
