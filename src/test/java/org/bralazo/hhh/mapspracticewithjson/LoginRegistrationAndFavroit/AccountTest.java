/*
 * Robolectric tests of sign-in, sign-out and the favourites account screen. Login reads its
 * profile from system properties set from PROFILE, stores it in MyData and restarts home. Logout
 * resets MyData to "N/A". The account screen lists, opens and removes favourites stored at the
 * backend, and the tests check the backend's list against what is shown.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.FrontPage;
import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final String BACKEND = "http://movies-backend.example/";
    /**
     * Pairs of a property suffix and its value: the id becomes the stored password, and the name
     * and email appear in the drawer header.
     */
    static final String[] PROFILE = {"id", "4711", "name", "Asha Rao", "email", "asha@example.com"};
    /**
     * Home is restarted as a new task that clears the old one; tests mask the flags with this
     * value, so extra flags are allowed.
     */
    static final int RESTART = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @After
    public void clearProfile() {
        // Removing the properties after each test keeps a later test from logging in with this
        // profile.
        for (int i = 0; i < PROFILE.length; i += 2) System.clearProperty("facebook.standin." + PROFILE[i]);
    }

    static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyData", 0);
    }

    static Activity signedInHome(String email) {
        // commit writes synchronously, so the home started next already sees the profile.
        data().edit().putString("name", "Ravi").putString("email", email).putString("password", "42").commit();
        return start();
    }

    /**
     * Titles of the backend favourites for this email, in backend order; the answer "invalid"
     * gives an empty list.
     */
    static List<String> favourites(String email) throws Exception {
        // The email is URL-encoded, so "@" is sent as "%40".
        String answer = get(BACKEND + "datauser.php?email=" + URLEncoder.encode(email, "utf-8"));
        List<String> titles = new ArrayList<>();
        if (answer.equals("invalid")) return titles;
        JSONArray array = new JSONArray(answer);
        for (int i = 0; i < array.length(); i++) titles.add(array.getJSONObject(i).getString("title"));
        return titles;
    }

    /**
     * Taps a drawer item, checks that it starts Login with pass 0, launches Login and presses its
     * button. Idling the looper lets the login result be handled before the caller checks it.
     */
    static Activity login(Activity home, String item) {
        drawer(home, item);
        Intent intent = started();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("pass", -1));
        Activity login = launch(intent);
        login.findViewById(R.id.loginbtn).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    @Test
    public void loginShowsTheProfileOnTheRestartedHome() {
        // With the profile properties set, the login button completes a sign-in.
        for (int i = 0; i < PROFILE.length; i += 2) System.setProperty("facebook.standin." + PROFILE[i], PROFILE[i + 1]);
        Activity login = login(start(), "Login");
        assertTrue(login.isFinishing());
        assertEquals("4711", data().getString("password", null));
        Intent intent = started();
        // The restart carries extra "one" set to 1; the default of 0 would show it missing.
        assertEquals(1, intent.getIntExtra("one", 0));
        assertEquals(RESTART, intent.getFlags() & RESTART);
        Activity home = launch(intent);
        View nav = drawer(home, null);
        assertEquals("Asha Rao", ((TextView) nav.findViewById(R.id.namedrawer)).getText().toString());
        assertEquals("asha@example.com", ((TextView) nav.findViewById(R.id.emaildrawer)).getText().toString());
        assertNotNull(withText(nav, "Logout"));
        assertNull(withText(nav, "Login"));
    }

    @Test
    public void signedOutAccountOpensLoginWhereCancelStoresNothing() {
        Activity login = login(start(), "Account");
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(started());
        assertFalse(data().contains("name") || data().contains("email") || data().contains("password"));
    }

    @Test
    public void logoutClearsTheProfileAndRestartsHome() {
        drawer(signedInHome("ravi@example.com"), "Logout");
        // Logout writes "N/A" to all three keys instead of removing them.
        for (String key : new String[]{"name", "email", "password"}) assertEquals("N/A", data().getString(key, null));
        Intent intent = started();
        assertEquals(FrontPage.class.getName(), intent.getComponent().getClassName());
        assertEquals(RESTART, intent.getFlags() & RESTART);
        // Clearing the recorded toasts makes showedToast look only at the restarted home.
        ShadowToast.reset();
        View nav = drawer(launch(intent), null);
        assertTrue(ShadowToast.showedToast("Please Log-In"));
        assertNotNull(withText(nav, "Login"));
        assertNull(withText(nav, "Logout"));
    }

    @Test
    public void accountListsOpensAndRemovesFavourites() throws Exception {
        String email = "meera@example.com";
        // Pairs of a query parameter and the feed key it takes. Unlike the app's details intent,
        // extractURL here carries the full TrailerLink.
        String[] keys = {"imagepath", "PosterPath", "title", "OriginalTitle", "genre", "Genre", "ReleaseDate", "ReleaseDate",
                "Rating", "Rating", "RatingCount", "RatingCount", "Region", "Region", "Runtime", "Runtime", "CensorRating",
                "CensorRating", "Country", "Country", "Id", "Id", "description", "Description", "extractURL", "TrailerLink"};
        JSONArray movies = new JSONArray(get("http://api.cinemalytics.in/v2/movie/upcoming"));
        for (int m = 0; m < 2; m++) {
            JSONObject movie = movies.getJSONObject(m);
            StringBuilder url = new StringBuilder(BACKEND + "addfav.php?email=" + URLEncoder.encode(email, "utf-8"));
            for (int k = 0; k < keys.length; k += 2)
                url.append("&" + keys[k] + "=" + URLEncoder.encode(movie.getString(keys[k + 1]), "utf-8"));
            // The backend answers "added" for each stored movie.
            assertEquals("added", get(url.toString()));
        }
        List<String> titles = favourites(email);
        drawer(signedInHome(email), "Account");
        Intent intent = started();
        assertEquals(email, intent.getStringExtra("email"));
        Activity account = launch(intent);
        ListView list = account.findViewById(R.id.favlist);
        // Polled, because the list is filled after a background fetch.
        waitFor(() -> texts(list, R.id.list_text).equals(titles));

        shadowOf(list).performItemClick(0);
        Activity details = follow();
        assertTrue(details instanceof MovieDetailsFrag);
        assertEquals(titles.get(0), ((TextView) details.findViewById(R.id.detailtitle)).getText().toString());
        // The details opened from the account screen carry the signed-in email as "emailsp".
        assertEquals(email, details.getIntent().getStringExtra("emailsp"));

        ((ViewGroup) list.getChildAt(1)).findViewById(R.id.remove).performClick();
        // Removing row 1 must leave only the first title.
        waitFor(() -> texts(list, R.id.list_text).equals(titles.subList(0, 1)));
        assertEquals(titles.subList(0, 1), favourites(email));
    }

    @Test
    public void accountWithoutFavouritesSaysSo() {
        drawer(signedInHome("nobody@example.com"), "Account");
        Activity account = follow();
        waitFor(() -> ShadowToast.showedToast("Add Movies to your Favorite list. :)"));
        assertEquals(0, ((ListView) account.findViewById(R.id.favlist)).getAdapter().getCount());
    }
}
