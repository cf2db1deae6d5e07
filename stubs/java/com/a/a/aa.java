// Stand-in for the OkHttp request (com.a.a.aa): a GET of one URL.
package com.a.a;

public class aa {
    final String url;

    aa(String url) {
        this.url = url;
    }
}
