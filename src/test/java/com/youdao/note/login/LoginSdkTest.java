/*
 * Drives the login SDK end to end against an in-process HttpServer on a loopback port that plays
 * the account server. setUp makes a fresh 1024-bit RSA key pair for each test, starts the server
 * on a free port and points the SDK's configuration at that port. handle dispatches each request
 * by path and query, and uses the key pair both to publish the public key and to decrypt the token
 * header. Each test starts a call whose callback fills an AtomicReference, then await pumps the
 * Robolectric main looper until it is set. tearDown stops the server, destroys the SDK and drops
 * its configuration.
 */
package com.youdao.note.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.ConfigurationData;
import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.LoginRefreshResult;
import com.youdao.note.login.data.LoginResult;
import com.youdao.note.login.data.SsoLoginData;
import com.youdao.note.login.network.IAccountServerListener;
import com.youdao.note.login.network.IVCodeCallback;
import com.youdao.note.login.network.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * The login jobs against a small account server on 127.0.0.1: WeChat token login over plain http
 * with the RSA-encrypted token, a server error code reaching the listener, session refresh and
 * the captcha with its verify cookie.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {
    private HttpServer mServer;
    private KeyPair mKeyPair;
    /**
     * The K12_URS_VERIFY request header of each captcha request, in arrival order; its size also
     * numbers the verify cookie the server sets, so the first request receives verify-1 and the
     * second verify-2.
     */
    private final List<String> mVerifyHeaders = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With 1024 bits each RSA ciphertext block is 128 bytes, which decrypt relies on when it
        // slices the hex-decoded ciphertext.
        generator.initialize(1024);
        mKeyPair = generator.generateKeyPair();
        // Port 0 lets the system pick a free port, read back from getAddress when the SDK is
        // configured; a backlog of 0 means the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        // handle runs on pool threads rather than on the test thread, so the server can answer
        // while the test thread sleeps and idles the looper in await.
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
        // init takes the Robolectric application, and the returned SDK is then given this server's
        // port through config.
        LoginSdk.getInstance().init(RuntimeEnvironment.getApplication())
                .setConfigurationData(config(mServer.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        // The configuration is cleared as well as the SDK destroyed, so the next test's setUp
        // starts from its own host and port.
        LoginSdk.getInstance().destroy();
        LoginSdk.getInstance().setConfigurationData(null);
    }

    private static ConfigurationData config(int port) {
        ConfigurationData data = new ConfigurationData();
        // The host has no scheme, only loopback, port and a trailing slash; the server here speaks
        // plain http only.
        data.setHost("127.0.0.1:" + port + "/");
        data.setPackageVersionName("2.6.0");
        data.setDeviceId("device-1");
        data.setScreenResolution("1080*1920");
        return data;
    }

    // ---- the account server ----

    private void handle(HttpExchange exchange) throws IOException {
        // The path is matched as decoded, the raw query is split by parse, and the body is read in
        // full for every request, even by branches that ignore it.
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("/login/acc/rp")) {
                StringBuilder pc = new StringBuilder();
                // The public key's X.509 encoding goes out as lower-case hex, two digits per byte,
                // under pc, with pci as the key id that the login request must send back.
                for (byte b : mKeyPair.getPublic().getEncoded()) {
                    pc.append(String.format("%02x", b));
                }
                reply(exchange, 200, "{\"pc\":\"" + pc + "\",\"pci\":\"key-1\"}");
            } else if (path.equals("/login/acc/login") && "tpac".equals(query.get("tp"))) {
                // The lo header holds the hex RSA ciphertext of a pair string; once decrypted it
                // is parsed like a query, giving access_token and opid.
                Map<String, String> token = parse(decrypt(exchange.getRequestHeaders().getFirst("lo")));
                // Success needs all four: the echoed key id, account weixin, the exact token and
                // the open id the test sent; anything else is a 403 with ecode 2027, and a missing
                // access_token throws in equals and ends in the 500 below.
                if ("key-1".equals(query.get("pci")) && "weixin".equals(query.get("acc"))
                        && token.get("access_token").equals(WX_TOKEN) && "open-1".equals(token.get("opid"))) {
                    // This is the session cookie the test expects back from getSessionCookie and
                    // as the only entry of getCookies.
                    exchange.getResponseHeaders().add("Set-Cookie", "K12_SESS=session-0001; Path=/");
                    reply(exchange, 200, "{\"username\":\"kid\",\"userid\":\"u-1\",\"YNOTE-PC\":\"pc-0001\"}");
                } else {
                    reply(exchange, 403, "{\"ecode\":2027}");
                }
            } else if (path.equals("/login/acc/login") && "cellphone".equals(query.get("tp"))) {
                // Cellphone login always fails with ecode 2062; the error text echoes the
                // cellphoneToken field of the form body.
                reply(exchange, 403, "{\"ecode\":2062,\"error\":\"token " + parse(body).get("cellphoneToken") + "\"}");
            } else if (path.equals("/auth/cq.json")) {
                // A refresh counts as logged in only with the persist cookie from the token login
                // in the pc header and userid kid; only then is the new session cookie
                // session-0002 set.
                boolean login = "pc-0001".equals(exchange.getRequestHeaders().getFirst("pc"))
                        && "kid".equals(query.get("userid"));
                if (login) {
                    exchange.getResponseHeaders().add("Set-Cookie", "K12_SESS=session-0002; Path=/");
                }
                reply(exchange, 200, "{\"user\":{\"login\":" + login + "}}");
            } else if (path.equals("/login/acc/urs/verify/get")) {
                mVerifyHeaders.add(exchange.getRequestHeaders().getFirst("K12_URS_VERIFY"));
                exchange.getResponseHeaders().add("Set-Cookie", "K12_URS_VERIFY=verify-" + mVerifyHeaders.size() + "; Path=/");
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A blank 4x2 PNG, so the test can recognise the decoded bitmap by its width of 4.
                ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                // This branch writes the image without reply, so it closes the exchange itself to
                // end the response.
                exchange.close();
            } else {
                reply(exchange, 404, "{}");
            }
        } catch (Exception e) {
            // Any exception in a branch, such as a bad hex header or a failed decryption, turns
            // into a 500 with an empty JSON body.
            reply(exchange, 500, "{}");
        }
    }

    private String decrypt(String hex) throws Exception {
        // The hex text is turned back into bytes, each 128-byte block is decrypted on its own with
        // PKCS#1 padding, and the plaintexts are joined, matching a token that spans several
        // blocks.
        byte[] data = EncryptUtils.hexDecode(hex.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, mKeyPair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) {
            out.write(cipher.doFinal(data, i, 128));
        }
        return out.toString("UTF-8");
    }

    /**
     * Splits on '&' and then on the first '='; values are URL-decoded and keys are not. Null or
     * empty input gives an empty map, and a pair without '=' makes substring throw, since indexOf
     * returns -1.
     */
    private static Map<String, String> parse(String pairs) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (pairs != null && !pairs.isEmpty()) {
            for (String pair : pairs.split("&")) {
                int index = pair.indexOf('=');
                map.put(pair.substring(0, index), URLDecoder.decode(pair.substring(index + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the UTF-8 byte count, not the string length, so a fixed-length body is
        // sent; closing the stream in try-with-resources ends the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the main looper until the answer is there. */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // Gives up after 40 seconds of wall time; each round runs whatever is queued on the main
        // looper, then sleeps 20 ms so the server and SDK threads can move on.
        long end = System.currentTimeMillis() + 40_000;
        while (value.get() == null) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which also ends the loop.
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    // ---- the jobs ----

    /** Longer than one RSA block (117 bytes), so the encrypted token spans several blocks. */
    private static final String WX_TOKEN = "wx-token-" + "0123456789".repeat(14);

    @Test
    public void weChatTokenLogsInOverHttpWithEncryptedTokenAndKeepsTheSessionCookie() throws Exception {
        SsoLoginData data = new SsoLoginData(5);
        data.setAccessToken(WX_TOKEN);
        data.setOpenId("open-1");
        data.setRefreshToken("refresh-1");
        // Holds either the result or the exception, whichever callback fires; await only waits for
        // a non-null value, and its type is checked below.
        AtomicReference<Object> answer = new AtomicReference<>();
        // https is tried first; the local server speaks plain http, so the login falls back to
        // rp + the RSA-encrypted token over http.
        NetworkManager.getInstance().requestSsoAuth(data, false, true, new IAccountServerListener() {
            @Override
            public void onSucceed(AccountServerLoginResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(Exception e) {
                answer.set(e);
            }
        });
        // A failure is rethrown so that its own message and stack trace show in the test report
        // instead of a cast error.
        if (await(answer) instanceof Exception) {
            throw (Exception) answer.get();
        }
        AccountServerLoginResult result = (AccountServerLoginResult) answer.get();
        assertEquals("u-1", result.getUserId());
        assertEquals("session-0001", result.getSessionCookie());
        assertEquals("pc-0001", result.getPersistCookie());
        // The server sent exactly one Set-Cookie header, and its full text comes back unchanged.
        assertArrayEquals(new String[]{"K12_SESS=session-0001; Path=/"}, result.getCookies());
    }

    /**
     * Fails the test if a login succeeds and stores the error otherwise, so await can return it.
     */
    private static LoginResultListener failureInto(AtomicReference<LoginError> error) {
        return new LoginResultListener() {
            @Override
            public void onSucceed(LoginResult result) {
                fail("logged in");
            }

            @Override
            public void onFailed(LoginError e) {
                error.set(e);
            }
        };
    }

    @Test
    public void serverErrorCodeReachesTheListenerAsLoginError() throws Exception {
        AtomicReference<LoginError> error = new AtomicReference<>();
        LoginResultListener listener = failureInto(error);
        // registerListener returns the SDK, so the login call chains onto it.
        LoginSdk.getInstance().registerListener(listener).loginWithCellPhone("token-1", "app-1");
        // ecode 2062 is login error 4
        assertEquals(4, await(error).getCode());
        // Unregistered so that the listener does not stay on the SDK singleton for later tests.
        LoginSdk.getInstance().removeListener(listener);
    }

    @Test
    public void cellPhoneLoginThatCannotReachTheServerReachesTheListenerAsFailure() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so
        // requests to it cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only this test uses the closed port; tearDown clears the configuration afterwards.
        LoginSdk.getInstance().setConfigurationData(config(closedPort));
        AtomicReference<LoginError> error = new AtomicReference<>();
        LoginResultListener listener = failureInto(error);
        LoginSdk.getInstance().registerListener(listener).loginWithCellPhone("token-1", "app-1");
        // not a server error code: login error 0
        assertEquals(0, await(error).getCode());
        LoginSdk.getInstance().removeListener(listener);
    }

    @Test
    public void refreshSessionGivesNewSessionOrInvalidOrError() throws Exception {
        AtomicReference<LoginRefreshResult> result = new AtomicReference<>();
        // The right persist cookie and userid kid: the server sets session-0002, which comes back
        // as the refreshed session.
        LoginSdk.getInstance().refreshSession("kid", "pc-0001", "", result::set);
        LoginRefreshResult refreshed = await(result);
        assertEquals(LoginRefreshResult.CODE_SUCCEED, refreshed.getCode());
        assertEquals("session-0002", refreshed.getSession());

        // Reset, because await returns at once while the reference still holds the previous
        // answer.
        result.set(null);
        // A persist cookie the server does not know makes it answer login false, which is reported
        // as an invalid session.
        LoginSdk.getInstance().refreshSession("kid", "pc-old", "", result::set);
        assertEquals(LoginRefreshResult.CODE_INVALID_SESSION, await(result).getCode());

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // With nothing listening the refresh cannot reach the server, so the result is the
        // other-error code with no session.
        LoginSdk.getInstance().setConfigurationData(config(closedPort));
        result.set(null);
        LoginSdk.getInstance().refreshSession("kid", "pc-0001", "", result::set);
        LoginRefreshResult failed = await(result);
        assertEquals(LoginRefreshResult.CODE_ERROR_OTHER, failed.getCode());
        assertNull(failed.getSession());
    }

    @Test
    public void captchaComesWithAVerifyCookieThatTheNextRequestSends() throws Exception {
        AtomicReference<Bitmap> image = new AtomicReference<>();
        IVCodeCallback callback = new IVCodeCallback() {
            @Override
            public void onSucceed(Bitmap bitmap) {
                image.set(bitmap);
            }

            @Override
            public void onFailed() {
                fail("no captcha");
            }
        };
        // The first captcha request has no stored verify value; the server's cookie verify-1 must
        // then be saved in the default SharedPreferences under K12_URS_VERIFY.
        LoginSdk.getInstance().requestVCode(callback);
        assertEquals(4, await(image).getWidth());
        assertEquals("verify-1", PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("K12_URS_VERIFY", null));

        image.set(null);
        // The second request must send the stored value back as its K12_URS_VERIFY header, which
        // the server records at index 1.
        LoginSdk.getInstance().requestVCode(callback);
        await(image);
        assertEquals("verify-1", mVerifyHeaders.get(1));
        // The first request had nothing to send, so its header was absent or empty.
        assertTrue(mVerifyHeaders.get(0) == null || mVerifyHeaders.get(0).isEmpty());
    }
}
