/*
 * Click handler: if the page was online when this listener was built and movieJson contains "Id",
 * it clears the five list arrays, calls loadDatasMovies and opens the list activity, leaving
 * fromCache unchanged; otherwise it shows a toast.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.Toast;

class ThirdListListener implements View.OnClickListener {
    final FrontPage frontPage;
    final Boolean netStatus;

    ThirdListListener(FrontPage frontPage, Boolean netStatus) {
        this.frontPage = frontPage;
        this.netStatus = netStatus;
    }

    @Override
    public void onClick(View v) {
        if (!(netStatus && frontPage.movieJson.contains("Id"))) {
            Toast.makeText(frontPage, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        frontPage.titles = null;
        frontPage.posterPaths = null;
        frontPage.genres = null;
        frontPage.releaseDates = null;
        frontPage.ratings = null;
        frontPage.loadDatasMovies();
        frontPage.openListActivity();
    }
}
