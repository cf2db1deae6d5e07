/*
 * Asks the favourites backend to delete one entry for a user, then reports the outcome and
 * rebuilds the list. onPreExecute shows the adapter's loading dialog and removeFavourite sends the
 * request off the main thread. handleResult then runs on the main thread: it dismisses the dialog,
 * shows a toast and calls loadFavourites on the activity that owns the adapter.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;

import org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit.UserAccount;

/**
 * Executed with {email, id}; the id is the favourite's title.
 */
public class RemoveFavouriteTask extends AsyncTask {
    final UserAccountAdapter adapter;

    public RemoveFavouriteTask(UserAccountAdapter a) {
        adapter = a;
    }

    protected String removeFavourite(String... params) {
        // Stays empty on an IOException or a non-success status, and handleResult reports both as
        // a failure.
        String answer = "";
        try {
            // Both values are URL-encoded, so an email such as a+b@host goes out as a%2Bb%40host.
            Response response = new OkHttpClient().newCall(new Request.Builder().url("http://movies-backend.example/removefav.php?email="
                    + URLEncoder.encode(params[0], "utf-8") + "&id=" + URLEncoder.encode(params[1], "utf-8")).build()).execute();
            if (response.isSuccessful()) answer = response.body().string();
            else response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return answer;
    }

    /**
     * The cast at the end needs adapter.context to be a UserAccount. That activity reloads its
     * favourites after every attempt, whether or not the removal worked.
     */
    protected void handleResult(String answer) {
        adapter.loadingDialog.dismiss();
        if (answer.contains("removed")) {
            Toast.makeText(adapter.context, "Removed from your Favorite list", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, "Please try again later", Toast.LENGTH_SHORT).show();
        }
        ((UserAccount) adapter.context).loadFavourites();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds only when execute is passed a String[], such as {email, id}.
        return removeFavourite((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        adapter.loadingDialog.show();
    }
}
