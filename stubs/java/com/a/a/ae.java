// Stand-in for the OkHttp response (com.a.a.ae): status and body.
package com.a.a;

public class ae {
    private final int code;
    private final ag body;

    ae(int code, ag body) {
        this.code = code;
        this.body = body;
    }

    public boolean d() {
        return code >= 200 && code < 300;
    }

    public ag h() {
        return body;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + "}";
    }
}
