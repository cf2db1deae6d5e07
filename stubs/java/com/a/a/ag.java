// Stand-in for the OkHttp response body (com.a.a.ag).
package com.a.a;

import java.io.IOException;

public class ag {
    private final String text;

    ag(String text) {
        this.text = text;
    }

    public String f() throws IOException {
        return text;
    }

    // The text is read whole when the call returns, so there is no connection left to release.
    public void close() throws IOException {
    }
}
