/*
 * The account-server part of the backend stand-in: BackendServer hands it every /account/ and /urs/
 * request, the calls of the account library (com.youdao.ydaccount, paths in LoginConsts) and of the
 * URS sign-in stand-in (com.netease.loginapi.URSdk). /urs/sms/acquire issues a code per phone number
 * and keeps it (only a test reads it, through BackendServer.smsCodeFor); /urs/sms/verify checks it
 * and hands out a URS token, which /account/sso (tp=urs-phone) trades for a login: DICT_SESS and
 * DICT_LOGIN as Set-Cookie, the persist cookie DICT-PC in the answer (a header for login tokens).
 * BackendServer's user/login takes the same cookies. Answers are {code, msg, data}: code 0 on
 * success, 2035 without a valid login or persist cookie, 2024 for a token it never issued (the
 * third-party sign-ins end here: their stand-ins never complete), 2036 for an unknown or expired
 * login token, 413 for a wrong or expired SMS code, 401 for a malformed phone number. A login token
 * not yet confirmed answers HTTP 500, on which the QR-code login keeps polling.
 * /urs/login checks a phone's password (set by a test through BackendServer.setPassword: the
 * account's own password page is not served) and hands out a URS token as the SMS check does.
 * WeChat login: /sns/oauth2/access_token trades a code that WeChat's app handed out (a test reads
 * one with BackendServer.weChatCode) for an access token and the WeChat user's open id; the older
 * login library's account server (/login/acc/) gives an RSA key (rp) and logs in with the token and
 * open id encrypted with it (tp=tpac, acc=weixin), answering K12_SESS and the persist cookie YNOTE-PC.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.crypto.Cipher;

class AccountServer {
    private static final long SMS_CODE_MS = 5 * 60 * 1000L;
    private static final long LOGIN_TOKEN_MS = 5 * 60 * 1000L;
    private static final String URS_PHONE = "urs-phone";

    private final Consumer<String> onCancel;
    private final List<User> users = new ArrayList<>();
    private final List<Login> logins = new ArrayList<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, UrsToken> ursTokens = new HashMap<>();
    private final Map<String, LoginToken> loginTokens = new HashMap<>();
    /** DICT_BIND cookie -> phone number waiting to be bound. */
    private final Map<String, String> bindCookies = new HashMap<>();
    /** WeChat login codes and access tokens -> WeChat open id. */
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    /** The RSA key of the older library's plain-http login, named by its pci. */
    private final KeyPair rsa;
    private final String pci;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private int userSeq = 20000;

    /** onCancel gets the userid of each deleted account. */
    AccountServer(Consumer<String> onCancel) {
        this.onCancel = onCancel;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            rsa = generator.generateKeyPair();
            pci = token();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class User {
        final String userid, yduserid;
        String phone, password, wxOpenId;

        User(String userid, String yduserid) {
            this.userid = userid;
            this.yduserid = yduserid;
        }
    }

    /** One signed-in client: its persist cookie buys new session and login cookies. */
    private static final class Login {
        final User user;
        final String from, persist;
        String session, login;

        Login(User user, String from, String persist) {
            this.user = user;
            this.from = from;
            this.persist = persist;
        }
    }

    private static final class SmsCode {
        final String code;
        final long until = System.currentTimeMillis() + SMS_CODE_MS;

        SmsCode(String code) {
            this.code = code;
        }
    }

    private static final class UrsToken {
        final String phone, id;

        UrsToken(String phone, String id) {
            this.phone = phone;
            this.id = id;
        }
    }

    /** A QR-code or share login token; a signed-in client confirms it for its user. */
    private static final class LoginToken {
        final long until = System.currentTimeMillis() + LOGIN_TOKEN_MS;
        Login confirmedBy;
    }

    /** The code last issued to the phone and not yet used, or null. */
    String smsCodeFor(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** The userid of the login named by the DICT_LOGIN (else DICT_SESS) cookie, or null. */
    String userOf(Map<String, String> cookies) {
        Login l = loginOf(cookies);
        return l == null ? null : l.user.userid;
    }

    /** The phone number of the login named by the cookies, or null. */
    String phoneOf(Map<String, String> cookies) {
        Login l = loginOf(cookies);
        return l == null ? null : l.user.phone;
    }

    void handle(HttpExchange ex, String call, Map<String, String> p, Map<String, String> cookies, String baseUrl)
            throws IOException {
        Login signedIn = loginOf(cookies);
        int status = 200;
        JsonObject body;
        switch (call) {
            case "POST /urs/sms/acquire": body = acquireSmsCode(p.get("mobile")); break;
            case "POST /urs/sms/verify": body = verifySmsCode(p.get("mobile"), p.get("code"), p.get("id")); break;
            case "POST /urs/login": body = passwordLogin(p.get("username"), p.get("password"), p.get("id")); break;
            case "GET /sns/oauth2/access_token": body = wxToken(p.get("code")); break;
            case "POST /login/acc/rp": body = rsaKey(); break;
            case "POST /login/acc/login": body = wxLogin(ex, p, ex.getRequestHeaders().getFirst("lo")); break;
            case "GET /account/sso": body = sso(ex, p); break;
            case "GET /account/cookie/refresh": body = refresh(ex, ex.getRequestHeaders().getFirst("DICT-PC")); break;
            case "GET /account/info": body = signedIn == null ? noLogin() : ok(info(signedIn)); break;
            case "GET /account/rp": body = rp(p.get("spm"), p.get("yduserid")); break;
            case "GET /account/bind/cookie": body = bindCookie(ex, p); break;
            case "POST /account/bind": body = bind(signedIn, cookies.get("DICT_BIND")); break;
            case "POST /account/cancel": body = cancel(signedIn); break;
            case "POST /account/token/qrcode": body = newLoginToken("true".equals(p.get("genUrl")), baseUrl); break;
            case "GET /account/token/new": body = newLoginToken(false, baseUrl); break;
            case "POST /account/token/confirm": body = confirm(signedIn, p.get("token")); break;
            case "POST /account/token/stat":
                LoginToken t = liveToken(p.get("token"));
                if (t != null && t.confirmedBy == null) {
                    status = 500;
                    body = answer(500, "等待确认");
                } else {
                    body = tokenLogin(ex, p.get("token"), t);
                }
                break;
            default:
                status = 404;
                body = answer(404, "not found: " + call);
        }
        send(ex, status, body);
    }

    // ---- URS: SMS codes and tokens ----

    private JsonObject acquireSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return answer(401, "401 手机号格式错误");
        smsCodes.put(phone, new SmsCode(String.format("%06d", random.nextInt(1000000))));
        return answer(0, null);
    }

    private JsonObject verifySmsCode(String phone, String code, String id) {
        SmsCode c = phone == null ? null : smsCodes.get(phone);
        if (c == null || c.until < System.currentTimeMillis() || !c.code.equals(code)) {
            return answer(413, "413 验证码错误或已过期");
        }
        smsCodes.remove(phone);
        return ursToken(phone, id);
    }

    private JsonObject passwordLogin(String phone, String password, String id) {
        User u = userByPhone(phone);
        if (u == null) return answer(420, "用户不存在");
        if (u.password == null || !u.password.equals(password)) return answer(460, "密码错误");
        return ursToken(phone, id);
    }

    void setPassword(String phone, String password) {
        User u = userByPhone(phone);
        (u == null ? newUser(phone) : u).password = password;
    }

    private JsonObject ursToken(String phone, String id) {
        String token = token();
        ursTokens.put(token, new UrsToken(phone, id == null ? "" : id));
        JsonObject o = answer(0, null);
        o.addProperty("token", token);
        return o;
    }

    /** The phone of a URS token issued for the given id, or null. */
    private String ursPhone(Map<String, String> p) {
        UrsToken t = URS_PHONE.equals(p.get("tp")) ? ursTokens.get(p.get("access_token")) : null;
        return t != null && t.id.equals(p.get("openid")) ? t.phone : null;
    }

    // ---- logins and cookies ----

    private JsonObject sso(HttpExchange ex, Map<String, String> p) {
        String phone = ursPhone(p);
        if (phone == null) return answer(2024, "登录凭证无效");
        User user = userByPhone(phone);
        boolean created = user == null;
        if (created) user = newUser(phone);
        Login l = newLogin(ex, user, URS_PHONE);
        JsonObject data = userJson(l);
        data.addProperty("DICT-PC", l.persist);
        data.addProperty("urs_phone_new", created);
        return ok(data);
    }

    private User newUser(String phone) {
        int seq = ++userSeq;
        User user = new User(URS_PHONE + "_" + seq, String.valueOf(seq));
        user.phone = phone;
        users.add(user);
        return user;
    }

    // ---- WeChat login (WeChat's token, the older login library's account server) ----

    /** A code WeChat's app hands to the app once its user agrees to log in. */
    String weChatCode(String openId) {
        String code = token();
        wxCodes.put(code, openId);
        return code;
    }

    private JsonObject wxToken(String code) {
        String openId = code == null ? null : wxCodes.remove(code);
        JsonObject o = new JsonObject();
        if (openId == null) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return o;
        }
        String token = token();
        wxTokens.put(token, openId);
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", token());
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", openId);
        return o;
    }

    private JsonObject rsaKey() {
        JsonObject o = new JsonObject();
        o.addProperty("pc", hex(rsa.getPublic().getEncoded()));
        o.addProperty("pci", pci);
        return o;
    }

    /** lo: hex of the RSA blocks of "access_token=..&opid=..&..."; the user of the WeChat open id logs in. */
    private JsonObject wxLogin(HttpExchange ex, Map<String, String> p, String lo) {
        Map<String, String> sent = new HashMap<>();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] data = new byte[lo.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(lo.substring(2 * i, 2 * i + 2), 16);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < data.length; i += 128) {
                text.append(new String(cipher.doFinal(data, i, Math.min(128, data.length - i)), StandardCharsets.UTF_8));
            }
            for (String pair : text.toString().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) sent.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            sent.clear();
        }
        String openId = wxTokens.get(sent.get("access_token"));
        if (!pci.equals(p.get("pci")) || !"weixin".equals(p.get("acc")) || openId == null || !openId.equals(sent.get("opid"))) {
            return answer(2024, "登录凭证无效");
        }
        User user = null;
        for (User u : users) {
            if (openId.equals(u.wxOpenId)) user = u;
        }
        if (user == null) {
            user = newUser(null);
            user.wxOpenId = openId;
        }
        Login l = new Login(user, "weixin", token());
        l.session = token();
        l.login = token();
        logins.add(l);
        ex.getResponseHeaders().add("Set-Cookie", "K12_SESS=" + l.session + "; Path=/; HttpOnly");
        JsonObject o = userJson(l);
        o.addProperty("username", user.userid);
        o.addProperty("YNOTE-PC", l.persist);
        return o;
    }

    private Login newLogin(HttpExchange ex, User user, String from) {
        Login l = new Login(user, from, token());
        logins.add(l);
        setCookies(ex, l);
        return l;
    }

    private void setCookies(HttpExchange ex, Login l) {
        l.session = token();
        l.login = token();
        ex.getResponseHeaders().add("Set-Cookie", "DICT_SESS=" + l.session + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "DICT_LOGIN=" + l.login + "; Path=/; HttpOnly");
    }

    private JsonObject refresh(HttpExchange ex, String persist) {
        for (Login l : logins) {
            if (l.persist.equals(persist)) {
                setCookies(ex, l);
                return ok(userJson(l));
            }
        }
        return noLogin();
    }

    private JsonObject info(Login l) {
        JsonObject o = userJson(l);
        o.addProperty("loginMethod", l.from);
        JsonArray bound = new JsonArray();
        if (l.user.phone != null) {
            JsonObject phone = new JsonObject();
            phone.addProperty("platform", URS_PHONE);
            phone.addProperty("username", l.user.phone);
            bound.add(phone);
        }
        o.add("thirdPartInfo", bound);
        return o;
    }

    /** A persist cookie for another product (spm) of the user. */
    private JsonObject rp(String spm, String yduserid) {
        for (User u : users) {
            if (u.yduserid.equals(yduserid)) {
                Login l = new Login(u, spm, token());
                l.session = token();
                l.login = token();
                logins.add(l);
                JsonObject data = new JsonObject();
                data.addProperty("DICT-PC", l.persist);
                data.addProperty("spm", spm);
                return ok(data);
            }
        }
        return noLogin();
    }

    // ---- binding and cancelling ----

    private JsonObject bindCookie(HttpExchange ex, Map<String, String> p) {
        String phone = ursPhone(p);
        if (phone == null) return answer(2024, "登录凭证无效");
        String cookie = token();
        bindCookies.put(cookie, phone);
        ex.getResponseHeaders().add("Set-Cookie", "DICT_BIND=" + cookie + "; Path=/; HttpOnly");
        return answer(0, null);
    }

    private JsonObject bind(Login signedIn, String bindCookie) {
        if (signedIn == null) return noLogin();
        String phone = bindCookie == null ? null : bindCookies.remove(bindCookie);
        if (phone == null) return answer(2014, "绑定凭证无效");
        User owner = userByPhone(phone);
        if (owner != null && owner != signedIn.user) return answer(2013, "该手机号已绑定其他账号");
        signedIn.user.phone = phone;
        return ok(info(signedIn));
    }

    private JsonObject cancel(Login signedIn) {
        if (signedIn == null) return noLogin();
        User user = signedIn.user;
        users.remove(user);
        logins.removeIf(l -> l.user == user);
        loginTokens.values().removeIf(t -> t.confirmedBy != null && t.confirmedBy.user == user);
        ursTokens.values().removeIf(t -> t.phone.equals(user.phone));
        onCancel.accept(user.userid);
        return answer(0, null);
    }

    // ---- login tokens (QR code, share login) ----

    private JsonObject newLoginToken(boolean genUrl, String baseUrl) {
        String token = token();
        loginTokens.put(token, new LoginToken());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("qrcode", token);
        data.addProperty("content", genUrl ? baseUrl + "account/token/confirm?token=" + token : "");
        return ok(data);
    }

    private LoginToken liveToken(String token) {
        LoginToken t = token == null ? null : loginTokens.get(token);
        if (t != null && t.until < System.currentTimeMillis()) {
            loginTokens.remove(token);
            return null;
        }
        return t;
    }

    private JsonObject confirm(Login signedIn, String token) {
        if (signedIn == null) return noLogin();
        LoginToken t = liveToken(token);
        if (t == null) return answer(2036, "二维码已失效");
        t.confirmedBy = signedIn;
        return answer(0, null);
    }

    /** Logs a new client in as the user who confirmed the token; the token is used up. */
    private JsonObject tokenLogin(HttpExchange ex, String token, LoginToken t) {
        if (t == null) return answer(2036, "二维码已失效");
        loginTokens.remove(token);
        Login l = newLogin(ex, t.confirmedBy.user, t.confirmedBy.from);
        ex.getResponseHeaders().add("DICT-PC", l.persist);
        return ok(userJson(l));
    }

    // ---- helpers ----

    private Login loginOf(Map<String, String> cookies) {
        for (Login l : logins) {
            if (l.login.equals(cookies.get(BackendServer.ACCOUNT_COOKIE))
                    || l.session.equals(cookies.get(BackendServer.ACCOUNT_SESSION_COOKIE))) return l;
        }
        return null;
    }

    private User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone != null && u.phone.equals(phone)) return u;
        }
        return null;
    }

    private JsonObject userJson(Login l) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", l.user.userid);
        o.addProperty("yduserid", l.user.yduserid);
        o.addProperty("from", l.from);
        o.addProperty("phone", l.user.phone);
        return o;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = answer(0, null);
        o.add("data", data);
        return o;
    }

    private static JsonObject noLogin() {
        return answer(2035, "登录已过期 请重新登录");
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
