/*
 * Receives the sign-in outcome. On success it saves the user's name, email and id to the MyData
 * preferences and replaces the login screen with a fresh FrontPage. On cancel it only shows a
 * toast.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.login.LoginManager;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.FrontPage;

class LoginCallback implements LoginManager.Callback {
    final Login login;

    LoginCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onSuccess(String id, String name, String email) {
        // This is the same MyData file that YoutubeVideoShow reads the accent colour from.
        SharedPreferences.Editor editor = login.getSharedPreferences("MyData", Context.MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("email", email);
        // FrontPage shows the profile picture of the id stored under "password".
        editor.putString("password", id);
        // commit writes synchronously, so the values are stored before FrontPage starts and reads
        // them.
        editor.commit();
        // A fresh task holding only the new FrontPage, as the logout restarts it.
        Intent intent = new Intent(login.getApplicationContext(), FrontPage.class);
        intent.putExtra("one", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        login.startActivity(intent);
        login.finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(login, "Login cancelled", Toast.LENGTH_SHORT).show();
    }
}
