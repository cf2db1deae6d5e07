// Stand-in for the OkHttp call (com.a.a.i): runs the GET on HttpURLConnection.
package com.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class i {
    private final aa request;

    i(aa request) {
        this.request = request;
    }

    public ae a() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new ae(code, new ag(text));
        } finally {
            connection.disconnect();
        }
    }
}
