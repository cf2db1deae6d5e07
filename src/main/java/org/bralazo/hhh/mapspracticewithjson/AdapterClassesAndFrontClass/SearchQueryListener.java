/*
 * Search-box listener for the front page. On submit, if the page was online when this listener was
 * built, it opens Topmovies with the typed text and then clears and collapses the box; offline, it
 * shows a toast.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final FrontPage frontPage;
    final Boolean netStatus;

    SearchQueryListener(FrontPage frontPage, Boolean netStatus) {
        this.frontPage = frontPage;
        this.netStatus = netStatus;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (netStatus) {
            Intent search = new Intent(frontPage, Topmovies.class);
            frontPage.query = "v4";
            search.putExtra("value", frontPage.query);
            // The text comes from searchView, not the query parameter, and must be read before
            // setQuery clears it below.
            search.putExtra("search", frontPage.searchView.getQuery().toString());
            frontPage.startActivity(search);
            frontPage.searchView.setQuery("", false);
            frontPage.searchView.setIconified(true);
        } else
            Toast.makeText(frontPage, "No Internet Connection", Toast.LENGTH_SHORT).show();


        // Returning false lets SearchView go on with its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }


}
