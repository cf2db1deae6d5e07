/*
 * Click handler for the other front-page category. If the page was online when this listener was
 * built and upcomingJson contains "Id", it sets fromCache to 0, clears the five list arrays, runs
 * loadUpcomingMovies and opens the list activity; otherwise it toasts a no-connection message.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class CategoryZeroListener implements View.OnClickListener {
    final FrontPage frontPage;
    final Boolean netStatus;

    CategoryZeroListener(FrontPage frontPage, Boolean netStatus) {
        this.frontPage = frontPage;
        this.netStatus = netStatus;
    }

    @Override
    public void onClick(View v) {
        if (!netStatus || !frontPage.upcomingJson.contains("Id")) {
            Toast.makeText(frontPage, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        frontPage.fromCache = 0;
        frontPage.titles = null;
        frontPage.posterPaths = null;
        frontPage.genres = null;
        frontPage.releaseDates = null;
        frontPage.ratings = null;
        frontPage.loadUpcomingMovies();
        frontPage.openListActivity();
    }
}
