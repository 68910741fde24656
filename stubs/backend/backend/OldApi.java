/*
 * The older version's backend, part of the backend stand-in: BackendServer hands it every
 * /yxt/api/... request (network/*Service.java of the older version: form posts and queries that
 * name their action in the "method" parameter). Its answers are the plain JSON of the old models
 * (datamodel/, livedata/), not the current version's {err, msg, data} wrapper. A caller is known by
 * the account cookies the account server issued (the ones BackendServer's user/login takes); VIP
 * state is that account's, from BackendServer. Per account it keeps the old profile, coins,
 * knowledge progress, medals and bought goods in memory; knowledge groups and items, questions,
 * medals and goods come from stubs/backend/old.json. A call that needs a login answers HTTP 401
 * without one; user/get answers no user, on which the app drops its login.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToLongFunction;

class OldApi {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final JsonObject data;
    private final Function<Map<String, String>, String> accountOf;
    private final ToLongFunction<String> vipExpireOf;
    private final Map<String, User> users = new HashMap<>();
    private final Gson gson = new GsonBuilder().create();
    /** The paid parts (OldPayApi), set by BackendServer: the calls not answered here. */
    OldPayApi pay;

    /** accountOf: the account of a request's cookies, or null; vipExpireOf: an account's VIP end (ms). */
    OldApi(Path dataFile, Function<Map<String, String>, String> accountOf, ToLongFunction<String> vipExpireOf) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.accountOf = accountOf;
        this.vipExpireOf = vipExpireOf;
    }

    /** What the stand-in keeps of one account for the older version. */
    private final class User {
        final String account;
        String nickname = "";
        String img = "";
        int gender;
        long birth;
        int eyeShieldTime = -1;
        int coins;
        long firstDay = System.currentTimeMillis();

        User(String account) {
            this.account = account;
        }

        boolean vip() {
            return vipExpireOf.applyAsLong(account) > System.currentTimeMillis();
        }
    }

    static final class NoLogin extends RuntimeException {
    }

    void handle(HttpExchange ex, String path, Map<String, String> p, Map<String, String> cookies) throws IOException {
        String account = accountOf.apply(cookies);
        User user = account == null ? null : users.computeIfAbsent(account, User::new);
        String call = path.substring("/yxt/api/".length()) + " " + p.get("method");
        JsonElement answer;
        try {
            answer = route(call, user, p);
        } catch (NoLogin e) {
            send(ex, 401, new JsonObject());
            return;
        }
        if (answer == null) {
            send(ex, 404, new JsonObject());
        } else {
            send(ex, 200, answer);
        }
    }

    private JsonElement route(String call, User u, Map<String, String> p) {
        switch (call) {
            case "user get": return userAnswer(u);
            case "user updateInfo": return updateInfo(login(u), p);
            case "user updatePhoto": return result("successful", setImg(login(u), p.get("img")));
            case "homePage getHint": return hint(p);
            case "message pullMessage": return messages(login(u));
            case "useAppRecord addDuration": return result("result", Long.parseLong(p.get("duration")) >= 0);
            case "webPackage getNextWebPackage": return webPackage(p.get("clientPkgVersion"));
            default: return pay.route(call, u == null ? null : u.account, p);
        }
    }

    /** Adds n coins to the account (OldPayApi's earnings and stakes); its coins after. */
    int addCoins(String account, int n) {
        User u = users.computeIfAbsent(account, User::new);
        u.coins += n;
        return u.coins;
    }

    private List<JsonObject> knowledge() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : data.getAsJsonArray("modules")) {
            for (JsonElement k : m.getAsJsonObject().getAsJsonArray("knowledge")) list.add(k.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> items() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : knowledge()) {
            for (JsonElement i : k.getAsJsonArray("items")) list.add(i.getAsJsonObject());
        }
        return list;
    }

    private static User login(User u) {
        if (u == null) throw new NoLogin();
        return u;
    }

    private static JsonObject result(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- user, home ----

    private JsonObject userAnswer(User u) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        JsonObject user = new JsonObject();
        user.addProperty("uid", u.account);
        user.addProperty("un", u.nickname);
        user.addProperty("img", u.img);
        user.addProperty("gender", u.gender);
        user.addProperty("birth", u.birth);
        user.addProperty("energy", u.coins);
        user.addProperty("energyL", false);
        user.addProperty("userType", 3);
        user.addProperty("mobilePhone", u.account);
        user.addProperty("mobilePhoneText", u.account.length() == 11 ? u.account.substring(0, 3) + "****" + u.account.substring(7) : u.account);
        user.addProperty("pet", u.eyeShieldTime);
        long expire = vipExpireOf.applyAsLong(u.account);
        JsonObject vip = new JsonObject();
        vip.addProperty("isVip", u.vip());
        vip.addProperty("isExpired", expire > 0 && !u.vip());
        vip.addProperty("expirationTime", expire > 0 ? expire : -1);
        user.add("vipInfo", vip);
        JsonObject course = new JsonObject();
        course.addProperty("userName", u.nickname);
        course.addProperty("learningDays", (System.currentTimeMillis() - u.firstDay) / DAY_MS + 1);
        user.add("ordinaryCourse", course);
        o.add("user", user);
        return o;
    }

    /** gender -2 and birth -1 leave those unchanged, an empty nickname too. */
    private JsonObject updateInfo(User u, Map<String, String> p) {
        if (p.containsKey("eyeShieldTime")) {
            int time = Integer.parseInt(p.get("eyeShieldTime"));
            if (time < 0) return result("result", false);
            u.eyeShieldTime = time;
            return result("result", true);
        }
        String nickname = p.getOrDefault("un", "");
        int gender = Integer.parseInt(p.getOrDefault("gender", "-2"));
        long birth = Long.parseLong(p.getOrDefault("birth", "-1"));
        if (nickname.length() > 20 || gender != -2 && (gender < 0 || gender > 2) || birth > System.currentTimeMillis()) {
            return result("result", false);
        }
        if (!nickname.isEmpty()) u.nickname = nickname;
        if (gender != -2) u.gender = gender;
        if (birth != -1) u.birth = birth;
        return result("result", true);
    }

    private boolean setImg(User u, String img) {
        if (img == null || img.isEmpty()) return false;
        u.img = img;
        return true;
    }

    /** The free-practice tip counts the knowledge items newer than the client's last look. */
    private JsonObject hint(Map<String, String> p) {
        long seen = Long.parseLong(p.getOrDefault("vipNewKnowledgeItemUpdateTime", "0"));
        JsonObject o = new JsonObject();
        int fresh = 0;
        long newest = 0;
        for (JsonObject item : items()) {
            long updated = item.get("updated").getAsLong();
            newest = Math.max(newest, updated);
            if (updated > seen) fresh++;
        }
        if (fresh > 0) {
            JsonObject vip = new JsonObject();
            vip.addProperty("content", "新增" + fresh + "个知识点");
            vip.addProperty("vipNewKnowledgeItemUpdateTimestamp", newest);
            JsonObject free = new JsonObject();
            free.add("vip", vip);
            o.add("freePractice", free);
        }
        JsonObject event = new JsonObject();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        JsonObject dates = data.getAsJsonObject("event");
        event.addProperty("isOnline", !today.isBefore(LocalDate.parse(dates.get("start").getAsString()))
                && !today.isAfter(LocalDate.parse(dates.get("end").getAsString())));
        o.add("event", event);
        return o;
    }

    /** The home dialogs: a VIP that ends within three days gets its reminder (type 4). */
    private JsonArray messages(User u) {
        JsonArray list = new JsonArray();
        long left = vipExpireOf.applyAsLong(u.account) - System.currentTimeMillis();
        if (left > 0 && left < 3 * DAY_MS) {
            JsonObject m = new JsonObject();
            m.addProperty("type", 4);
            m.addProperty("title", "VIP即将到期");
            m.addProperty("body", "您的VIP将在" + (left / DAY_MS + 1) + "天后到期，续费后可以继续学习全部课程哦");
            m.addProperty("button", "立即续费");
            list.add(m);
        }
        return list;
    }

    private JsonObject webPackage(String clientVersion) {
        JsonObject o = new JsonObject();
        JsonObject web = data.getAsJsonObject("webPackage");
        if (clientVersion == null || compareVersions(web.get("version").getAsString(), clientVersion) > 0) {
            o.add("webPackage", web);
        }
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
