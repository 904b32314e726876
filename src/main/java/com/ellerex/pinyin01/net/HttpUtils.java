/*
 * Turns a service interface into a client through a dynamic proxy, so each call becomes one
 * blocking POST whose result type is the method's generic return type. post does not pass I/O or
 * JSON errors to the caller: it logs them and returns a failure DataResponse, so callers only
 * check success(). The server url is read from meta-data once and then cached.
 */
package com.ellerex.pinyin01.net;

import app.util.UiUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking API client: each method of a service interface POSTs its argument as JSON to the
 * server url (manifest meta-data SERVER_URL) plus the method's name, and returns the parsed
 * {@link DataResponse}. Call it off the main thread.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final Gson gson = new Gson();
    private String serverUrl;

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> post(method.getName(), args[0], method.getGenericReturnType()));
    }

    private Object post(String path, Object body, Type type) {
        try {
            // The method name is appended to the base url as it stands, so the configured url must
            // already end with the separator the server expects.
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                // For an HTTP error status, getInputStream throws IOException, which reaches the
                // catch below and ends in the failure response.
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    Object response = gson.fromJson(in, type);
                    // Gson returns null for an empty body; that case falls through to the failure
                    // result rather than returning null.
                    if (response != null) {
                        return response;
                    }
                }
            } finally {
                // Runs on success and on error, so the connection is released either way.
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // Every failure path, whether an exception or an empty body, ends here with code -1 and a
        // fixed network-error message.
        return DataResponse.failure("网络连接失败，请检查网络");
    }

    /**
     * Synchronized so that concurrent first calls from the network pool read the meta-data once
     * and all see the same cached url.
     */
    private synchronized String serverUrl() {
        if (serverUrl == null) {
            serverUrl = UiUtils.getMetaData("SERVER_URL");
        }
        return serverUrl;
    }
}
