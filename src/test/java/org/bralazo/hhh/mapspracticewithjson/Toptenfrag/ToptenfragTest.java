/*
 * Robolectric tests for the Top Ten screen. It has three tabs backed by fragments, and each
 * fragment's list is filled by a task that reads an analytics endpoint. The tests check rows,
 * reformatted release dates and taps against the fetched JSON. They also check that the lists
 * refill after recreation. They call each task's handleResult directly with an altered or empty
 * answer, and they tap the rows while offline.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToptenfragTest {
    static final String TOP = "https://api.cinemalytics.in/v2/analytics/";

    @Test
    public void topMoviesAndTopGrossedTabsListTheirMoviesAndATapOpensDetails() throws Exception {
        Activity top = open("Top Ten");
        ViewPager pager = top.findViewById(R.id.viewPager);
        assertEquals(Arrays.asList("Top Movies", "Top Grossed", "Cast"), texts(top.findViewById(R.id.tabLayout), View.NO_ID));
        // Only the first two tabs show movie lists with the same row layout. The cast tab is
        // checked in its own test.
        for (int tab = 0; tab < 2; tab++) {
            tabView(top, tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            String movies = get(TOP + (tab == 0 ? "TopMovies/" : "TopGrossedMovies/"));
            ListView list = top.findViewById(tab == 0 ? R.id.userlist1 : R.id.userlist2);
            assertEquals(values(movies, "OriginalTitle"), rows(list, R.id.list_text));
            List<String> dates = new ArrayList<>();
            for (String date : values(movies, "ReleaseDate"))
                dates.add(new SimpleDateFormat("dd-MMM-yy").format(new SimpleDateFormat("MM/dd/yyyy").parse(date)));
            assertEquals(dates, rows(list, R.id.listreleasedate));
            // The third row is tapped and compared with its own JSON object.
            opensDetails(list, 2, new JSONArray(movies).getJSONObject(2));
        }
    }

    @Test
    public void castTabListsActorsAndATapListsTheActorsMovies() throws Exception {
        Activity top = open("Top Ten");
        tabView(top, 2).performClick();
        String actors = get(TOP + "ActorsByHighestRating/");
        ListView list = top.findViewById(R.id.listcast);
        assertEquals(values(actors, "Name"), rows(list, R.id.cast_name));
        // Tapping row 1 must open the second actor's movies, titled with that actor's name.
        list.performItemClick(null, 1, 1);
        Activity movies = follow();
        JSONObject actor = new JSONArray(actors).getJSONObject(1);
        assertEquals(actor.getString("Name"), text(movies, R.id.toptext));
        assertEquals(values(get(API + "actor/" + actor.getString("Id") + "/movies/?sortby=rating"), "OriginalTitle"),
                rows(movies.findViewById(R.id.userlist), R.id.list_text));
    }

    static void filled(Activity top) {
        // Each list's adapter is set only once its tab's task has delivered, so this waits until
        // all three pages have loaded their data.
        for (int id : new int[]{R.id.userlist1, R.id.userlist2, R.id.listcast}) waitFor(() -> ((ListView) top.findViewById(id)).getAdapter() != null);
    }

    static <T> T page(Activity top, Class<T> type) {
        // This returns the first attached fragment of the given type. get() throws
        // NoSuchElementException when no such fragment is attached.
        return type.cast(((FragmentActivity) top).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void topTenStartsOpaqueAndRefillsItsListsWhenRecreated() {
        StandInServer.startOnce();
        ActivityController<Toptenfrag> screen = Robolectric.buildActivity(Toptenfrag.class).setup();
        // Alpha 255 means the tab bar's colour is fully opaque. The cast also requires the
        // background to be a ColorDrawable.
        assertEquals(255, Color.alpha(((ColorDrawable) screen.get().findViewById(R.id.tabLayout).getBackground()).getColor()));
        filled(screen.get());
        // The rebuilt activity has new fragments, so their tasks must fill all three lists again.
        filled(screen.recreate().get());
    }

    @Test
    public void tasksShowWhatTheyCanOfAnOddOrFailedAnswer() throws Exception {
        Activity top = open("Top Ten");
        filled(top);
        // Only the first ReleaseDate is replaced. "soon" cannot be parsed as MM/dd/yyyy, so that
        // row is expected to show the raw text.
        String odd = get(TOP + "TopMovies/").replaceFirst("\"ReleaseDate\":\"[^\"]*\"", "\"ReleaseDate\":\"soon\"");
        // handleResult is called directly on a new task for the attached fragment, so no request
        // is made.
        new TopMoviesTask(page(top, TopMoviesFrag.class)).handleResult(odd);
        assertEquals("soon", rows(top.findViewById(R.id.userlist1), R.id.listreleasedate).get(0));
        new TopGrossedTask(page(top, TopGrossedFrag.class)).handleResult(odd);
        assertEquals("soon", rows(top.findViewById(R.id.userlist2), R.id.listreleasedate).get(0));
        // An empty answer gives a toast whose text depends on the task: the movie tasks report no
        // movie and the cast task asks to try later.
        new TopMoviesTask(page(top, TopMoviesFrag.class)).handleResult("");
        assertEquals("No movie found.", ShadowToast.getTextOfLatestToast());
        new CastTask(page(top, CastFrag.class)).handleResult("");
        assertEquals("Please try later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTapsOnlyToast() {
        Activity top = open("Top Ten");
        ListView[] lists = {top.findViewById(R.id.userlist1), top.findViewById(R.id.userlist2), top.findViewById(R.id.listcast)};
        // Rows can be tapped only after every list has been filled.
        waitFor(() -> Arrays.stream(lists).allMatch(list -> list.getAdapter() != null));
        shadowOf((ConnectivityManager) top.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int shown = ShadowToast.shownToastCount();
        for (ListView list : lists) {
            list.performItemClick(null, 0, 0);
            // The count is incremented before the comparison, so each tap must add exactly one
            // toast.
            assertEquals(++shown, ShadowToast.shownToastCount());
            assertEquals("No Internet Access", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
    }
}
