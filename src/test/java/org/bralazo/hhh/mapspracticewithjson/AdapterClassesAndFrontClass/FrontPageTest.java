package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import static org.bralazo.hhh.mapspracticewithjson.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.R;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {
    static final String API = "http://api.cinemalytics.in/v2/movie/";

    static List<String> titles(String json) throws Exception {
        List<String> titles = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) titles.add(array.getJSONObject(i).getString("OriginalTitle"));
        return titles;
    }

    static Activity loadedHome() {
        Activity home = start();
        waitFor(() -> !texts(home.findViewById(R.id.recyclerviewtop), R.id.list_text).isEmpty());
        return home;
    }

    @Test
    public void freshStartShowsTheFourFeedsAndCachesThem() throws Exception {
        Activity home = loadedHome();
        assertEquals(titles(get(API + "latest-trailers/")), texts(home.findViewById(R.id.recyclerview), R.id.list_text));
        assertEquals(titles(get(API + "releasedthisweek")), texts(home.findViewById(R.id.recyclerview2), R.id.list_text));
        assertEquals(titles(get(API + "nextchange")), texts(home.findViewById(R.id.recyclerview3), R.id.list_text));
        assertEquals(titles(get(API + "upcoming")), texts(home.findViewById(R.id.recyclerviewtop), R.id.list_text));
        waitFor(() -> ((ImageView) home.findViewById(R.id.thumbnail)).getDrawable() != null);
        SharedPreferences data = home.getSharedPreferences("MyData", 0);
        assertEquals(titles(get(API + "upcoming")), titles(data.getString("upcomingdata", "")));
        assertTrue(data.contains("today") && data.contains("group") && data.contains("toptrending"));
    }
}
