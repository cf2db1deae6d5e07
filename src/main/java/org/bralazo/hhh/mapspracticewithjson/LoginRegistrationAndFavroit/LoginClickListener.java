package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final Login login;

    LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        com.facebook.login.r.a().a(login, new LoginCallback(login));
    }
}
