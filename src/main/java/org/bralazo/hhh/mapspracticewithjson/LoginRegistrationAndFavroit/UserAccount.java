/*
 * Shows the signed-in user's name and email and a list of their favourites. loadFavourites clears
 * the list and starts UserDataLoader with the email. populateList builds the list from the static
 * arrays, which FavouriteClickListener also reads by position.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.UserAccountAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;

public class UserAccount extends AppCompatActivity {
    /**
     * Parallel arrays with one entry per favourite at the same index; they are static so
     * FavouriteClickListener can read them through the class.
     */
    public static String[] imagePaths, titles, descriptions, genres, releaseDates, ratings, ratingCounts,
            regions, runtimes, censorRatings, countries, movieIds, extractUrls;
    String email, encodedEmail;
    ProgressDialog progressDialog;
    JSONArray favoritesArray;

    public void populateList() {
        ListView listView = (ListView) findViewById(R.id.favlist);
        // The adapter gets five of the arrays plus the email. RemoveFavouriteTask reaches this
        // activity again through the adapter's context.
        listView.setAdapter(new UserAccountAdapter(this, titles, imagePaths, genres, releaseDates, ratings, email));
        listView.setOnItemClickListener(new FavouriteClickListener(this));
    }

    // The list is emptied first: UserDataLoader fills it again only when favourites are left.
    public void loadFavourites() {
        ((ListView) findViewById(R.id.favlist)).setAdapter(new ArrayAdapter<String>(this, R.layout.item));
        new UserDataLoader(this).execute(new String[]{email});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useraccount);
        email = getIntent().getStringExtra("email");
        ((TextView) findViewById(R.id.accountname)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.accountemail)).setText(email);
        // Created before loadFavourites runs, and dismissed in onDestroy so it does not outlive
        // the activity's window.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        loadFavourites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }
}
