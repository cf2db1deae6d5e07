/*
 * Robolectric tests of the movie details screen reached from the home screen's upcoming row. They
 * check the shown fields and poster, the trailer button, and adding a favourite. The favourite
 * tests look at the backend list for the signed-in email, which must hold one entry after an add
 * and nothing when the add is refused.
 */
package org.bralazo.hhh.mapspracticewithjson.DetailFrag;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsFragTest {
    /**
     * Prefix of the backend favourites query; the email is appended.
     */
    static final String FAVOURITES = "http://movies-backend.example/datauser.php?email=";

    /**
     * The first upcoming movie is the one behind child 0 of recyclerviewtop, which details()
     * opens.
     */
    static JSONObject firstUpcoming() throws Exception {
        return new JSONArray(get("http://api.cinemalytics.in/v2/movie/upcoming")).getJSONObject(0);
    }

    /**
     * A non-null email is written with name and password to MyData before launch, so the app
     * starts signed in; null leaves the profile untouched. Then it opens home, waits for the
     * upcoming row, taps its first movie and launches the details screen that tap started.
     */
    static Activity details(String email) {
        if (email != null) RuntimeEnvironment.getApplication().getSharedPreferences("MyData", 0).edit()
                .putString("name", "Asha Rao").putString("email", email).putString("password", "4711").commit();
        Activity home = start();
        View row = home.findViewById(R.id.recyclerviewtop);
        waitFor(() -> !texts(row, R.id.list_text).isEmpty());
        ((ViewGroup) row).getChildAt(0).performClick();
        return follow();
    }

    @Test
    public void homeRowMovieShowsItsFields() throws Exception {
        Activity details = details(null);
        JSONObject movie = firstUpcoming();
        // views and keys are parallel: views[i] must show the value under keys[i]; for example,
        // detailruntime shows Runtime.
        int[] views = {R.id.detailtitle, R.id.detaildescription, R.id.detailgenre, R.id.detailreleasedate, R.id.detailrating,
                R.id.detailratingcount, R.id.detailregion, R.id.detailruntime, R.id.detailcensorrating, R.id.detailcountry};
        String[] keys = "OriginalTitle Description Genre ReleaseDate Rating RatingCount Region Runtime CensorRating Country".split(" ");
        for (int i = 0; i < views.length; i++)
            assertEquals(movie.getString(keys[i]), ((TextView) details.findViewById(views[i])).getText().toString());
        waitFor(() -> ((ImageView) details.findViewById(R.id.detailposter)).getDrawable() != null);
    }

    @Test
    public void trailerButtonPlaysTheEmbedPageUnderTheTitle() throws Exception {
        Activity details = details(null);
        JSONObject movie = firstUpcoming();
        details.findViewById(R.id.trailerbtn).performClick();
        Activity video = follow();
        // The expected URL is the embed prefix plus the part of TrailerLink after the last "v=".
        assertEquals("https://www.youtube.com/embed/" + movie.getString("TrailerLink").replaceFirst(".*v=", ""),
                shadowOf((WebView) video.findViewById(R.id.videoweb)).getLastLoadedUrl());
        assertEquals(movie.getString("OriginalTitle"), ((TextView) video.findViewById(R.id.videotitle)).getText().toString());
    }

    @Test
    public void signedInAddListsTheMovieOnceAtTheBackend() throws Exception {
        String email = "t-home.add@example.com";
        Activity details = details(email);
        View add = details.findViewById(R.id.addfavbtn);
        add.performClick();
        waitFor(() -> "Added to your Favorite list".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favourites = new JSONArray(get(FAVOURITES + email));
        assertEquals(1, favourites.length());
        JSONObject favourite = favourites.getJSONObject(0);
        assertEquals(firstUpcoming().getString("OriginalTitle"), favourite.getString("title"));
        for (Iterator<String> keys = favourite.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // The key is passed as the assertion message, so a failure names the field that
            // differs.
            assertEquals(key, details.getIntent().getStringExtra(key), favourite.getString(key));
        }
        add.performClick();
        waitFor(() -> "Already in your Favorite list".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addSignedOutOrOfflineToastsAndSendsNothing() {
        details(null).findViewById(R.id.addfavbtn).performClick();
        assertEquals("Please Log-In first", ShadowToast.getTextOfLatestToast());
        String email = "t-home.offline@example.com";
        Activity details = details(email);
        // Connectivity is cut after details load, so only the add itself runs offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        details.findViewById(R.id.addfavbtn).performClick();
        // settle runs any queued AsyncTask, so a request that was sent anyway would reach the
        // backend before the checks.
        settle();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // "N/A" is the value the profile keys hold after logout; the backend answers "invalid"
        // when it has no favourites for an address.
        assertEquals("invalid", get(FAVOURITES + "N/A"));
        assertEquals("invalid", get(FAVOURITES + email));
    }
}
