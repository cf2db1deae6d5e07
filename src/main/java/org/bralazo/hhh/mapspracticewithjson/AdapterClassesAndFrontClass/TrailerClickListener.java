/*
 * Opens Video_view for a trailer, passing the page's trailerKey as "extract" and the title with "
 * Trailer" appended, so "Heat" becomes "Heat Trailer".
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.view.View;

import org.bralazo.hhh.mapspracticewithjson.Other.Video_view;

class TrailerClickListener implements View.OnClickListener {
    final FrontPage frontPage;
    final String movieTitle;

    TrailerClickListener(FrontPage frontPage, String movieTitle) {
        this.frontPage = frontPage;
        this.movieTitle = movieTitle;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(frontPage, Video_view.class);
        // trailerKey is read at click time, while the title was fixed when the listener was built.
        i.putExtra("extract", frontPage.trailerKey);
        i.putExtra("title", movieTitle + " Trailer");
        frontPage.startActivity(i);
    }
}
