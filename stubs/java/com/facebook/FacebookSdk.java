// Stand-in for the Facebook SDK initialiser (com.facebook.FacebookSdk).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
