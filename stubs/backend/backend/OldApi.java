/*
 * The older version's backend, part of the backend stand-in: BackendServer hands it every
 * /yxt/api/... request (network/*Service.java of the older version: form posts and queries that
 * name their action in the "method" parameter). Its answers are the plain JSON of the old models
 * (datamodel/, livedata/), not the current version's {err, msg, data} wrapper. A caller is known by
 * the account cookies the account server issued (the ones BackendServer's user/login takes); VIP
 * state is that account's, from BackendServer. Per account it keeps the old profile, coins,
 * knowledge progress, medals and bought goods in memory; knowledge groups and items, questions,
 * medals and goods come from stubs/backend/old.json. A call that needs a login answers HTTP 401
 * without one (403 for a VIP item to a non-VIP); user/get answers no user, on which the app drops its login.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToLongFunction;

/**
 * Each request resolves its cookies to an account and creates that account's User on first sight,
 * so even a call that fails after login gets an empty record. The account and the "method"
 * parameter join into a key such as "user get", which selects a handler. Unmatched keys go to
 * pay.route, which needs pay set first. A null answer becomes 404 and a Refused becomes its status
 * with an empty body. Quiz coins pass through User.earn, which caps them at coinLimitPerDay per
 * local day, while addCoins skips that cap. The daily training and the event exercise share one
 * quizId slot, so fetching either one voids a pending result of the other.
 */
class OldApi {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final JsonObject data;
    private final Function<Map<String, String>, String> accountOf;
    private final ToLongFunction<String> vipExpireOf;
    private final Map<String, User> users = new HashMap<>();
    private final Gson gson = new GsonBuilder().create();
    /** The paid parts (OldPayApi), set by BackendServer: the calls not answered here. */
    OldPayApi pay;
    /** The phone number of a request's login (cookies), or null; BackendServer sets it. */
    Function<Map<String, String>, String> phoneOf = cookies -> null;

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
        LocalDate day;
        int coinsToday;
        int dailyTrainings;
        final Map<Long, Integer> passCount = new HashMap<>();
        final Map<String, Long> medals = new LinkedHashMap<>();
        final List<String> products = new ArrayList<>();
        String quizId;
        String phone;
        final java.util.Set<LocalDate> eventDays = new java.util.TreeSet<>();

        User(String account) {
            this.account = account;
        }

        boolean vip() {
            return vipExpireOf.applyAsLong(account) > System.currentTimeMillis();
        }

        /** Coins earned now: what the daily limit leaves of them. */
        void earn(int earned) {
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            if (!today.equals(day)) {
                day = today;
                coinsToday = 0;
            }
            int given = Math.max(0, Math.min(earned, data.get("coinLimitPerDay").getAsInt() - coinsToday));
            coinsToday += given;
            coins += given;
        }

        boolean coinLimited() {
            return LocalDate.now(ZoneId.systemDefault()).equals(day) && coinsToday >= data.get("coinLimitPerDay").getAsInt();
        }

