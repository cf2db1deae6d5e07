/*
 * Shows the login layout and wires its login button to LoginClickListener, which runs the sign-in
 * and hands the outcome to LoginCallback.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.bralazo.hhh.mapspracticewithjson.R;

public class Login extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        findViewById(R.id.loginbtn).setOnClickListener(new LoginClickListener(this));
    }
}
