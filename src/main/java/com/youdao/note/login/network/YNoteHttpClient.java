/*
 * Wraps OkHttp so that each call's answer is read in full on OkHttp's worker thread and then
 * delivered on the main looper, with a Response whose body is already in memory. All instances use
 * one shared OkHttpClient. The cookie-jar constructor derives its client from the shared one with
 * newBuilder, so it shares the same connection pool and dispatcher.
 */
package com.youdao.note.login.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP client of the login code. execute() reads the whole answer off the main thread and
 * then calls the callback on the main thread, where the login screens handle it.
 */
public class YNoteHttpClient {
    /**
     * A single client for every instance, so tasks do not each create their own pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    final OkHttpClient mOkClient;

    public YNoteHttpClient() {
        mOkClient = CLIENT;
    }

    public YNoteHttpClient(CookieJar cookieJar) {
        mOkClient = CLIENT.newBuilder().cookieJar(cookieJar).build();
    }

    public void execute(Request request, final Callback callback) {
        // The handler is bound to the main looper whichever thread calls execute, so both callback
        // paths below post to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        mOkClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final Response buffered;
                // The body is read into bytes here, off the main thread, and try-with-resources
                // closes the original. The rebuilt Response holds those bytes, so the main-thread
                // callback reads it without network I/O.
                try (ResponseBody body = response.body()) {
                    buffered = response.newBuilder()
                            .body(ResponseBody.create(body.bytes(), body.contentType()))
                            .build();
                } catch (IOException e) {
                    // A failed read is reported like a transport failure, through this wrapper's
                    // own onFailure, so it is posted to the main thread as well.
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An IOException thrown by the caller's onResponse, for example while
                        // reading the body, becomes a call to that caller's onFailure on the same
                        // thread.
                        try {
                            callback.onResponse(call, buffered);
                        } catch (IOException e) {
                            callback.onFailure(call, e);
                        }
                    }
                });
            }
        });
    }
}