        /** How far the user is toward a medal's threshold, by the medal's type. */
        float medalProgress(int type) {
            switch (type) {
                case 1: return passCount.size();
                case 2: return coins;
                case 3: return dailyTrainings;
                default: return 0;
            }
        }
    }

    /** Answered with its HTTP status: 401 without a login, 403 for a VIP item to a non-VIP. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status) {
            this.status = status;
        }
    }

    void handle(HttpExchange ex, String path, Map<String, String> p, Map<String, String> cookies) throws IOException {
        String account = accountOf.apply(cookies);
        User user = account == null ? null : users.computeIfAbsent(account, User::new);
        if (user != null && user.phone == null) user.phone = phoneOf.apply(cookies);
        String call = path.substring("/yxt/api/".length()) + " " + p.get("method");
        JsonElement answer;
        try {
            answer = route(call, user, p);
        } catch (Refused e) {
            send(ex, e.status, new JsonObject());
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
            case "systematicCourse getVipKnowledgeList": return knowledgeList(u);
            case "systematicCourse getVipKnowledgeItemList": return itemList(u, Long.parseLong(p.get("knowledgeId")));
            case "systematicCourse getVipQuestionList": return itemQuestions(login(u), Long.parseLong(p.get("knowledgeItemId")));
            case "exercise doExercise": return doExercise(login(u), p);
            case "medal getMedals": return medals(login(u));
            case "eStore listUserProducts": return products(login(u), p.get("type"));
            case "eStore exchange": return exchange(login(u), p.get("productId"));
            case "course getStudyReport": return studyReport(login(u), p);
            case "wxPay getQrCode": return vipService(login(u));
            case "quiz getQuickQuiz": return quickQuiz(login(u), p.get("cid"));
            case "quiz submitQuickQuiz": return quickQuizResult(login(u), p);
            case "EPBHLittleKingdom getPPigInfo": return eventInfo(login(u));
            case "event/PJMasks getExercise": return eventExercise(login(u));
            case "event/PJMasks submitExercise": return eventResult(login(u), p);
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

    private JsonObject knowledgeOf(long knowledgeId) {
        for (JsonObject k : knowledge()) {
            if (k.get("knowledgeId").getAsLong() == knowledgeId) return k;
        }
        throw new IllegalArgumentException("no knowledge " + knowledgeId);
    }

    /** The knowledge point an item belongs to. */
    private JsonObject knowledgeOfItem(long itemId) {
        for (JsonObject k : knowledge()) {
            for (JsonElement i : k.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("knowledgeItemId").getAsLong() == itemId) return k;
            }
        }
        throw new IllegalArgumentException("no knowledge item " + itemId);
    }

    private JsonObject item(long itemId) {
        for (JsonElement i : knowledgeOfItem(itemId).getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("knowledgeItemId").getAsLong() == itemId) return i.getAsJsonObject();
        }
        throw new IllegalStateException();
    }

    private static boolean locked(JsonObject entry, User u) {
        return entry.get("vip").getAsBoolean() && (u == null || !u.vip());
    }

    private JsonArray questionsOf(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement q : data.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("qid").getAsLong() == id.getAsLong()) list.add(q.deepCopy());
            }
        }
        return list;
    }

    private static User login(User u) {
        if (u == null) throw new Refused(401);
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
        user.addProperty("energyL", u.coinLimited());
        user.addProperty("userType", 2); // a phone login (AccountMessageActivity.Account_Key)
        user.addProperty("mobilePhone", u.phone);
        user.addProperty("mobilePhoneText", u.phone == null ? null : u.phone.substring(0, 3) + "****" + u.phone.substring(7));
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

    // ---- knowledge, exercises, medals ----

    private JsonObject knowledgeList(User u) {
        JsonArray modules = new JsonArray();
        long seen = 0;
        for (JsonElement m : data.getAsJsonArray("modules")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("knowledge")) {
                JsonObject k = e.getAsJsonObject();
                boolean fresh = false;
                for (JsonElement i : k.getAsJsonArray("items")) {
                    fresh |= u == null || !u.passCount.containsKey(i.getAsJsonObject().get("knowledgeItemId").getAsLong());
                }
                JsonObject info = new JsonObject();
                info.add("knowledgeId", k.get("knowledgeId"));
                info.add("knowledgeName", k.get("knowledgeName"));
                info.add("knowledgeIcon", k.get("knowledgeIcon"));
                info.addProperty("knowledgeNewLogo", fresh);
                info.add("knowledgeVipLogo", k.get("vip"));
                info.addProperty("knowledgeLockState", locked(k, u));
                list.add(info);
            }
            JsonObject module = new JsonObject();
            module.add("moduleName", m.getAsJsonObject().get("moduleName"));
            module.add("knowledgeUserStateList", list);
            modules.add(module);
        }
        JsonObject o = new JsonObject();
        o.add("knowledgeMoudelList", modules);
        return o;
    }

    /** The items of a knowledge point; the tip is on the first item not passed yet. */
    private JsonObject itemList(User u, long knowledgeId) {
        JsonArray items = new JsonArray();
        int tip = -1;
        for (JsonElement e : knowledgeOf(knowledgeId).getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            int passed = u == null ? 0 : u.passCount.getOrDefault(i.get("knowledgeItemId").getAsLong(), 0);
            if (tip < 0 && passed == 0 && !locked(i, u)) tip = items.size();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"knowledgeItemId", "knowledgeItemName", "knowledgeItemIcon"}) item.add(key, i.get(key));
            item.addProperty("knowledgeItemNewLogo", passed == 0);
            item.addProperty("knowledgeItemLockState", locked(i, u));
            item.add("knowledgeItemVipLogo", i.get("vip"));
            item.addProperty("needTipAnim", tip == items.size());
            item.addProperty("passCount", passed);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("knowledgeItemList", items);
        o.addProperty("tipPosition", Math.max(tip, 0));
        return o;
    }

    private JsonObject itemQuestions(User u, long itemId) {
        JsonObject item = item(itemId);
        if (locked(item, u)) throw new Refused(403);
        JsonObject o = new JsonObject();
        o.addProperty("lessonId", String.valueOf(itemId));
        o.add("questionList", questionsOf(item.getAsJsonArray("questions")));
        return o;
    }

    /** Scores a list "qid:true,qid:false": right at the first try earns a question's score, else half. */
    private int score(JsonArray questions, String results, int[] right) {
        int earned = 0;
        for (String pair : results == null ? new String[0] : results.split(",")) {
            String[] kv = pair.split(":");
            for (JsonElement q : questions) {
                if (kv.length == 2 && q.getAsJsonObject().get("qid").getAsString().equals(kv[0].trim())) {
                    boolean first = Boolean.parseBoolean(kv[1].trim());
                    int score = q.getAsJsonObject().get("score").getAsInt();
                    earned += first ? score : score / 2;
                    if (first) right[0]++;
                }
            }
        }
        return earned;
    }

    private JsonObject doExercise(User u, Map<String, String> p) {
        long itemId = Long.parseLong(p.get("eid"));
        JsonObject item = item(itemId);
        if (locked(item, u)) throw new Refused(403);
        int[] right = {0};
        u.earn(score(questionsOf(item.getAsJsonArray("questions")), p.get("questionResult"), right));
        boolean passed = "true".equals(p.get("finish")) && right[0] >= data.get("passRight").getAsInt();
        if (passed) u.passCount.merge(itemId, 1, Integer::sum);
        JsonObject k = knowledgeOfItem(itemId);
        JsonObject o = itemList(u, k.get("knowledgeId").getAsLong());
        JsonArray items = k.getAsJsonArray("items");
        int done = 0;
        for (JsonElement i : items) if (u.passCount.containsKey(i.getAsJsonObject().get("knowledgeItemId").getAsLong())) done++;
        o.addProperty("fr", (float) done / items.size());
        o.addProperty("unlockNextLevel", passed && !items.get(items.size() - 1).getAsJsonObject().equals(item));
        o.add("newMedals", awardMedals(u));
        return o;
    }

    /** Medals whose threshold the user has now reached: kept with the time, answered as new ones. */
    private JsonArray awardMedals(User u) {
        JsonArray fresh = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("medals")) {
            JsonObject m = e.getAsJsonObject();
            String mid = m.get("mid").getAsString();
            if (!u.medals.containsKey(mid) && u.medalProgress(m.get("type").getAsInt()) >= m.get("threshold").getAsFloat()) {
                long now = System.currentTimeMillis();
                u.medals.put(mid, now);
                JsonObject um = new JsonObject();
                um.addProperty("mid", mid);
                um.addProperty("time", now);
                fresh.add(um);
            }
        }
        return fresh;
    }

    private JsonObject medals(User u) {
        JsonArray own = new JsonArray();
        for (Map.Entry<String, Long> e : u.medals.entrySet()) {
            JsonObject um = new JsonObject();
            um.addProperty("mid", e.getKey());
            um.addProperty("time", e.getValue());
            own.add(um);
        }
        JsonObject progress = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("medals")) {
            JsonObject m = e.getAsJsonObject();
            progress.addProperty(m.get("mid").getAsString(), u.medalProgress(m.get("type").getAsInt()));
        }
        JsonObject o = new JsonObject();
        o.add("medals", data.getAsJsonArray("medals"));
        o.add("userMedals", own);
        o.add("progress", progress);
        return o;
    }

    // ---- shop ----

    /** The goods of a type (1: head portraits); a free one is everyone's. */
    private JsonObject products(User u, String type) {
        JsonArray goods = new JsonArray();
        JsonArray own = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("type").getAsString().equals(type)) continue;
            goods.add(g);
            if (g.get("coin").getAsInt() == 0 || u.products.contains(g.get("pid").getAsString())) {
                JsonObject up = new JsonObject();
                up.add("pid", g.get("pid"));
                own.add(up);
            }
        }
        JsonObject o = new JsonObject();
        o.add("products", goods);
        o.add("userProducts", own);
        return o;
    }

    /** Buys goods with coins; too few coins, or goods already owned, buy nothing. */
    private JsonObject exchange(User u, String pid) {
        JsonObject o = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject g = e.getAsJsonObject();
            int price = g.get("coin").getAsInt();
            if (g.get("pid").getAsString().equals(pid) && !u.products.contains(pid) && price <= u.coins) {
                u.coins -= price;
                u.products.add(pid);
                JsonObject up = new JsonObject();
                up.addProperty("pid", pid);
                o.add("userProduct", up);
            }
        }
        o.addProperty("result", o.has("userProduct"));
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

    /** The user's learning of the course: no report (nothing learnt yet) until an item is passed or coins are earned. */
    private JsonObject studyReport(User u, Map<String, String> p) {
        if (!u.account.equals(p.get("userId")) || !data.get("courseId").getAsString().equals(p.get("courseId"))) throw new Refused(403);
        JsonObject o = new JsonObject();
        if (u.passCount.isEmpty() && u.coins == 0) return o;
        JsonArray items = new JsonArray();
        for (JsonObject i : items()) {
            Integer passed = u.passCount.get(i.get("knowledgeItemId").getAsLong());
            if (passed == null) continue;
            JsonObject item = new JsonObject();
            item.add("knowledgeItemName", i.get("knowledgeItemName"));
            item.addProperty("passCount", passed);
            items.add(item);
        }
        JsonObject report = new JsonObject();
        report.addProperty("userName", u.nickname);
        report.addProperty("learningDays", (System.currentTimeMillis() - u.firstDay) / DAY_MS + 1);
        report.addProperty("energy", u.coins);
        report.addProperty("medals", u.medals.size());
        report.add("knowledgeItems", items);
        o.add("report", report);
        return o;
    }

    /** The VIPs' WeChat service contact (its name, id and QR code file): for a VIP only. */
    private JsonObject vipService(User u) {
        if (!u.vip()) throw new Refused(403);
        return data.getAsJsonObject("vipService");
    }

    // ---- daily training ----

    /** The daily training's questions of the course under a new quiz id, which the result must name. */
    private JsonObject quickQuiz(User u, String courseId) {
        JsonObject training = data.getAsJsonObject("dailyTraining");
        if (!training.get("courseId").getAsString().equals(courseId)) throw new Refused(403);
        u.quizId = u.account + "-" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.add("questions", questionsOf(training.getAsJsonArray("questions")));
        o.addProperty("quizId", u.quizId);
        return o;
    }

    /** The result of the last quiz handed out earns coins (to the daily limit) and counts as a training done, once. */
    private JsonObject quickQuizResult(User u, Map<String, String> p) {
        if (u.quizId == null || !u.quizId.equals(p.get("quizId"))) throw new Refused(403);
        u.quizId = null;
        u.earn(score(questionsOf(data.getAsJsonObject("dailyTraining").getAsJsonArray("questions")), p.get("questionResult"), new int[1]));
        u.dailyTrainings++;
        JsonObject o = new JsonObject();
        o.add("newMedals", awardMedals(u));
        return o;
    }

    // ---- the event exercise ----

    /** The days the user did the event's exercise: how many, and the last one. */
    private JsonObject eventInfo(User u) {
        JsonObject state = new JsonObject();
        state.addProperty("userId", u.account);
        state.addProperty("cumulativeDays", u.eventDays.size());
        if (!u.eventDays.isEmpty()) {
            LocalDate last = ((java.util.TreeSet<LocalDate>) u.eventDays).last();
            state.addProperty("lastLoginTime", last.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        JsonObject o = new JsonObject();
        o.add("userPPigState", state);
        return o;
    }

    /** The event's questions under a new quiz id, which the result must name. */
    private JsonObject eventExercise(User u) {
        u.quizId = u.account + "-" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.add("questions", questionsOf(data.getAsJsonObject("event").getAsJsonArray("questions")));
        o.addProperty("quizId", u.quizId);
        return o;
    }

    /** The result of the last quiz handed out earns coins (to the daily limit), once. */
    private JsonObject eventResult(User u, Map<String, String> p) {
        if (u.quizId == null || !u.quizId.equals(p.get("quizId"))) return result("result", false);
        u.quizId = null;
        u.earn(score(questionsOf(data.getAsJsonObject("event").getAsJsonArray("questions")), p.get("questionResult"), new int[1]));
        u.eventDays.add(LocalDate.now(ZoneId.systemDefault()));
        return result("result", true);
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
