/*
 * Click handler for a front-page category. If the page was online when this listener was built and
 * movieJson contains "Id", it sets fromCache to 1, clears the five list arrays, runs
 * loadTrendingMovies and opens the list activity; otherwise it toasts a no-connection message.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class CategoryOneListener implements View.OnClickListener {
    final FrontPage frontPage;
    final Boolean netStatus;

    CategoryOneListener(FrontPage frontPage, Boolean netStatus) {
        this.frontPage = frontPage;
        this.netStatus = netStatus;
    }

    @Override
    public void onClick(View v) {
        if (!netStatus || !frontPage.movieJson.contains("Id")) {
            Toast.makeText(frontPage, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        frontPage.fromCache = 1;
        frontPage.titles = null;
        frontPage.posterPaths = null;
        frontPage.genres = null;
        frontPage.releaseDates = null;
        frontPage.ratings = null;
        frontPage.loadTrendingMovies();
        frontPage.openListActivity();
    }
}
