/*
 * Handles the add-to-favourites button. It refuses when no email is signed in and when the device
 * is offline; otherwise it starts AddFavouriteTask with that email.
 */
package org.bralazo.hhh.mapspracticewithjson.DetailFrag;

import android.view.View;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;

class AddFavouriteListener implements View.OnClickListener {
    final MovieDetailsFrag activity;

    AddFavouriteListener(MovieDetailsFrag a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // "N/A" is what the callers send while nobody is signed in.
        String email = activity.getIntent().getStringExtra("emailsp");
        if (email == null || email.equals("N/A")) {
            Toast.makeText(activity, "Please Log-In first", Toast.LENGTH_SHORT).show();
        } else if (new NetworkChecker(activity).isConnected()) {
            // The email goes in a String[] so the task's cast of its params succeeds.
            new AddFavouriteTask(activity).execute(new String[]{email});
        } else
            Toast.makeText(activity, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
