/*
 * Opens the detail screen for a tapped favourite. It copies every field at that position from
 * UserAccount's static arrays into the extras that MovieDetailsFrag and AddFavouriteTask read.
 */
package org.bralazo.hhh.mapspracticewithjson.LoginRegistrationAndFavroit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.bralazo.hhh.mapspracticewithjson.DetailFrag.MovieDetailsFrag;

class FavouriteClickListener implements AdapterView.OnItemClickListener {
    final UserAccount account;

    FavouriteClickListener(UserAccount a) {
        account = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes all thirteen arrays alike, because they are parallel and the list shows
        // titles in array order.
        Intent intent = new Intent(account, MovieDetailsFrag.class);
        intent.putExtra("title", UserAccount.titles[position]);
        intent.putExtra("description", UserAccount.descriptions[position]);
        intent.putExtra("extractURL", UserAccount.extractUrls[position]);
        intent.putExtra("imagepath", UserAccount.imagePaths[position]);
        intent.putExtra("genre", UserAccount.genres[position]);
        intent.putExtra("ReleaseDate", UserAccount.releaseDates[position]);
        intent.putExtra("Rating", UserAccount.ratings[position]);
        intent.putExtra("RatingCount", UserAccount.ratingCounts[position]);
        intent.putExtra("Region", UserAccount.regions[position]);
        intent.putExtra("Runtime", UserAccount.runtimes[position]);
        intent.putExtra("CensorRating", UserAccount.censorRatings[position]);
        intent.putExtra("Country", UserAccount.countries[position]);
        intent.putExtra("Id", UserAccount.movieIds[position]);
        // emailsp carries the signed-in email, which AddFavouriteListener checks before adding.
        intent.putExtra("emailsp", account.email);
        account.startActivity(intent);
    }
}
