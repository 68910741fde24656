/*
 * The older version's paid parts, part of the backend stand-in: OldApi hands it the /yxt/api/...
 * (and /kwx/api/...) calls it does not answer itself. VIP products and WeChat orders (vip, wxPay,
 * user redeemVipCode), invitations (vip getInviteInfo), teaching kits and their orders (order
 * addOrder, getOrder) to the user's shipping address (user getAddress, saveAddress). Goods come from stubs/backend/old-pay.json;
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

import javax.imageio.ImageIO;

class OldPayApi {
    private static final int DAYS_PER_INVITE = 14;

    private final JsonObject data;
    private final ObjIntConsumer<String> addVipDays;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    private final Map<String, Integer> invites = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String signKey = Long.toHexString(new SecureRandom().nextLong());
    private long orderSeq = 5_000_000;

    /** addVipDays: adds days of VIP to an account. */
    OldPayApi(Path dataFile, ObjIntConsumer<String> addVipDays) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.addVipDays = addVipDays;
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
            default: return null;
        }
    }

    /** A test's payment notice: marks the order paid; a VIP order adds its days. */
    boolean markPaid(String orderId) {
        Order o = orderId.matches("\\d+") ? orders.get(Long.parseLong(orderId)) : null;
        if (o == null || o.paid) return false;
        o.paid = true;
        if (o.kind.equals("vip")) addVipDays.accept(o.account, o.product.get("days").getAsInt() * o.amount);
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
        if (account == null) throw new OldApi.NoLogin();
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
        JsonObject sale = o.product.get("app").isJsonObject() ? o.product.getAsJsonObject("app") : null;
        int up = sale == null ? o.product.get("price").getAsInt() : sale.get("v").getAsInt();
        j.addProperty("oid", o.oid);
        j.addProperty("uid", o.account);
        j.addProperty("status", o.paid ? 1 : 0);
        j.addProperty("pty", 0);
        j.addProperty("pid", o.product.get("taid").getAsLong());
        j.addProperty("up", up);
        j.addProperty("amount", o.amount);
        j.addProperty("money", up * o.amount);
        j.addProperty("crTime", o.created);
        j.addProperty("lsTime", sale == null ? 0 : sale.get("l").getAsLong());
        return j;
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
