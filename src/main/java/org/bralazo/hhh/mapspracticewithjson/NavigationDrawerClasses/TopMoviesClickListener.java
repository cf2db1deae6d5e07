/*
 * On a tap, and only when the network is available, forwards every detail of the movie at that
 * position to MovieDetailsFrag as intent extras. The extras are keyed like the JSON fields,
 * followed by the stored user email and the placeholder string under "xyz". All thirteen Topmovies
 * arrays must be filled at least up to the tapped position, or the lookups fail.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;

class TopMoviesClickListener implements AdapterView.OnItemClickListener {
    final Topmovies activity;

    TopMoviesClickListener(Topmovies a)
    {
        activity=a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NetworkChecker checker =new NetworkChecker(activity.getApplicationContext());
        if (checker.isNetworkAvailable()){

            Intent intent = new Intent(activity, MovieDetailsFrag.class); //Passing data to detail frag
            // Every array is indexed by the same position because Topmovies keeps them parallel,
            // one movie per index.
            intent.putExtra("title",activity.titles[position]);
            intent.putExtra("description", activity.descriptions[position]);
            intent.putExtra("extractURL", activity.extractUrls[position]);
            intent.putExtra("imagepath", activity.imagePaths[position]);
            intent.putExtra("genre",activity.genres[position]);
            intent.putExtra("ReleaseDate",activity.releaseDates[position]);
            intent.putExtra("Rating",activity.ratings[position]);
            intent.putExtra("RatingCount",activity.ratingCounts[position]);
            intent.putExtra("Region",activity.regions[position]);
            intent.putExtra("Runtime",activity.runtimes[position]);
            intent.putExtra("CensorRating",activity.censorRatings[position]);
            intent.putExtra("Country",activity.countries[position]);
            intent.putExtra("Id",activity.movieIds[position]);
            // userEmail is static and set in Topmovies.onCreate from preferences, so it is "N/A"
            // when no email was saved.
            intent.putExtra("emailsp",Topmovies.userEmail);         //sending email to detail
            intent.putExtra("xyz",activity.extraPlaceholder);
            activity.startActivity(intent);

        }
        else {
            // Without a connection nothing is opened, because the detail screen would need to load
            // more data.
            Toast.makeText(activity.getApplicationContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }

    }
}
