// Stand-in for the Facebook SDK login manager (com.facebook.login.r): answers with the profile set in system properties.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class r {
    private static final r instance = new r();

    public interface Callback {
        void onSuccess(String id, String name, String email);

        void onCancel();
    }

    public static r a() {
        return instance;
    }

    public void b() {
    }

    public void a(Activity activity, final Callback callback) {
        final String id = System.getProperty("facebook.standin.id");
        final String name = System.getProperty("facebook.standin.name");
        final String email = System.getProperty("facebook.standin.email");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id != null && name != null && email != null) callback.onSuccess(id, name, email);
            else callback.onCancel();
        });
    }
}
