// Stand-in for the Picasso image loader (com.a.b.ak).
package com.a.b;

import android.content.Context;

public class ak {
    public static ak a(Context context) {
        return new ak();
    }

    public bd a(String url) {
        return new bd(url);
    }
}
