// Stand-in for the OkHttp request builder (com.a.a.ac).
package com.a.a;

public class ac {
    private String url;

    public ac a(String url) {
        this.url = url;
        return this;
    }

    public aa a() {
        return new aa(url);
    }
}
