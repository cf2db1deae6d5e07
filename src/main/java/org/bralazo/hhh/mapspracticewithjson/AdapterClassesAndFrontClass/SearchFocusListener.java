/*
 * When the search view loses focus, clears its text without submitting, collapses it back to its
 * icon and hides the search button; gaining focus changes nothing.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

class SearchFocusListener implements View.OnFocusChangeListener {
    final FrontPage frontPage;
    final ImageView searchButton;

    SearchFocusListener(FrontPage frontPage, ImageView searchButton) {
        this.frontPage = frontPage;
        this.searchButton = searchButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            frontPage.searchView.setQuery("", false);
            frontPage.searchView.setIconified(true);
            searchButton.setVisibility(View.GONE);
        }
    }
}
