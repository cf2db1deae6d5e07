/*
 * Lays out listclas and binds its single ListView to a MovieListAdapter; nothing is fetched here.
 */
package org.bralazo.hhh.mapspracticewithjson.Other;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.MovieListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

/**
 * The see-all list: shows the five arrays of the "b" bundle that FrontPage.openListActivity sends.
 */
public class ListClas extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listclas);
        // Keys inside the bundle must match the ones FrontPage.openListActivity writes:
        // titlearray, poster_path, genre, ReleaseDate and Rating.
        Bundle b = getIntent().getBundleExtra("b");
        ListView listView = (ListView) findViewById(R.id.listclaslist);
        // The arrays go to the adapter in the order titles, posters, genres, dates, ratings.
        listView.setAdapter(new MovieListAdapter(this, b.getStringArray("titlearray"), b.getStringArray("poster_path"),
                b.getStringArray("genre"), b.getStringArray("ReleaseDate"), b.getStringArray("Rating")));
    }
}
