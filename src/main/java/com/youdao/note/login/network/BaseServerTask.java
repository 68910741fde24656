package com.youdao.note.login.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;

/**
 * One request to the account server: execute() sends it, and the answer comes back through
 * onSucceed or onFailed (on the main thread for the tasks that use YNoteHttpClient).
 */
public abstract class BaseServerTask<T> {

    public abstract void execute();

    protected abstract void onSucceed(T result);

    protected abstract void onFailed(Exception e);

    /**
     * The value of the cookie named name among the answer's Set-Cookie headers; null if none.
     */
    protected String getCookie(Response response, String name) {
        for (String header : response.headers("Set-Cookie")) {
            String pair = header.split(";", 2)[0];
            int index = pair.indexOf('=');
            if (index > 0 && pair.substring(0, index).trim().equals(name)) {
                return pair.substring(index + 1).trim();
            }
        }
        return null;
    }

    /**
     * The body, unzipped when the server sent it gzip-encoded (the tasks ask for gzip themselves,
     * so OkHttp leaves it zipped).
     */
    protected InputStream getResponseAsInputStream(Response response) throws IOException {
        InputStream in = response.body().byteStream();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in;
    }

    protected String getResponseAsString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
