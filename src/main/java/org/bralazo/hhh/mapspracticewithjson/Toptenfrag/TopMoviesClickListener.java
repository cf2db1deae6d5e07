/*
 * Opens MovieDetailsFrag for a tapped row of the top-movies list and puts every field of that row
 * into intent extras. Each field is read at the same position from the parallel arrays
 * TopMoviesTask last filled. The positions agree because populateList builds the adapter from the
 * same titles array. If isNetworkAvailable() returns false, no activity starts and a short "No
 * Internet Access" toast shows instead.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;

class TopMoviesClickListener implements AdapterView.OnItemClickListener {
    final TopMoviesFrag fragment;

    TopMoviesClickListener(TopMoviesFrag fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        NetworkChecker nc = new NetworkChecker(fragment.getActivity());
        boolean connected = nc.isNetworkAvailable();
        if (connected) {
            Intent intent = new Intent(fragment.getContext(),
                    MovieDetailsFrag.class);
            // tell Intent what data I want to pass
            intent.putExtra("title", fragment.titles[position]);
            // If a failed parse stopped before this row, the values passed here are null.
            intent.putExtra("description", fragment.descriptions[position]);
            intent.putExtra("extractURL", fragment.trailerLinks[position]);
            intent.putExtra("imagepath", fragment.posterPaths[position]);
            intent.putExtra("genre", fragment.genres[position]);
            intent.putExtra("ReleaseDate", fragment.releaseDates[position]);
            intent.putExtra("Rating", fragment.ratings[position]);
            intent.putExtra("RatingCount", fragment.ratingCounts[position]);
            intent.putExtra("Region", fragment.regions[position]);
            intent.putExtra("Runtime", fragment.runtimes[position]);
            intent.putExtra("CensorRating", fragment.censorRatings[position]);
            intent.putExtra("Country", fragment.countries[position]);
            intent.putExtra("Id", fragment.ids[position]);
            // userEmail holds the "email" preference, or "N/A" when it is unset, and is read again
            // each time onCreateView runs. extraValue starts as "xyz".
            intent.putExtra("emailsp", fragment.userEmail);
            intent.putExtra("xyz", fragment.extraValue);

            fragment.startActivity(intent);
        } else
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
