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
}
