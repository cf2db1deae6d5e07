// Stand-in for the OkHttp client (com.a.a.x): makes calls for requests.
package com.a.a;

public class x {
    public i a(aa request) {
        return new i(request);
    }
}
