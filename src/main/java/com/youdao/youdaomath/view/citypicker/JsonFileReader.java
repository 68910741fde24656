/*
 * Reads a whole asset file into a String by copying the asset stream through a 1 KB buffer into an
 * in-memory byte stream, then decodes the bytes with the platform default charset.
 */
package com.youdao.youdaomath.view.citypicker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        AssetManager am ;
        InputStream is = null;
        try {
            am = context.getAssets();
            is = am.open(fileName);
            BufferedInputStream bi = new BufferedInputStream(is);
            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = bi.read(bytes)) != -1) {
                stream.write(bytes, 0, len);
            }
        } catch (IOException e) {
            // On an open or read failure the error is only printed, and whatever bytes were copied
            // are returned; if the open itself failed, that is an empty string.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stream.toString();
    }
}
