/*
 * Loads a user's favourites from a backend on a worker thread, then fills the static movie-detail
 * arrays on UserAccount and asks it to show the list. AsyncTask calls onPreExecute first, which
 * shows the account's progress dialog. It then runs doInBackground, which fetches the JSON with
 * OkHttp. Last comes onPostExecute, which dismisses the dialog and parses the body. A failed
 * request yields an empty string rather than null, so the post step falls through to the "try
 * again" message.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserDataLoader extends AsyncTask {
    /**
     * Holds the last OkHttp response and is assigned only inside fetchUserData.
     */
    Response response = null;
   final UserAccount account;
    /**
     * The account supplies the progress dialog, the encoded-email field and populateList, and it
     * serves as the Toast context.
     */
    UserDataLoader(UserAccount a)
    {
        account=a;
    }

    protected String fetchUserData(String... locs) {

        // Only the first argument is read, so execute must be given the email as params[0].
        String emailAddress = locs[0];
        OkHttpClient okHttpClient = new OkHttpClient();

        try {
            account.encodedEmail = URLEncoder.encode(emailAddress, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Request request =new Request.Builder()
                .url("http://movies-backend.example/datauser.php?email=" + account.encodedEmail)
                .build();

        String favouritesJson = "" ;
        try {
            response = okHttpClient.newCall(request).execute();
            // Non-2xx responses close the body and throw, and the catch below turns that into an
            // empty result.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            favouritesJson= response.body().string();
        }
        catch (IOException e)
        {
            // Network failures are only logged, and the method still returns "".
            e.printStackTrace();
        }
        return favouritesJson;
    }




    protected void handleUserData(String data) {
        super.onPostExecute(data);
        // Dismissed before branching, so the dialog closes whatever the response was.
        account.progressDialog.dismiss();
        // Chooses the branch by substring: a body containing "imagepath" is parsed as the
        // favourites array, one containing "invalid" means the list is empty, and anything else,
        // including "", gets the retry toast.
        if(data.contains("imagepath")){
        try {
            account.favoritesArray = new JSONArray(data);
            // Every array gets the JSON length so index i refers to the same movie in all of them;
            // they are static, so every UserAccount sees the latest load.
            UserAccount.imagePaths=new String[account.favoritesArray.length()];
            UserAccount.titles=new String[account.favoritesArray.length()];
            UserAccount.descriptions=new String[account.favoritesArray.length()];
            UserAccount.genres=new String[account.favoritesArray.length()];
            UserAccount.releaseDates=new String[account.favoritesArray.length()];
            UserAccount.ratings=new String[account.favoritesArray.length()];
            UserAccount.ratingCounts=new String[account.favoritesArray.length()];
            UserAccount.regions=new String[account.favoritesArray.length()];
            UserAccount.runtimes=new String[account.favoritesArray.length()];
            UserAccount.censorRatings=new String[account.favoritesArray.length()];
            UserAccount.countries=new String[account.favoritesArray.length()];
            UserAccount.movieIds=new String[account.favoritesArray.length()];
            UserAccount.extractUrls=new String[account.favoritesArray.length()];

            // If an element lacks one of these keys, getString throws, the loop stops, and the
            // remaining slots stay null.
            for (int i=0;i<account.favoritesArray.length();i++){
                JSONObject object =  account.favoritesArray.getJSONObject(i);
                UserAccount.imagePaths[i]=object.getString("imagepath");
                UserAccount.titles[i]=object.getString("title");
                UserAccount.genres[i]=object.getString("genre");
                UserAccount.releaseDates[i]=object.getString("ReleaseDate");
                UserAccount.ratings[i]=object.getString("Rating");
                UserAccount.ratingCounts[i]=object.getString("RatingCount");
                UserAccount.regions[i]=object.getString("Region");
                UserAccount.runtimes[i]=object.getString("Runtime");
                UserAccount.censorRatings[i]=object.getString("CensorRating");
                UserAccount.countries[i]=object.getString("Country");
                UserAccount.movieIds[i]=object.getString("Id");
                UserAccount.descriptions[i]=object.getString("description");
                UserAccount.extractUrls[i]=object.getString("extractURL");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
          }
        else if (data.contains("invalid")) {
            Toast.makeText(account, "Add Movies to your Favorite list. :)", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(account, "Please try again later", Toast.LENGTH_SHORT).show();
        // Runs after the try, so the list is populated even when parsing stopped partway.
        if(data.contains("imagepath"))account.populateList();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask hands over the varargs as Object[], so execute must be called with a String[]
        // for this cast.
        return fetchUserData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUserData((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Guarded because the dialog is owned by the account and may not exist; dismissal happens
        // in handleUserData.
        if (account.progressDialog!=null) account.progressDialog.show();
    }
}
