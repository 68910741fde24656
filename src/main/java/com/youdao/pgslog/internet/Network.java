/*
 * Sends one BaseRequest as an HTTP POST with HttpURLConnection. The request's timeout is used for
 * both connect and read, a JSON content type is set, then the request's own headers, and its
 * parameters go out as a Gson-serialised body. The status, reason phrase and full body are copied
 * into an Apache BasicHttpResponse, so the connection can be closed before returning.
 */
package com.youdao.pgslog.internet;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Posts a request's parameters as JSON and hands back the status and body. Connection errors are
 * thrown to the caller.
 */
public class Network {
    private final Gson mGson = new Gson();

    public HttpResponse performRequest(BaseRequest request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getURL()).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(request.getTimeoutMs());
            conn.setReadTimeout(request.getTimeoutMs());
            conn.setDoOutput(true);
            // The request's headers are set after this one, so an entry of its own can replace the
            // content type.
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            // Gson turns the parameter map into JSON; a null map is written as the text null.
            out.write(mGson.toJson(request.getParams()).getBytes("UTF-8"));
            out.close();

            int code = conn.getResponseCode();
            // For status 400 and above the body is on the error stream, where getInputStream would
            // throw instead. getErrorStream can return null, for example when there is no body,
            // and the entity is then empty.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    body.write(buf, 0, len);
                }
                in.close();
            }
            // The response is built from in-memory bytes, so it stays readable after the
            // disconnect in the finally block.
            BasicHttpResponse response = new BasicHttpResponse(
                    new BasicStatusLine(HttpVersion.HTTP_1_1, code, conn.getResponseMessage()));
            response.setEntity(new ByteArrayEntity(body.toByteArray()));
            return response;
        } finally {
            // disconnect runs on every path, including a failed write or read; that exception then
            // reaches the caller.
            conn.disconnect();
        }
    }
}
