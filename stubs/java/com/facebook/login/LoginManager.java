// Stand-in for the Facebook SDK login manager (com.facebook.login.LoginManager): its logIn, the stand-in's own
// sign-in call, answers with the profile set in system properties.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public interface Callback {
        void onSuccess(String id, String name, String email);

        void onCancel();
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }

    public void logIn(Activity activity, final Callback callback) {
        final String id = System.getProperty("facebook.standin.id");
        final String name = System.getProperty("facebook.standin.name");
        final String email = System.getProperty("facebook.standin.email");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id != null && name != null && email != null) callback.onSuccess(id, name, email);
            else callback.onCancel();
        });
    }
}
