/*
 * Robolectric tests of the home screen. They check that the four movie feeds are fetched, shown
 * and cached, and that a same-day cache is reused. They cover the offline retry, the poster and
 * trailer taps, the see-all lists, the search box, and the drawer's share, rate and back-to-exit
 * handling. Tests launch the app through the Screens helpers and compare what is shown with what
 * the feed URLs return.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;
import org.bralazo.hhh.mapspracticewithjson.Other.ListClas;
import org.bralazo.hhh.mapspracticewithjson.Other.Video_view;
import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {
    /**
     * FEEDS, CACHE, ROWS and SEE_ALL are parallel: index i names a feed path, its MyData key, its
     * row and its see-all button. For example, index 1 is releasedthisweek, stored under "data",
     * shown in recyclerview2 and listed by seeAl.
     */
    static final String API = "http://api.cinemalytics.in/v2/movie/";
    static final String[] FEEDS = {"latest-trailers/", "releasedthisweek", "nextchange", "upcoming"};
    static final String[] CACHE = {"toptrending", "data", "datas", "upcomingdata"};
    static final int[] ROWS = {R.id.recyclerview, R.id.recyclerview2, R.id.recyclerview3, R.id.recyclerviewtop};
    static final int[] SEE_ALL = {R.id.seeAll, R.id.seeAl, R.id.seeAllupcomingbtn, R.id.seeAllupcomingbtntop};

    static List<String> titles(String json) throws Exception {
        // Returns the OriginalTitle of each object in a JSON array, in array order.
        return values(json, "OriginalTitle");
    }

    /**
     * Launches home and waits until the upcoming row, recyclerviewtop, shows at least one title.
     */
    static Activity loadedHome() {
        Activity home = start();
        waitFor(() -> !texts(home.findViewById(R.id.recyclerviewtop), R.id.list_text).isEmpty());
        return home;
    }

    static String key(JSONObject movie) throws Exception {
        // The greedy ".*v=" removes everything up to the last "v=", so a link ending "watch?v=abc"
        // yields "abc".
        return movie.getString("TrailerLink").replaceFirst(".*v=", "");
    }

    /**
     * Prefills MyData as an earlier run would have, with all four feeds stored under their CACHE
     * keys, and returns the stored texts. Every title gets a "Cached " prefix, so rows that show
     * it can only have come from the cache.
     */
    static String[] cache(int day) {
        SharedPreferences.Editor data = RuntimeEnvironment.getApplication().getSharedPreferences("MyData", 0).edit();
        String[] feeds = new String[4];
        for (int i = 0; i < 4; i++)
            data.putString(CACHE[i], feeds[i] = get(API + FEEDS[i]).replace("\"OriginalTitle\":\"", "\"OriginalTitle\":\"Cached "));
        // group is 0 while Calendar.HOUR, the 12-hour field, is below 6, and 1 otherwise. commit
        // writes synchronously, so the activity started next reads these values.
        data.putInt("today", day).putInt("group", Calendar.getInstance().get(Calendar.HOUR) < 6 ? 0 : 1).commit();
        return feeds;
    }

    @Test
    public void freshStartShowsTheFourFeedsAndCachesThem() throws Exception {
        // Each of the four rows must list exactly the titles of its feed, in feed order.
        Activity home = loadedHome();
        assertEquals(titles(get(API + "latest-trailers/")), texts(home.findViewById(R.id.recyclerview), R.id.list_text));
        assertEquals(titles(get(API + "releasedthisweek")), texts(home.findViewById(R.id.recyclerview2), R.id.list_text));
        assertEquals(titles(get(API + "nextchange")), texts(home.findViewById(R.id.recyclerview3), R.id.list_text));
        assertEquals(titles(get(API + "upcoming")), texts(home.findViewById(R.id.recyclerviewtop), R.id.list_text));
        waitFor(() -> ((ImageView) home.findViewById(R.id.thumbnail)).getDrawable() != null);
        SharedPreferences data = home.getSharedPreferences("MyData", 0);
        // The upcoming feed is stored under "upcomingdata" and compared title by title after
        // parsing.
        assertEquals(titles(get(API + "upcoming")), titles(data.getString("upcomingdata", "")));
        assertTrue(data.contains("today") && data.contains("group") && data.contains("toptrending"));
        // "aisa" is polled for instead of asserted at once, because it is only required to appear
        // once the looper has run further.
        waitFor(() -> data.contains("aisa"));
    }

    @Test
    public void aSlowPosterLeavesTheHomeScreenFree() throws Exception {
        FrontPage home = (FrontPage) loadedHome();
        // Port 0 picks a free port; the backlog of 1 is enough for the one poster request.
        ServerSocket poster = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // The try-with-resources closes the accepted socket and the server after the sleep,
            // ending the stalled connection. Errors are swallowed because the test only measures
            // the caller's time.
            try (ServerSocket server = poster; Socket s = server.accept()) {
                Thread.sleep(3000);
            } catch (Exception e) {
            }
        }).start();
        // Rewriting the poster prefix in trendingJson points every trending image at the silent
        // socket.
        home.trendingJson = home.trendingJson.replace("http://images.cinemalytics.in/posters/", "http://127.0.0.1:" + poster.getLocalPort() + "/");
        home.fromCache = 0;
        ((ImageView) home.findViewById(R.id.thumbnail)).setImageDrawable(null);
        long start = System.currentTimeMillis();
        home.loadTrendingMovies();
        assertTrue(System.currentTimeMillis() - start < 2000);
        // Lets the queued AsyncTasks finish before the test ends.
        settle();
    }

    @Test
    public void feedsAreReadWholeAndABadAddressFailsCleanly() throws Exception {
        FrontPage home = (FrontPage) loadedHome();
        // The first and third bodies contain line breaks and the second has none, so joining
        // without separators is visible: "[{\"a\":1},\n{" must come back as "[{\"a\":1},{".
        String[] feeds = {"[{\"a\":1},\n{\"a\":2},\n{\"a\":3}]", "[{\"b\":1}]", "[\n{\"c\":1}\n]"};
        // Binds to loopback on a free port; a backlog of 0 leaves the size to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (int i = 0; i < 3; i++) {
            byte[] body = feeds[i].getBytes();
            // body is captured separately on each pass, so each context serves its own feed, with
            // Content-Length set to the body's byte count.
            server.createContext("/" + i, exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            assertEquals(feeds[0].replace("\n", ""), new LoadMoviesTask(home).fetchData(base + 0, base + 1, base + 2));
            assertEquals(feeds[1], home.datasJson);
            assertEquals(feeds[2].replace("\n", ""), home.upcomingJson);
        } finally {
            server.stop(0);
        }
        // "feed" has no scheme, so opening it fails and the expected answer is "".
        assertEquals("", new LoadMoviesTask(home).fetchData("feed", "feed", "feed"));
    }

    @Test
    public void secondStartInTheSameDayAndGroupShowsTheCacheWithoutFetching() throws Exception {
        String[] feeds = cache(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        Activity home = start();
        // settle lets any queued AsyncTask run first, so a fetch that wrongly overwrote the rows
        // would show up here.
        settle();
        for (int i = 0; i < 4; i++) assertEquals(titles(feeds[i]), texts(home.findViewById(ROWS[i]), R.id.list_text));
    }

    @Test
    public void offlineWithAStaleCacheOffersARetryThatRestarts() {
        // DAY_OF_WEEK % 7 + 1 is tomorrow's day in 1..7, so the cache is stale; for example,
        // Saturday (7) gives Sunday (1).
        cache(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1);
        // With no active network, the stale cache cannot be refreshed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity home = start();
        // The stale cache must not be displayed, so each row stays empty.
        for (int row : ROWS) assertEquals(List.of(), texts(home.findViewById(row), R.id.list_text));
        assertTrue(ShadowToast.showedToast("No Internet Access"));
        View retry = home.findViewById(R.id.netcheck);
        assertTrue(retry.isShown());
        // The retry view must finish this home and start a new FrontPage.
        retry.performClick();
        assertTrue(home.isFinishing());
        assertEquals(FrontPage.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void rowMovieOpensItsDetailsAndThumbnailPlaysTodaysTrailer() throws Exception {
        Activity home = loadedHome();
        JSONArray trailers = new JSONArray(get(API + "latest-trailers/"));
        ((ViewGroup) home.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Intent details = started();
        assertEquals(MovieDetailsFrag.class.getName(), details.getComponent().getClassName());
        JSONObject movie = trailers.getJSONObject(1);
        // Read in pairs: an intent extra name followed by the feed key whose value it must carry.
        String[] keys = ("title OriginalTitle description Description imagepath PosterPath genre Genre ReleaseDate ReleaseDate"
                + " Rating Rating RatingCount RatingCount Region Region Runtime Runtime CensorRating CensorRating"
                + " Country Country Id Id").split(" ");
        for (int i = 0; i < keys.length; i += 2) assertEquals(movie.getString(keys[i + 1]), details.getStringExtra(keys[i]));
        assertEquals(key(movie), details.getStringExtra("extractURL"));

        home.findViewById(R.id.thumbnail).performClick();
        Intent trailer = started();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the trailer index is 0 to 6; on Wednesday (4)
        // it is entry 3.
        JSONObject today = trailers.getJSONObject(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        assertEquals(Video_view.class.getName(), trailer.getComponent().getClassName());
        assertEquals(key(today), trailer.getStringExtra("extract"));
        assertEquals(today.getString("OriginalTitle") + " Trailer", trailer.getStringExtra("title"));
    }

    @Test
    public void seeAllButtonsListTheirRowsMovies() throws Exception {
        Activity home = loadedHome();
        // Pairs of a bundle array name and the feed key it mirrors.
        String[] keys = "titlearray OriginalTitle poster_path PosterPath genre Genre ReleaseDate ReleaseDate Rating Rating".split(" ");
        for (int i = 0; i < 4; i++) {
            home.findViewById(SEE_ALL[i]).performClick();
            // started() takes each intent off the list, so each pass checks the intent its own
            // click produced.
            Intent list = started();
            assertEquals(ListClas.class.getName(), list.getComponent().getClassName());
            Bundle b = list.getBundleExtra("b");
            for (int k = 0; k < keys.length; k += 2)
                assertEquals(values(get(API + FEEDS[i]), keys[k + 1]), Arrays.asList(b.getStringArray(keys[k])));
        }
        // A second click produces a fresh intent, which is followed to check the list screen's
        // rows for releasedthisweek.
        home.findViewById(R.id.seeAl).performClick();
        assertEquals(titles(get(API + "releasedthisweek")), texts(follow().findViewById(R.id.listclaslist), R.id.list_text));
    }

    @Test
    public void searchSubmitOpensTopmoviesForTheTypedTitle() {
        Activity home = loadedHome();
        ((SearchView) home.findViewById(R.id.searchh)).setQuery("Paper Kites", true);
        Intent search = started();
        assertEquals(Topmovies.class.getName(), search.getComponent().getClassName());
        assertEquals("v4", search.getStringExtra("value"));
        assertEquals("Paper Kites", search.getStringExtra("search"));
    }

    @Test
    public void drawerSharesRatesAndBackClosesItThenExitsOnTheSecondPress() {
        Activity home = loadedHome();
        View hamburger = home.findViewById(R.id.hamburger), drawer = home.findViewById(R.id.navigation_view);
        drawer(home, home.getString(R.string.menu_share));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // EXTRA_INTENT is the wrapped share intent inside the chooser; its text is what gets
        // shared.
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        drawer(home, home.getString(R.string.menu_rate));
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), rate.getData());

        hamburger.performClick();
        slideDrawer(home);
        assertTrue(drawer.isShown());
        int toasts = ShadowToast.shownToastCount();
        home.onBackPressed();
        slideDrawer(home);
        assertFalse(drawer.isShown());
        // Closing the drawer must not count as the first exit press, so no toast is added.
        assertEquals(toasts, ShadowToast.shownToastCount());
        home.onBackPressed();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        // Idling 2 seconds lets the exit window lapse, so the next press warns again instead of
        // exiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        // Two warnings in all, one before and one after the window lapsed.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
