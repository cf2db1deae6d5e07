/*
 * Builds one GET request carrying the email and the thirteen movie extras, runs it off the main
 * thread, and turns the backend's text reply into a toast. addFavourite returns the reply, or an
 * empty string on any IOException, and showAnswer matches words in it on the main thread.
 */
package org.bralazo.hhh.mapspracticewithjson.DetailFrag;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Sends the shown movie to the favourites backend for the email in params[0]; the extras' keys are
 * the backend's keys.
 */
class AddFavouriteTask extends AsyncTask {
    /**
     * Each key is both an intent extra name and a query parameter name. FavouriteClickListener
     * sets an extra for every one of them.
     */
    static final String[] KEYS = {"imagepath", "title", "genre", "ReleaseDate", "Rating", "RatingCount",
            "Region", "Runtime", "CensorRating", "Country", "Id", "description", "extractURL"};
    Response response = null;
    final MovieDetailsFrag activity;

    AddFavouriteTask(MovieDetailsFrag a) {
        activity = a;
    }

    protected String addFavourite(String... locs) {
        Intent intent = activity.getIntent();
        OkHttpClient okHttpClient = new OkHttpClient();
        String answer = "";
        try {
            StringBuilder url = new StringBuilder("http://movies-backend.example/addfav.php?email=" + URLEncoder.encode(locs[0], "utf-8"));
            for (String key : KEYS) {
                // Values are URL-encoded, so a title like Up & Away becomes Up+%26+Away and cannot
                // split the query.
                url.append("&" + key + "=" + URLEncoder.encode(intent.getStringExtra(key), "utf-8"));
            }
            Request request = new Request.Builder().url(url.toString()).build();
            response = okHttpClient.newCall(request).execute();
            // A non-success status closes the body and is thrown into the catch below, which
            // leaves answer empty.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            answer = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return answer;
    }

    protected void showAnswer(String answer) {
        // "added" is tested before "exists". An empty answer matches neither and gives the retry
        // toast.
        if (answer.contains("added")) {
            Toast.makeText(activity, "Added to your Favorite list", Toast.LENGTH_SHORT).show();
        } else if (answer.contains("exists")) {
            Toast.makeText(activity, "Already in your Favorite list", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return addFavourite((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showAnswer((String) result);
    }
}
