/*
 * Robolectric tests of the drawer's Recent, Latest Songs and About screens. Each one is opened
 * from a fresh home screen, and its list rows or text are compared with the matching feed.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;

import java.util.Calendar;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    @Test
    public void recentListsThisYearsMoviesAndATapOpensDetails() throws Exception {
        Activity recent = open("Recent");
        String movies = get(API + "movie/year/" + Calendar.getInstance().get(Calendar.YEAR) + "/");
        assertEquals("Recent Popular", text(recent, R.id.toptext));
        ListView list = recent.findViewById(R.id.userlist);
        assertEquals(values(movies, "OriginalTitle"), rows(list, R.id.list_text));
        opensDetails(list, 1, new JSONArray(movies).getJSONObject(1));
    }

    @Test
    public void latestSongsListsTheSongsAndATapPlaysOne() throws Exception {
        ListView list = open("Latest Songs").findViewById(R.id.listsongs);
        String songs = get(API + "song/latest-songs/");
        List<String> titles = values(songs, "Title");
        assertEquals(titles, rows(list, R.id.list_text));
        plays(list, 2, values(songs, "YouTubeVideoId").get(2), titles.get(2));
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        Activity about = open("About");
        assertTrue(about instanceof About);
        assertNotNull(withText(about.getWindow().getDecorView(), about.getString(R.string.app_name)));
    }
}
