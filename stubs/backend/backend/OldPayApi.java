/*
 * The older version's paid parts, part of the backend stand-in: OldApi hands it the /yxt/api/...
 * (and /kwx/api/...) calls it does not answer itself. VIP products and WeChat orders (vip, wxPay,
 * user redeemVipCode), invitations (vip getInviteInfo), teaching kits and their orders (order
 * addOrder, getOrder) to the user's shipping address (user getAddress, saveAddress), the paid
 * courses (improvePlan: the user's courses and state, products, joining the experience course,
 * the days of a month, watched videos, exercises (getExercise, submitExercise), the study report
 * page's plan and report, the knowledge woods' map, a day's challenge (getExerciseGame,
 * submitExerciseGame), jigsaws; kwx/api/app/chargeableCourse/createOrder) and the jigsaw prizes (order createOrder, listByProductType, getOrder). A user starts with no course,
 * joins the experience course, and has the formal course once its order is paid; each of a
 * course's items that the user watched or finished is one jigsaw piece of that course; coins earned
 * and staked are the account's coins in OldApi. Goods come from stubs/backend/old-pay.json;
 * orders, redeem codes and each account's state are kept in memory. Every order stays unpaid until
 * a test calls markPaid(orderId) (through BackendServer); a redeem code is refused unless a test
 * registered it with addRedeemCode. A paid VIP order and a redeemed code add VIP days to the
 * account through BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ObjIntConsumer;
import java.util.function.ToIntBiFunction;

import javax.imageio.ImageIO;

class OldPayApi {
    private static final int DAYS_PER_INVITE = 14;

    private final JsonObject data;
    private final ObjIntConsumer<String> addVipDays;
    private final ToIntBiFunction<String, Integer> addCoins;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    private final Map<String, Integer> invites = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    private final Map<String, Learner> learners = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String signKey = Long.toHexString(new SecureRandom().nextLong());
    private long orderSeq = 5_000_000;

    /** addVipDays: adds days of VIP to an account; addCoins: adds coins to an account's (OldApi's), answering its coins after. */
    OldPayApi(Path dataFile, ObjIntConsumer<String> addVipDays, ToIntBiFunction<String, Integer> addCoins) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.addVipDays = addVipDays;
        this.addCoins = addCoins;
    }

    private static final class Order {
        final long oid;
        final String account, kind;
        final JsonObject product;
        final int amount;
        final long created = System.currentTimeMillis();
        boolean paid;

        Order(long oid, String account, String kind, JsonObject product, int amount) {
            this.oid = oid;
            this.account = account;
            this.kind = kind;
            this.product = product;
            this.amount = amount;
        }
    }

    /** What the stand-in keeps of one account's paid courses. */
    private static final class Learner {
        int state; // 0 no course, 2 the experience course, 3 the formal course
        int months; // formal months bought
        final java.util.Set<Long> watched = new java.util.HashSet<>();
        final Map<Long, Long> prizeOrders = new HashMap<>(); // jigsaw -> its prize order
        final Map<String, Long> quizzes = new HashMap<>(); // challenge quiz -> its day
    }

    private Learner learner(String account) {
        return learners.computeIfAbsent(login(account), a -> new Learner());
    }

    /** The answer to a call ("path method"), or null when it is none of these. */
    JsonElement route(String call, String account, Map<String, String> p) {
        switch (call) {
            case "wxPay vipPay": return wxPay(newOrder(login(account), "vip", find("vipProducts", "productId", p.get("productId")), 1));
            case "user redeemVipCode": return redeem(login(account), p.get("code"));
            case "vip getInviteInfo": return inviteInfo(login(account), Integer.parseInt(p.getOrDefault("size", "300")));
            case "user getAddress": return answer("addr", addresses.get(login(account)));
            case "user saveAddress": return saveAddress(login(account), p);
            case "order addOrder": return addOrder(login(account), p);
            case "order getOrder": return answer("order", orderJson(order(login(account), p.get("oid"))));
            case "wxPay teachingKitPay": return wxPay(unpaid(order(login(account), p.get("orderId")), "teachingKit"));
            case "improvePlan getPayCourseUserInfo": return courses(account);
            case "improvePlan getProductPayCourse": return products(account);
            case "improvePlan joinExperienceCourse": return joinExperience(learner(account));
            case "improvePlan getPayKnowledgeUserInfo": return days(learner(account), Long.parseLong(p.get("payCourseId")), Integer.parseInt(p.get("month")));
            case "improvePlan submitVideo": return watched(login(account), Long.parseLong(p.get("payKnowledgeItemId")));
            case "improvePlan getPayCoursePlan": return plan(learner(account), Long.parseLong(p.get("payCourseId")));
            case "improvePlan getLearningReport": return report(learner(account), Long.parseLong(p.get("payCourseId")));
            case "improvePlan getKnowledgeMap": return knowledgeMap(learner(account), Long.parseLong(p.get("payCourseId")));
            case "improvePlan getExercise": return exercise(learner(account), Long.parseLong(p.get("payKnowledgeItemId")));
            case "improvePlan submitExercise": return exerciseResult(login(account), Long.parseLong(p.get("payKnowledgeItemId")), p.get("quizId"), p.get("strQuestionResult"));
            case "improvePlan getExerciseGame": return game(login(account), Long.parseLong(p.get("payKnowledgeId")), p.get("quizId"));
            case "improvePlan submitExerciseGame": return gameResult(login(account), Long.parseLong(p.get("payKnowledgeId")), p.get("quizId"), p.get("strQuestionResult"));
            case "improvePlan getPayCourseUserItemInfo": return items(learner(account), Long.parseLong(p.get("payKnowledgeId")));
            case "improvePlan submitUserInfo": return answer("result", new com.google.gson.JsonPrimitive(Long.parseLong(p.get("useTime")) >= 0));
            case "improvePlan getJigsawInfo": return jigsaws(learner(account), Long.parseLong(p.get("payCourseId")));
            case "app/chargeableCourse/createOrder null": return orderJson(newOrder(login(account), "payCourse", find("payCourseProducts", "productPayCourseId", p.get("productId")), 1));
            case "wxPay payCoursePay": return wxPay(unpaid(order(login(account), p.get("orderId")), "payCourse"));
            case "order createOrder": return prizeOrder(login(account), learner(account), p);
            case "order listByProductType": return prizeOrders(learner(account), Long.parseLong(p.get("productId")));
            default: return null;
        }
    }

    /** A test's payment notice: marks the order paid; a VIP order adds its days. */
    boolean markPaid(String orderId) {
        Order o = orderId.matches("\\d+") ? orders.get(Long.parseLong(orderId)) : null;
        if (o == null || o.paid) return false;
        o.paid = true;
        if (o.kind.equals("vip")) addVipDays.accept(o.account, o.product.get("days").getAsInt() * o.amount);
        if (o.kind.equals("payCourse")) {
            Learner l = learner(o.account);
            l.state = 3;
            l.months += o.product.get("months").getAsInt();
        }
        return true;
    }

    /** A test's call: the code gives that many VIP days, once. */
    void addRedeemCode(String code, int days) {
        redeemCodes.put(code, days);
    }

    /** The ids of the orders made so far, oldest first. */
    Iterable<Long> orderIds() {
        return orders.keySet();
    }

    private static String login(String account) {
        if (account == null) throw new OldApi.Refused(401);
        return account;
    }

    /** The item of the data file's list whose key has the value; an unknown one fails the call. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no " + list + " " + key + "=" + value);
    }

    private Order newOrder(String account, String kind, JsonObject product, int amount) {
        if (amount < 1) throw new IllegalArgumentException("amount " + amount);
        Order o = new Order(++orderSeq, account, kind, product, amount);
        orders.put(o.oid, o);
        return o;
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        if (value != null) o.add(key, value);
        return o;
    }

    private static Order unpaid(Order o, String kind) {
        if (o.paid || !o.kind.equals(kind)) throw new IllegalArgumentException("order " + o.oid + " is not an unpaid " + kind);
        return o;
    }

    private Order order(String account, String oid) {
        Order o = orders.get(Long.parseLong(oid));
        if (o == null || !o.account.equals(account)) throw new IllegalArgumentException("no order " + oid);
        return o;
    }

    // ---- WeChat Pay, VIP ----

    /** The parameters WeChat's pay request takes for the order, signed; paying is WeChat's part. */
    private JsonObject wxPay(Order o) {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", data.get("wxAppId").getAsString());
        pay.addProperty("partnerid", data.get("wxPartnerId").getAsString());
        pay.addProperty("prepayid", "wx" + o.oid);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : pay.entrySet()) text.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        pay.addProperty("sign", md5(text + "key=" + signKey));
        return pay;
    }

    private JsonObject redeem(String account, String code) {
        JsonObject o = new JsonObject();
        Integer days = code == null ? null : redeemCodes.remove(code.trim());
        if (days == null) {
            o.addProperty("error", 1013);
            JsonObject message = new JsonObject();
            message.addProperty("text", "兑换码无效或已被使用");
            o.add("message", message);
            return o;
        }
        addVipDays.accept(account, days);
        o.addProperty("duration", days);
        return o;
    }

    /** The user's invitation QR code (a link with the account) and the friends who joined by it. */
    private JsonObject inviteInfo(String account, int size) {
        JsonObject o = new JsonObject();
        int friends = invites.getOrDefault(account, 0);
        o.addProperty("qrCode", qrPng(data.get("inviteUrl").getAsString() + account, size));
        o.addProperty("inviteNum", friends);
        o.addProperty("receivedVipDays", friends * DAYS_PER_INVITE);
        return o;
    }

    // ---- teaching kits, addresses ----

    /** A name (at most 10 characters), a mobile number, a city and an address (at most 40). */
    private JsonObject saveAddress(String account, Map<String, String> p) {
        String name = p.getOrDefault("name", ""), phone = p.getOrDefault("phone", "");
        String city = p.getOrDefault("city", ""), address = p.getOrDefault("address", "");
        boolean ok = !name.isEmpty() && name.length() <= 10 && phone.matches("1\\d{10}") && !city.isEmpty()
                && !address.isEmpty() && address.length() <= 40;
        if (ok) {
            JsonObject a = new JsonObject();
            a.addProperty("name", name);
            a.addProperty("phone", phone);
            a.addProperty("city", city);
            a.addProperty("address", address);
            addresses.put(account, a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        return o;
    }

    /** A teaching kit (pty 0) to the saved address, at most the kit's mbn at a time. */
    private JsonObject addOrder(String account, Map<String, String> p) {
        JsonObject kit = find("teachingKits", "taid", p.get("pid"));
        int amount = Integer.parseInt(p.get("amount"));
        JsonObject o = new JsonObject();
        if (!"0".equals(p.get("pty")) || addresses.get(account) == null) {
            o.addProperty("errcode", 4300);
        } else if (amount > kit.get("mbn").getAsInt()) {
            o.addProperty("errcode", 4301);
        } else {
            o.add("order", orderJson(newOrder(account, "teachingKit", kit, amount)));
        }
        return o;
    }

    /** status 0 unpaid, 1 paid; up the unit price (the sale price where the kit has one). */
    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        JsonObject sale = o.product.has("app") && o.product.get("app").isJsonObject() ? o.product.getAsJsonObject("app") : null;
        int up = sale != null ? sale.get("v").getAsInt() : o.product.has("price") ? o.product.get("price").getAsInt() : 0;
        j.addProperty("oid", o.oid);
        j.addProperty("uid", o.account);
        j.addProperty("status", o.paid ? 1 : 0);
        j.addProperty("pty", 0);
        j.addProperty("pid", o.product.has("taid") ? o.product.get("taid").getAsLong() : 0);
        j.addProperty("up", up);
        j.addProperty("amount", o.amount);
        j.addProperty("money", up * o.amount);
        j.addProperty("crTime", o.created);
        j.addProperty("lsTime", sale == null ? 0 : sale.get("l").getAsLong());
        return j;
    }

    // ---- paid courses, jigsaws ----

    /** The user's state and courses: experience (type 2) and formal (type 3). */
    private JsonObject courses(String account) {
        Learner l = learner(account);
        JsonObject o = new JsonObject();
        o.addProperty("unfold", l.state == 3 ? 3 : 2);
        JsonObject part = new JsonObject();
        part.addProperty("userId", account);
        part.addProperty("payPhase", data.get("payPhase").getAsString());
        part.addProperty("userPayPartState", l.state);
        part.addProperty("experienceCourseId", l.state >= 2 ? course(2).get("payCourseId").getAsLong() : 0);
        part.addProperty("payCourseId", l.state == 3 ? course(3).get("payCourseId").getAsLong() : 0);
        o.add("userPayPart", part);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("payCourses")) {
            JsonObject c = e.getAsJsonObject(), w = new JsonObject();
            int type = c.get("payCourseType").getAsInt();
            boolean has = has(l, c);
            for (String key : new String[]{"payCourseId", "payCourseName", "payCourseType", "teacherName", "wechatId", "teacherQrId"}) w.add(key, c.get(key));
            w.addProperty("buyMonth", type == 3 ? l.months : 0);
            w.addProperty("purchasable", true);
            w.addProperty("lastIntoMonth", 1);
            w.addProperty("courseUnlock", has);
            w.addProperty("studyState", type == 3 && has);
            w.addProperty("puzzlePiecesCount", pieces(l, c));
            list.add(w);
        }
        o.add("payCourseUserStateWritables", list);
        o.add("payCourseMonthWritableList", new JsonArray());
        return o;
    }

    private JsonObject course(int type) {
        return find("payCourses", "payCourseType", String.valueOf(type));
    }

    private int pieces(Learner l, JsonObject course) {
        int n = 0;
        for (JsonElement d : course.getAsJsonArray("days")) {
            for (JsonElement i : d.getAsJsonObject().getAsJsonArray("items")) {
                if (l.watched.contains(i.getAsJsonObject().get("payKnowledgeItemId").getAsLong())) n++;
            }
        }
        return n;
    }

    /** The introduction: the courses and the formal course's products (state 2: in a course). */
    private JsonObject products(String account) {
        JsonObject o = courses(account);
        JsonObject intro = data.getAsJsonObject("payCourseIntroduction");
        for (Map.Entry<String, JsonElement> e : intro.entrySet()) o.add(e.getKey(), e.getValue());
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("payCourseProducts")) {
            JsonObject p = e.getAsJsonObject().deepCopy(), price = new JsonObject(), renewal = new JsonObject();
            price.addProperty("v", p.get("price").getAsInt());
            price.addProperty("buttonText", "立即购买");
            renewal.addProperty("v", p.get("renewalPrice").getAsInt());
            renewal.addProperty("buttonText", "立即续费");
            p.add("activePriorityPrice", price);
            p.add("renewalActivePriorityPrice", renewal);
            list.add(p);
        }
        o.add("productPayCourseList", list);
        o.addProperty("state", learner(account).state == 0 ? 0 : 2);
        return o;
    }

    private JsonObject joinExperience(Learner l) {
        boolean joined = l.state == 0;
        if (joined) l.state = 2;
        JsonObject o = new JsonObject();
        o.addProperty("result", joined);
        return o;
    }

    /** A month's days (the experience course's is month -1): a day opens when the one before has a watched video. */
    private JsonObject days(Learner l, long payCourseId, int month) {
        JsonObject course = find("payCourses", "payCourseId", String.valueOf(payCourseId));
        boolean has = has(l, course);
        JsonObject o = new JsonObject();
        o.addProperty("month", month);
        o.addProperty("contentLevel", 1);
        JsonArray list = new JsonArray();
        boolean open = has;
        int day = 0;
        for (JsonElement e : course.getAsJsonArray("days")) {
            JsonObject d = e.getAsJsonObject(), k = new JsonObject();
            boolean done = false;
            for (JsonElement i : d.getAsJsonArray("items")) done |= l.watched.contains(i.getAsJsonObject().get("payKnowledgeItemId").getAsLong());
            k.add("payKnowledgeId", d.get("payKnowledgeId"));
            k.add("payKnowledgeName", d.get("payKnowledgeName"));
            k.addProperty("payKnowledgeState", !open ? 1 : done ? 2 : 3);
            k.addProperty("starCount", done ? 1 : 0);
            k.addProperty("gameCount", 0);
            if (open) day++;
            open &= done;
            list.add(k);
        }
        o.addProperty("day", Math.max(day, 1));
        o.add("payKnowledgeUserStateWritables", list);
        return o;
    }

    /** A day's items, each with how often the user finished it; a day of a course the user has not fails. */
    private JsonObject items(Learner l, long payKnowledgeId) {
        for (JsonElement c : data.getAsJsonArray("payCourses")) {
            JsonObject course = c.getAsJsonObject();
            for (JsonElement e : course.getAsJsonArray("days")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("payKnowledgeId").getAsLong() != payKnowledgeId || !has(l, course)) continue;
                JsonObject state = new JsonObject(), o = new JsonObject();
                state.add("payKnowledgeId", d.get("payKnowledgeId"));
                state.add("payKnowledgeName", d.get("payKnowledgeName"));
                state.add("payCourseId", course.get("payCourseId"));
                state.addProperty("level", 1);
                state.addProperty("raiseState", 1); // every item shown
                JsonArray list = new JsonArray();
                for (JsonElement i : d.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.add("payKnowledgeId", d.get("payKnowledgeId"));
                    item.addProperty("finishCount", l.watched.contains(item.get("payKnowledgeItemId").getAsLong()) ? 1 : 0);
                    list.add(item);
                }
                o.add("payKnowledgeUserStateWritable", state);
                o.add("payKnowledgeItemUserStateWritables", list);
                return o;
            }
        }
        throw new IllegalArgumentException("no day " + payKnowledgeId + " for this user");
    }

    /** The course and the day of a course the user has; any other day fails. */
    private JsonObject[] day(Learner l, long payKnowledgeId) {
        for (JsonElement c : data.getAsJsonArray("payCourses")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("days")) {
                if (d.getAsJsonObject().get("payKnowledgeId").getAsLong() == payKnowledgeId && has(l, c.getAsJsonObject())) {
                    return new JsonObject[]{c.getAsJsonObject(), d.getAsJsonObject()};
                }
            }
        }
        throw new IllegalArgumentException("no day " + payKnowledgeId + " for this user");
    }

    private JsonArray questions(JsonArray qids) {
        JsonArray list = new JsonArray();
        for (JsonElement q : qids) list.add(find("questions", "qid", q.getAsString()));
        return list;
    }

    /** The study report page's plan: the course's days as the course page shows them. */
    private JsonObject plan(Learner l, long payCourseId) {
        JsonObject o = days(l, payCourseId, 1);
        o.add("payCourseName", find("payCourses", "payCourseId", String.valueOf(payCourseId)).get("payCourseName"));
        return o;
    }

    /** The study report page's report: how many of the course's days and items the user has done. */
    private JsonObject report(Learner l, long payCourseId) {
        JsonObject course = find("payCourses", "payCourseId", String.valueOf(payCourseId)), o = new JsonObject();
        int items = 0, days = 0;
        for (JsonElement d : course.getAsJsonArray("days")) {
            boolean done = false;
            for (JsonElement i : d.getAsJsonObject().getAsJsonArray("items")) {
                items++;
                done |= l.watched.contains(i.getAsJsonObject().get("payKnowledgeItemId").getAsLong());
            }
            if (done) days++;
        }
        o.addProperty("studyDayCount", days);
        o.addProperty("dayCount", course.getAsJsonArray("days").size());
        o.addProperty("finishedItemCount", pieces(l, course));
        o.addProperty("itemCount", items);
        return o;
    }

    /** The knowledge woods page's map: the course's days, each learned once an item of it is done. */
    private JsonObject knowledgeMap(Learner l, long payCourseId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : find("payCourses", "payCourseId", String.valueOf(payCourseId)).getAsJsonArray("days")) {
            JsonObject d = e.getAsJsonObject(), k = new JsonObject();
            boolean learned = false;
            for (JsonElement i : d.getAsJsonArray("items")) learned |= l.watched.contains(i.getAsJsonObject().get("payKnowledgeItemId").getAsLong());
            k.add("payKnowledgeId", d.get("payKnowledgeId"));
            k.add("payKnowledgeName", d.get("payKnowledgeName"));
            k.addProperty("learned", learned);
            list.add(k);
        }
        return answer("knowledgeList", list);
    }

    /** An exercise item of a day the user has: its questions and a new quiz. */
    private JsonObject exercise(Learner l, long itemId) {
        JsonObject o = new JsonObject();
        o.add("questions", questions(item(l, itemId).getAsJsonArray("questions")));
        String id = Long.toHexString(random.nextLong());
        l.quizzes.put(id, itemId);
        o.addProperty("quizId", id);
        return o;
    }

    private JsonObject item(Learner l, long itemId) {
        for (JsonElement c : data.getAsJsonArray("payCourses")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("days")) {
                for (JsonElement i : d.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("payKnowledgeItemId").getAsLong() == itemId && has(l, c.getAsJsonObject())) return i.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("no item " + itemId + " for this user");
    }

    /** A quiz's answers ("qid:true" right at once, "qid:false" right after a mistake), once: a question's score or half of it in coins; the first finish is a jigsaw piece. */
    private JsonObject exerciseResult(String account, long itemId, String quizId, String answers) {
        Learner l = learner(account);
        JsonObject it = item(l, itemId), o = new JsonObject();
        if (!Long.valueOf(itemId).equals(l.quizzes.remove(quizId))) throw new IllegalArgumentException("no quiz " + quizId);
        int coins = 0, atOnce = 0;
        for (String a : answers.split(",")) {
            if (a.endsWith(":true")) atOnce++;
            String qid = a.substring(0, a.indexOf(':'));
            if (!it.getAsJsonArray("questions").contains(new com.google.gson.JsonPrimitive(Long.parseLong(qid)))) throw new IllegalArgumentException("no question " + qid);
            int score = find("questions", "qid", qid).get("score").getAsInt();
            coins += a.endsWith(":true") ? score : score / 2;
        }
        boolean first = l.watched.add(itemId);
        addCoins.applyAsInt(account, coins);
        o.addProperty("acquireGoldCoins", coins);
        o.addProperty("newPayJigsawPiece", first);
        JsonObject state = new JsonObject();
        state.add("payKnowledgeItemType", it.get("payKnowledgeItemType"));
        state.addProperty("realAccuracy", 100 * atOnce / answers.split(",").length); // percent right at once
        o.add("payKnowledgeItemUserStateWritable", state);
        return o;
    }

    /** A new challenge of the day (quizId -1) stakes challengeCoins of the user's coins for its questions; with fewer coins, or for more questions of a quiz, none. */
    private JsonObject game(String account, long payKnowledgeId, String quizId) {
        Learner l = learner(account);
        JsonObject d = day(l, payKnowledgeId)[1], o = new JsonObject();
        int stake = data.get("challengeCoins").getAsInt();
        JsonArray list = new JsonArray();
        if ("-1".equals(quizId) && d.has("challenge") && addCoins.applyAsInt(account, 0) >= stake) {
            addCoins.applyAsInt(account, -stake);
            String id = Long.toHexString(random.nextLong());
            l.quizzes.put(id, payKnowledgeId);
            o.addProperty("quizId", id);
            list = questions(d.getAsJsonArray("challenge"));
        }
        o.add("questions", list);
        return o;
    }

    /** A challenge's answers ("qid:true,qid:false"), once: won when all its questions are right (twice the stake back), else the day's exercises to consolidate. */
    private JsonObject gameResult(String account, long payKnowledgeId, String quizId, String answers) {
        Learner l = learner(account);
        JsonObject[] cd = day(l, payKnowledgeId);
        if (!Long.valueOf(payKnowledgeId).equals(l.quizzes.remove(quizId))) throw new IllegalArgumentException("no quiz " + quizId);
        java.util.List<String> right = new java.util.ArrayList<>();
        for (String a : answers.split(",")) if (a.endsWith(":true")) right.add(a.substring(0, a.indexOf(':')));
        boolean won = true;
        for (JsonElement q : cd[1].getAsJsonArray("challenge")) won &= right.contains(q.getAsString());
        int coins = won ? 2 * data.get("challengeCoins").getAsInt() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("gameResult", won);
        o.addProperty("acquireGoldCoins", coins);
        o.addProperty("possessionGoldCoins", addCoins.applyAsInt(account, coins));
        o.addProperty("puzzlePiecesCount", pieces(l, cd[0]));
        o.addProperty("newPayJigsawPiece", false);
        JsonArray exercises = new JsonArray();
        for (JsonElement i : cd[1].getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject().deepCopy();
            item.add("payKnowledgeId", cd[1].get("payKnowledgeId"));
            if (!won && item.get("payKnowledgeItemType").getAsInt() == 2) exercises.add(item);
        }
        o.add("consolidateExercise", exercises);
        return o;
    }

    private static boolean has(Learner l, JsonObject course) {
        return course.get("payCourseType").getAsInt() == 2 ? l.state >= 2 : l.state == 3;
    }

    /** A video of a course the user has, watched: the first time earns its coins and a jigsaw piece. */
    private JsonObject watched(String account, long itemId) {
        Learner l = learner(account);
        for (JsonElement c : data.getAsJsonArray("payCourses")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("days")) {
                for (JsonElement i : d.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("payKnowledgeItemId").getAsLong() != itemId || !has(l, c.getAsJsonObject())) continue;
                    boolean first = l.watched.add(itemId);
                    JsonObject o = new JsonObject();
                    o.addProperty("acquireGoldCoins", first ? data.get("videoCoins").getAsInt() : 0);
                    addCoins.applyAsInt(account, o.get("acquireGoldCoins").getAsInt());
                    o.addProperty("newPayJigsawPiece", first);
                    return o;
                }
            }
        }
        throw new IllegalArgumentException("no video " + itemId + " for this user");
    }

    /** A course's jigsaws: piece i is collected when the user has more than i pieces; prizeState 1 not claimed, 2 claimed. */
    private JsonObject jigsaws(Learner l, long payCourseId) {
        JsonObject course = find("payCourses", "payCourseId", String.valueOf(payCourseId));
        int pieces = pieces(l, course);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jigsaws")) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            if (j.get("payCourseId").getAsLong() != payCourseId) continue;
            int size = j.get("width").getAsInt() * j.get("height").getAsInt();
            JsonArray piecesList = new JsonArray();
            for (int i = 0; i < size; i++) {
                JsonObject piece = new JsonObject();
                piece.addProperty("pieceOrder", i);
                piece.add("payJigsawId", j.get("payJigsawId"));
                piece.addProperty("payJigsawPieceId", j.get("payJigsawId").getAsLong() * 100 + i);
                piece.addProperty("resourceId", j.get("resourceId").getAsString() + "-" + i);
                piece.addProperty("darkResourceId", j.get("resourceId").getAsString() + "-dark-" + i);
                piece.addProperty("acquisition", i < pieces);
                piecesList.add(piece);
            }
            j.add("piecesList", piecesList);
            j.addProperty("acquisitionNumber", Math.min(pieces, size));
            j.addProperty("prizeState", l.prizeOrders.containsKey(j.get("payJigsawId").getAsLong()) ? 2 : 1);
            j.addProperty("publishState", 1);
            list.add(j);
        }
        JsonObject o = new JsonObject();
        o.add("payJigsawList", list);
        return o;
    }

    private JsonObject jigsaw(long id) {
        return find("jigsaws", "payJigsawId", String.valueOf(id));
    }

    /** A completed jigsaw's prize (productType 2) to the saved address, once: {productId: {orderId}}. */
    private JsonObject prizeOrder(String account, Learner l, Map<String, String> p) {
        long id = Long.parseLong(p.get("productId"));
        JsonObject j = jigsaw(id);
        JsonObject course = find("payCourses", "payCourseId", j.get("payCourseId").getAsString());
        boolean ok = "2".equals(p.get("productType")) && addresses.containsKey(account) && !l.prizeOrders.containsKey(id)
                && pieces(l, course) >= j.get("width").getAsInt() * j.get("height").getAsInt();
        JsonObject info = new JsonObject();
        if (ok) {
            Order o = newOrder(account, "prize", j, 1);
            o.paid = true; // a prize costs nothing
            l.prizeOrders.put(id, o.oid);
            info.addProperty("orderId", o.oid);
        } else {
            info.addProperty("orderId", 0);
        }
        return answer(String.valueOf(id), info);
    }

    /** The prize order of a jigsaw: {productId: {orderId, productName}}; status 1 waiting to be sent. */
    private JsonObject prizeOrders(Learner l, long id) {
        Long oid = l.prizeOrders.get(id);
        if (oid == null) return new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("orderId", oid);
        info.add("productName", jigsaw(id).get("productName"));
        return answer(String.valueOf(id), info);
    }

    private static String qrPng(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
