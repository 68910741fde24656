package com.youdao.sharesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Image helpers for the share clients: the platforms take local PNG files.
 */
public class Util {

    /**
     * Writes the bitmap as name.png in the temp folder and returns its path; null when there is no
     * bitmap or it cannot be written.
     */
    public static String savePngAtTemp(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), name + ".png");
        return writePng(bitmap, file) ? file.getAbsolutePath() : null;
    }

    /**
     * Loads an image from an http(s) URL (on a thread of its own, which the caller waits for, as
     * the share clients call it on the main thread) or from a local path; null when it cannot be
     * had.
     */
    public static Bitmap getBitmap(Context context, String url) {
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url);
        }
        FutureTask<Bitmap> download = new FutureTask<>(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                try (InputStream in = response.body().byteStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
        });
        new Thread(download).start();
        try {
            return download.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * Draws the drawable resource into name.png in the cache folder; null when it cannot be
     * written.
     */
    public static File drawableToFile(Context context, int resId, String name) {
        Drawable drawable = context.getResources().getDrawable(resId, null);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 120;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 120;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), name + ".png");
        return writePng(bitmap, file) ? file : null;
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
