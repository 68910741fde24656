/*
 * Checks the app's embedded download provider end to end under Robolectric. A local HTTP server
 * serves one path with a 200 body and another with a 404, and two requests are enqueued through
 * DownloadManager. DownloadService is then started once to process them. A receiver registered on
 * the context collects the id carried by each completion broadcast, and the test polls the main
 * looper until both have arrived. It then checks the written file, that no file exists for the
 * failed download, and the order and status of the rows a query returns.
 */
package com.youdao.youdaomath.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.youdao.youdaomath.providers.DownloadManager;
import com.youdao.youdaomath.providers.download.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The embedded download provider fetches a web package from a local server and reports completion. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Body served for /web.zip; the downloaded file is compared byte for byte against it.
     */
    private static final byte[] PACKAGE = "zip bytes".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so enqueue reads the real port back from
        // getAddress; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/web.zip", exchange -> {
            // The exact content length is sent so the client receives the full body with a
            // successful status.
            exchange.sendResponseHeaders(200, PACKAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PACKAGE);
            }
        });
        server.createContext("/missing.zip", exchange -> {
            // A length of -1 means no response body, so a download of this path ends with a 404
            // and no content.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, so each test starts with a fresh one.
        server.stop(0);
    }

    /**
     * Builds the absolute URL against the server's live port and targets dir/web.zip. The returned
     * id is the value that the completion broadcast and the query's _id column carry.
     */
    private long enqueue(DownloadManager manager, File dir, String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationFromBase(dir, "web.zip");
        request.setDescription("download webPackage");
        return manager.enqueue(request);
    }

    /**
     * Polls for up to ten seconds and idles the main looper on each pass so queued broadcasts
     * reach the receiver. On timeout it returns without failing, and the assertions then report
     * the shortfall.
     */
    private static void awaitBroadcasts(List<Long> ids, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (ids.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadsTheFileAndBroadcastsItsIdWhetherItSucceedsOrFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Long> completed = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // If a broadcast lacks the id extra, -1 is recorded, and the list comparison then
                // fails.
                completed.add(intent.getLongExtra("extra_download_id", -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);

        DownloadManager manager = new DownloadManager(context.getContentResolver(), context.getPackageName());
        File okDir = new File(context.getCacheDir(), "ok");
        File failDir = new File(context.getCacheDir(), "fail");
        long ok = enqueue(manager, okDir, "/web.zip");
        long fail = enqueue(manager, failDir, "/missing.zip");
        // One startCommand handles both pending requests; both rows already exist because they
        // were enqueued first.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        awaitBroadcasts(completed, 2);

        // Order matters here: the success must be reported before the failure, matching the
        // enqueue order.
        assertEquals(List.of(ok, fail), completed);
        assertArrayEquals(PACKAGE, Files.readAllBytes(new File(okDir, "web.zip").toPath()));
        // A 404 must leave no file behind in the fail directory.
        assertTrue(!new File(failDir, "web.zip").exists());
        // An empty Query matches every row; the failed row comes first and the successful one
        // second.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            // The caller takes the file name from the title of the most recently finished download.
            assertEquals(fail, cursor.getLong(cursor.getColumnIndex("_id")));
            assertEquals("web.zip", cursor.getString(cursor.getColumnIndex("title")));
            assertEquals(DownloadManager.STATUS_FAILED, cursor.getInt(cursor.getColumnIndex("status")));
            assertTrue(cursor.moveToNext());
            assertEquals(DownloadManager.STATUS_SUCCESSFUL, cursor.getInt(cursor.getColumnIndex("status")));
        }
    }
}
