/*
 * RecyclerView row holder for a MovieAdapter that opens a movie's detail screen on tap. The
 * constructor registers the holder as the row's click listener and finds the title and icon views.
 * onClick checks connectivity through the host adapter's context. It then looks up the Movie at
 * the adapter position in the shared list and copies its fields into intent extras for
 * MovieDetailsFrag.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;
import org.bralazo.hhh.mapspracticewithjson.R;

class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MovieAdapter host;
    ArrayList movies = new ArrayList();
    TextView titleView;
    ImageView iconView;
    Context context;

    public MovieViewHolder(MovieAdapter host, View itemView, Context context, List movies) {
        super(itemView);
        this.host = host;
        this.context = context;
        // The list is kept by reference, so later changes to it are seen on click; it must really
        // be an ArrayList, or this cast throws.
        this.movies = (ArrayList) movies;
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.list_text);
        iconView = (ImageView) itemView.findViewById(R.id.list_icon);

    }

    @Override
    public void onClick(View view) {
        // Connectivity is checked on every tap, not once when the holder is created.
        Boolean netStatus = (new NetworkChecker(host.context)).isConnected();

        if (netStatus) {
            int movieIndex = getAdapterPosition();
            // The index from getAdapterPosition() must fall inside movies, or get throws.
            Movie movie = (Movie) movies.get(movieIndex);
            // The activity is started from the holder's own context, while the connectivity check
            // and the toast use host.context.
            Intent detailIntent = new Intent(context, MovieDetailsFrag.class);
            detailIntent.putExtra("title", movie.title);
            detailIntent.putExtra("description", movie.description);
            detailIntent.putExtra("extractURL", movie.trailerLink);
            detailIntent.putExtra("imagepath", movie.posterPath);
            detailIntent.putExtra("genre", movie.genres);
            detailIntent.putExtra("ReleaseDate", movie.releaseDate);
            detailIntent.putExtra("Rating", movie.ratings);
            detailIntent.putExtra("RatingCount", movie.ratingCounts);
            detailIntent.putExtra("Region", movie.region);
            detailIntent.putExtra("Runtime", movie.runtime);
            detailIntent.putExtra("CensorRating", movie.censorRating);
            detailIntent.putExtra("Country", movie.country);
            detailIntent.putExtra("Id", movie.id);
            detailIntent.putExtra("emailsp", movie.email);
            context.startActivity(detailIntent);
        } else {
            Toast.makeText(host.context, "Check Your Internect Connection", Toast.LENGTH_SHORT).show();
        }

    }
}
