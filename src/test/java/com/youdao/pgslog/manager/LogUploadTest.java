/*
 * Runs the log tracker against an in-process HttpServer on a loopback port whose /log handler
 * records each request body and answers with the next queued status code, or 200 when none is
 * queued. setUp swaps Constant.LOG_SERVER_URL for that server, initialises the tracker and then
 * runs the main thread's idle handlers by hand so the tracker starts. The tests log events, poll
 * the database row counts written by the log thread, and advance the Robolectric clock so the
 * delayed upload comes due before reading the recorded body. tearDown quits the log thread, clears
 * the manager singleton and its config, and closes the database helper.
 */
package com.youdao.pgslog.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.MessageQueue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.youdao.pgslog.constant.Constant;
import com.youdao.pgslog.db.DBHelper;
import com.youdao.pgslog.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Events are stored, uploaded in one batch to the log server, and a failed batch is sent again; the
 * page path is sent once it has five pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    private HttpServer server;
    /**
     * Filled on server threads and polled with a timeout by the tests; a body is added only after
     * its reply is written.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    /**
     * Status codes to answer with, one per request in order; an empty queue means 200.
     */
    private final BlockingQueue<Integer> replies = new LinkedBlockingQueue<>();
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                body.write(buf, 0, len);
            }
            // Each request uses up one queued code, so a single queued 500 refuses only the first
            // batch.
            Integer code = replies.poll();
            byte[] reply = "{\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code == null ? 200 : code, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
            bodies.add(body.toString("UTF-8"));
        });
        server.start();
        // The URL is a static field, so its value is kept and restored in tearDown for later
        // tests.
        savedUrl = Constant.LOG_SERVER_URL;
        Constant.LOG_SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
        // The channel set here is the one the upload must carry in commonParams.
        YDLogTracker.initUnsafe(new LogConfig.Builder(RuntimeEnvironment.getApplication()).setChannel("test").build());
        runMainIdleHandlers();
    }

    /** The tracker starts once the main thread is idle; Robolectric's idle() runs no idle handlers. */
    @SuppressWarnings("unchecked")
    private static void runMainIdleHandlers() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // The idle handler list is private in MessageQueue, so it is read by reflection and copied
        // under the queue's lock; removing a handler then does not change the list being iterated.
        Field field = MessageQueue.class.getDeclaredField("mIdleHandlers");
        field.setAccessible(true);
        List<MessageQueue.IdleHandler> handlers;
        synchronized (queue) {
            handlers = new ArrayList<>((List<MessageQueue.IdleHandler>) field.get(queue));
        }
        for (MessageQueue.IdleHandler handler : handlers) {
            // A handler that returns false wants to run only once, so it is removed, as the looper
            // itself would do.
            if (!handler.queueIdle()) {
                queue.removeIdleHandler(handler);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        Constant.LOG_SERVER_URL = savedUrl;
        // The log thread and the instance are private, so reflection is used to quit the thread
        // and null the instance, so that the next test does not reuse this test's manager.
        Field thread = YDLogManager.class.getDeclaredField("mLogThread");
        thread.setAccessible(true);
        ((android.os.HandlerThread) thread.get(YDLogManager.getInstance())).quitSafely();
        shadowOf(Looper.getMainLooper()).idle();
        Field instance = YDLogManager.class.getDeclaredField("mYDLogManager");
        instance.setAccessible(true);
        instance.set(null, null);
        YDLogManager.mConfig = null;
        DBHelper.closeHelper();
    }

    /**
     * Counts rows through the same helper the library uses; the table name is joined into the SQL,
     * so only plain names such as log or failedLog fit.
     */
    private int storedRows(String table) {
        android.database.Cursor c = DBHelper.getInstance(RuntimeEnvironment.getApplication())
                .getReadableDatabase().rawQuery("select count(*) from " + table, null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    private void logTwoEventsAndWaitTillStored() throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("lesson", "3");
        YDLogTracker.onEvent("open_lesson", params);
        YDLogTracker.onEvent("close_lesson", params);
        // Storing happens on the log thread: this polls up to 100 times at 50 ms, about five
        // seconds, then asserts, so that a timeout fails with a clear count.
        for (int i = 0; i < 100 && storedRows("log") < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, storedRows("log"));
    }

    /** Advances the clock so the log thread's delayed work comes due. */
    private void passMinutes(int minutes) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
    }

    @Test
    public void storedEventsAreUploadedAsOneSignedBatch() throws Exception {
        logTwoEventsAndWaitTillStored();
        assertTrue("nothing is sent before the upload interval", bodies.isEmpty());

        // The interval is in milliseconds; integer division gives whole minutes, and one more
        // minute moves the clock past it, as in 90000 ms giving 1 + 1 = 2 minutes, past 1.5.
        passMinutes(Constant.LOG_UPLOAD_INTERVAL_GPRS / 60000 + 1);
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("the batch reached the log server", body);

        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("2", request.get("count").getAsString());
        assertEquals(Constant.CLIENT_ID, request.get("clientId").getAsString());
        // The sign is the MD5 of the client secret followed by the timestamp the request itself
        // carries, so it is recomputed from that field.
        assertEquals(Utils.stringToMD5(Constant.UPLOAD_CLIENT_SECRET + request.get("timestamp").getAsString()),
                request.get("sign").getAsString());
        assertEquals("test", request.getAsJsonObject("commonParams").get("channel").getAsString());
        JsonArray batch = request.getAsJsonArray("batchParams");
        assertEquals(2, batch.size());
        assertEquals("open_lesson", batch.get(0).getAsJsonObject().get("action").getAsString());
        assertEquals("3", batch.get(0).getAsJsonObject().get("lesson").getAsString());
        assertEquals("close_lesson", batch.get(1).getAsJsonObject().get("action").getAsString());
        // Once the server accepts the batch, the stored events are deleted.
        assertEquals(0, storedRows("log"));
    }

    @Test
    public void aRefusedBatchIsKeptAndSentAgainLater() throws Exception {
        // Only the first upload is refused; every later request gets the default 200.
        replies.add(500);
        logTwoEventsAndWaitTillStored();
        passMinutes(Constant.LOG_UPLOAD_INTERVAL_GPRS / 60000 + 1);
        String first = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull(first);
        // The refused batch is kept as a single failedLog row for its two events, which the log
        // thread writes some time after the reply.
        for (int i = 0; i < 100 && storedRows("failedLog") < 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, storedRows("failedLog"));

        // The same minute rounding as above, applied to the retry interval for failed batches.
        passMinutes(Constant.FAILED_LOG_UPLOAD_INTERVAL / 60000 + 1);
        String second = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("the failed batch was retried", second);
        JsonArray sent = JsonParser.parseString(first).getAsJsonObject().getAsJsonArray("batchParams");
        JsonArray resent = JsonParser.parseString(second).getAsJsonObject().getAsJsonArray("batchParams");
        assertEquals(2, resent.size());
        for (int i = 0; i < 2; i++) {
            // Each resent event matches the first attempt in action, lesson and op_time, so the
            // stored events go out again unchanged.
            for (String key : new String[]{"action", "lesson", "op_time"}) {
                assertEquals(sent.get(i).getAsJsonObject().get(key), resent.get(i).getAsJsonObject().get(key));
            }
        }
        // The failed row is removed once the retry is accepted.
        for (int i = 0; i < 100 && storedRows("failedLog") > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, storedRows("failedLog"));
    }

    @Test
    public void aPathOfFivePagesIsSentAsThePagePath() throws Exception {
        // Two different activity classes, so that the page names alternate along the path.
        android.app.Activity[] pages = {Robolectric.buildActivity(android.app.Activity.class).get(),
                Robolectric.buildActivity(android.app.ListActivity.class).get()};
        for (int i = 0; i < 5; i++) { // back and forth: each visit is a page of the path
            YDLogTracker.onResume(pages[i % 2]);
            YDLogTracker.onPause(pages[i % 2]);
        }
        // The clock is not advanced here: the fifth page alone must trigger the upload.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("the page path reached the log server", body);
        JsonArray path = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("batchParams")
                .get(0).getAsJsonObject().getAsJsonArray("pagePath");
        assertEquals(5, path.size());
        for (int i = 0; i < 5; i++) {
            // Ids run from 0 to 4 in visit order, and names alternate between the two classes'
            // simple names.
            assertEquals(i, path.get(i).getAsJsonObject().get("id").getAsInt());
            assertEquals(pages[i % 2].getClass().getSimpleName(), path.get(i).getAsJsonObject().get("pageName").getAsString());
        }
    }
}
