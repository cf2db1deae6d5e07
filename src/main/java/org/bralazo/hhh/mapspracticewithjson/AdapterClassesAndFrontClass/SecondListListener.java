/*
 * Click handler: if the page was online when this listener was built and trendingJson contains
 * "Id", it clears the five list arrays, runs loadReleasedMovies and opens the list activity.
 * Unlike the category listeners, it leaves fromCache as it was.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class SecondListListener implements View.OnClickListener {
    final FrontPage frontPage;
    final Boolean netStatus;

    SecondListListener(FrontPage frontPage, Boolean netStatus) {
        this.frontPage = frontPage;
        this.netStatus = netStatus;
    }

    @Override
    public void onClick(View v) {
        if (!(netStatus && frontPage.trendingJson.contains("Id"))) {
            Toast.makeText(frontPage, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        frontPage.titles = null;
        frontPage.posterPaths = null;
        frontPage.genres = null;
        frontPage.releaseDates = null;
        frontPage.ratings = null;
        frontPage.loadReleasedMovies();
        frontPage.openListActivity();
    }
}
