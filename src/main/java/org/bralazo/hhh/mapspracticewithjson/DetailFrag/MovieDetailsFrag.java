/*
 * Fills the movie_detail screen from the launching intent. show copies one string extra into one
 * TextView, and Picasso loads the imagepath poster. The two buttons get listeners that read the
 * same intent later.
 */
package org.bralazo.hhh.mapspracticewithjson.DetailFrag;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.bralazo.hhh.mapspracticewithjson.R;

/**
 * Shows the movie sent in the extras, with buttons to play its trailer and to add it to the
 * signed-in user's favourites ("emailsp").
 */
public class MovieDetailsFrag extends AppCompatActivity {

    /**
     * The key must match the extra name the launcher used; FavouriteClickListener uses exactly
     * these keys.
     */
    void show(int id, String key) {
        ((TextView) findViewById(id)).setText(getIntent().getStringExtra(key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_detail);
        show(R.id.detailtitle, "title");
        show(R.id.detaildescription, "description");
        show(R.id.detailgenre, "genre");
        show(R.id.detailreleasedate, "ReleaseDate");
        show(R.id.detailrating, "Rating");
        show(R.id.detailratingcount, "RatingCount");
        show(R.id.detailregion, "Region");
        show(R.id.detailruntime, "Runtime");
        show(R.id.detailcensorrating, "CensorRating");
        show(R.id.detailcountry, "Country");
        Picasso.with(this).load(getIntent().getStringExtra("imagepath")).into((ImageView) findViewById(R.id.detailposter));
        // Both listeners keep this activity and read its intent only on click, so extras such as
        // extractURL and emailsp are read at that point.
        findViewById(R.id.trailerbtn).setOnClickListener(new PlayTrailerListener(this));
        findViewById(R.id.addfavbtn).setOnClickListener(new AddFavouriteListener(this));
    }
}
