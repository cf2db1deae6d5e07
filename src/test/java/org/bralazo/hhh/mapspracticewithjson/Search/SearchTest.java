/*
 * Robolectric tests for the Search screen's three tabs: movies, music and person. Each test opens
 * the screen, taps a tab through tab(), types into that tab's autocomplete box and checks the
 * suggestions and result rows. The expected values are the answers fetched from the same URLs the
 * app is expected to request. Other tests check that searching still works after the activity is
 * recreated, and which toasts appear for empty text, for searches with no results and when there
 * is no network.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.StandInServer;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Taps the tab and returns the page it shows. */
    static View tab(Activity search, int i) {
        tabView(search, i).performClick();
        // This checks the pager index before the page is returned, so a tab that opens the wrong
        // page fails here and not in a later lookup.
        assertEquals(i, ((ViewPager) search.findViewById(R.id.viewPager)).getCurrentItem());
        return page(search, i);
    }

    /** Types the text and returns the suggestions it brings. */
    static List<String> suggest(AutoCompleteTextView box, String text) {
        // The old adapter is kept so that the wait below ends only once a different adapter object
        // has been set on the box. A screen that refilled the same adapter would never end this
        // wait.
        ListAdapter before = box.getAdapter();
        box.setText(text);
        waitFor(() -> box.getAdapter() != before);
        List<String> items = new ArrayList<>();
        // Items are cast to String, so the adapter is expected to hold plain strings.
        for (int i = 0; i < box.getAdapter().getCount(); i++) items.add((String) box.getAdapter().getItem(i));
        return items;
    }

    @Test
    public void moviesTabSuggestsTitlesSearchListsThemAndTheSpinnerListsAYear() throws Exception {
        Activity search = open("Search");
        View page = tab(search, 0);
        List<String> titles = values(get(API + "movie/title/?value=ar"), "OriginalTitle");
        assertEquals(titles, suggest(page.findViewById(R.id.autoCompleteTextView1movie), "ar"));
        page.findViewById(R.id.searchbtn).performClick();
        Activity result = follow();
        assertEquals("Search Result", text(result, R.id.toptext));
        assertEquals(titles, rows(result.findViewById(R.id.userlist), R.id.list_text));
        String first = new JSONArray(get(API + "movie/title/?value=")).getJSONObject(0).getString("ReleaseDate");
        int year = Integer.parseInt(first.substring(6));
        ((Spinner) page.findViewById(R.id.spinnerr)).setSelection(Calendar.getInstance().get(Calendar.YEAR) + 2 - year);
        // Choosing a year starts the next screen without a button tap, so the test waits until an
        // activity has been queued before following it.
        waitFor(() -> shadowOf(search.getApplication()).peekNextStartedActivity() != null);
        Activity movies = follow();
        assertEquals("Movies By Year", text(movies, R.id.toptext));
        assertEquals(values(get(API + "movie/year/" + year + "/"), "OriginalTitle"), rows(movies.findViewById(R.id.userlist), R.id.list_text));
    }

    @Test
    public void musicTabSuggestsSongVideosListsThemAndATapPlaysOne() throws Exception {
        View page = tab(open("Search"), 1);
        JSONArray items = new JSONObject(get("https://www.googleapis.com/youtube/v3/search?part=snippet&q=an%20songs&type=video&key=k"))
                .getJSONArray("items");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) titles.add(items.getJSONObject(i).getJSONObject("snippet").getString("title"));
        assertEquals(titles, suggest(page.findViewById(R.id.autoCompleteTextView1music), "an"));
        page.findViewById(R.id.searchbtn).performClick();
        ListView list = follow().findViewById(R.id.listsongs);
        assertEquals(titles, rows(list, R.id.list_text));
        // Row 1 is tapped, and the second item's video id and title are what must be played.
        plays(list, 1, items.getJSONObject(1).getJSONObject("id").getString("videoId"), titles.get(1));
    }

    @Test
    public void singerSearchListsSingersAndATapListsTheirSongs() throws Exception {
        View page = tab(open("Search"), 1);
        // The singer option is chosen before the text is set. No suggestion wait is needed because
        // only the search result is checked.
        page.findViewById(R.id.singer).performClick();
        ((TextView) page.findViewById(R.id.autoCompleteTextView1music)).setText("a");
        page.findViewById(R.id.searchbtn).performClick();
        ListView list = follow().findViewById(R.id.listcast);
        String singers = get(API + "singer/name/a/");
        assertEquals(values(singers, "Name"), rows(list, R.id.cast_name));
        // Tapping row 1 must list the songs of the second singer in the fetched list, looked up by
        // that singer's Id.
        list.performItemClick(null, 1, 1);
        assertEquals(values(get(API + "singer/" + values(singers, "Id").get(1) + "/songs/"), "Title"),
                rows(follow().findViewById(R.id.listsongs), R.id.list_text));
    }

    @Test
    public void personTabSuggestsNamesAndListsActorsOrDirectorsAndTheirMovies() throws Exception {
        View page = tab(open("Search"), 2);
        // Both roles run on the same page. The radio button is switched each time, so the
        // suggestions and the search follow the role that is currently selected.
        for (String role : new String[]{"actor", "director"}) {
            page.findViewById(role.equals("actor") ? R.id.actorr : R.id.directorr).performClick();
            String people = get(API + role + "/name/a/");
            List<String> names = values(people, "Name");
            assertEquals(names, suggest(page.findViewById(R.id.autoCompleteTextView1), "a"));
            page.findViewById(R.id.searchbtn).performClick();
            ListView list = follow().findViewById(R.id.listcast);
            assertEquals(names, rows(list, R.id.cast_name));
            list.performItemClick(null, 0, 0);
            Activity movies = follow();
            assertEquals(names.get(0), text(movies, R.id.toptext));
            // The movies of the person in the first row are expected in the order that the
            // rating-sorted request returns.
            assertEquals(values(get(API + role + "/" + values(people, "Id").get(0) + "/movies/?sortby=rating"), "OriginalTitle"),
                    rows(movies.findViewById(R.id.userlist), R.id.list_text));
        }
    }

    @Test
    public void recreatedSearchScreenStillSearches() {
        StandInServer.startOnce();
        // recreate() destroys and rebuilds the activity, so the tab page found here belongs to the
        // new instance.
        View page = tab(Robolectric.buildActivity(Search.class).setup().recreate().get(), 2);
        ((TextView) page.findViewById(R.id.autoCompleteTextView1)).setText("a");
        page.findViewById(R.id.searchbtn).performClick();
        Intent person = started();
        // No role button is tapped, so these extras are what the person tab sends with its default
        // choice after recreation.
        assertEquals("h2", person.getStringExtra("value"));
        assertEquals("a", person.getStringExtra("data"));
    }

    @Test
    public void searchesWithoutTextResultsOrNetworkOnlyToast() {
        Activity search = open("Search");
        View movies = tab(search, 0);
        // The movies box is still empty here, so only the empty-text toast may appear and no
        // screen may start.
        movies.findViewById(R.id.searchbtn).performClick();
        assertEquals("TextView can not be null", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // Each row holds a tab index, that tab's box and the toast expected when nothing is found.
        // The person tab's text has no final period.
        Object[][] cases = {{0, R.id.autoCompleteTextView1movie, "No movie found."},
                {1, R.id.autoCompleteTextView1music, "No data found."}, {2, R.id.autoCompleteTextView1, "No data found"}};
        for (Object[] c : cases) {
            View page = tab(search, (int) c[0]);
            ((TextView) page.findViewById((int) c[1])).setText("zzz");
            page.findViewById(R.id.searchbtn).performClick();
            // A search for "zzz" still opens the result screen. The toast comes once its empty
            // answer arrives, hence the wait.
            follow();
            waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Clearing the active network makes the connectivity check fail. The movies box still
        // holds "zzz" from the loop, so the network toast is shown instead of the empty-text one.
        shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        movies.findViewById(R.id.searchbtn).performClick();
        assertEquals("Please Check your internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
