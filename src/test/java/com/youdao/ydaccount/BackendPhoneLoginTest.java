/*
 * Runs the account library's phone-code login against a BackendServer on a loopback port, with
 * LoginConsts.baseUrl pointed at it. setUp and tearDown null the static singletons of the login
 * manager, the user manager and PhoneLogin by reflection, so each test builds new ones with its
 * own activity. Calls are asynchronous: a callback sets a field, and await pumps the main looper
 * until that is seen or five seconds pass. A successful login's cookies are then sent to the
 * backend's user/login with a direct OkHttp call.
 */
package com.youdao.ydaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.internet.LoginException;
import com.youdao.ydaccount.login.Params;
import com.youdao.ydaccount.login.PhoneLogin;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Phone-code login through the account library against the backend stand-in, whose account part
 * issues and checks the SMS code and hands out the cookies that the app backend's user/login takes.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendPhoneLoginTest {
    private static final String PHONE = "13800000003";
    private BackendServer backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Cleared before as well as after, so that state left by another test in the same JVM is
        // not picked up.
        resetSingletons();
        backend = new BackendServer().start();
        LoginConsts.baseUrl = "http://127.0.0.1:" + backend.port();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // baseUrl is static, so it is set back after the test.
        LoginConsts.baseUrl = "https://account.example";
        resetSingletons();
    }

    private static void resetSingletons() throws Exception {
        Object[][] fields = {{YDLoginManager.class, "sInstance"}, {YDUserManager.class, "sInstance"},
                {PhoneLogin.class, "sContext"}};
        for (Object[] f : fields) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A timeout does not fail here but simply returns; the caller's assertions then fail on
        // the unset result. The final idle runs main-looper work queued after the condition turned
        // true.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the success body or the error from the login listener; onSSOComplete has nothing to
     * record.
     */
    private static final class Result extends YDLoginManager.LoginListener<String> {
        String success;
        LoginException error;

        @Override
        public void onSuccess(String response) {
            success = response;
        }

        @Override
        public void onError(LoginException e) {
            error = e;
        }

        @Override
        public void onSSOComplete() {
        }
    }

    private Result login(final String code) throws InterruptedException {
        final Result result = new Result();
        YDLoginManager.getInstance(activity).login(activity, new Params() {
            @Override
            public YDLoginManager.LoginType getLoginType() {
                return YDLoginManager.LoginType.PHONE;
            }

            @Override
            public String getUserName() {
                return PHONE;
            }

            @Override
            public String getValidateCode() {
                return code;
            }
        }, result);
        // Waits for either outcome, so that both the wrong-code and the right-code calls return.
        await(() -> result.success != null || result.error != null);
        return result;
    }

    /** user/login of the app backend with the given account cookies; answers its err. */
    private String backendLogin(String cookies) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + "user/login")
                .header("Cookie", cookies).post(RequestBody.create(new byte[0], null)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the err field as text; an answer without err makes getString throw.
            return new JSONObject(response.body().string()).getString("err");
        }
    }

    @Test
    public void smsCodeFromTheServerLogsInToTheBackend() throws Exception {
        final boolean[] sent = {false};
        PhoneLogin.requestValidateCode(PHONE, new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI api, Object response, Object tag) {
                sent[0] = true;
            }

            @Override
            public void onError(URSAPI api, int type, int code, String msg, Object desc, Object tag) {
            }
        }, activity);
        await(() -> sent[0]);
        // The issued code is read straight from the server, since no SMS is sent.
        String code = backend.smsCodeFor(PHONE);
        assertNotNull(code);

        // Picks a six-digit code that differs from the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        Result wrong = login(code.equals("000000") ? "111111" : "000000");
        assertTrue(wrong.error.getErrorMessage().startsWith("413"));
        assertFalse(YDLoginManager.getInstance(activity).isLogin());

        Result right = login(code);
        assertNull(right.error);
        assertEquals(PHONE, new JSONObject(right.success).getJSONObject("data").getString("phone"));
        YDUserManager users = YDUserManager.getInstance(activity);
        assertTrue(YDLoginManager.getInstance(activity).isLogin());
        // A successful check uses up the code, so the server no longer holds one for the number.
        assertNull("the code is used up", backend.smsCodeFor(PHONE));

        // The cookies from the real login get err 0, while hand-made cookies naming the same
        // account get 1401.
        assertEquals("0", backendLogin(users.getCookieString()));
        assertEquals("1401", backendLogin("DICT_SESS=x; DICT_LOGIN=" + PHONE));
    }
}
