// Stand-in for the Facebook SDK initialiser (com.facebook.aa).
package com.facebook;

import android.content.Context;

public class aa {
    public static void a(Context context) {
    }
}
