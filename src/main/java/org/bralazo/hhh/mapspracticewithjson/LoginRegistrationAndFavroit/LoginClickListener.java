/*
 * Starts the sign-in flow on each click, with a new LoginCallback bound to this Login screen.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.view.View;

import com.facebook.login.LoginManager;

class LoginClickListener implements View.OnClickListener {
    final Login login;

    LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        LoginManager.getInstance().logIn(login, new LoginCallback(login));
    }
}
