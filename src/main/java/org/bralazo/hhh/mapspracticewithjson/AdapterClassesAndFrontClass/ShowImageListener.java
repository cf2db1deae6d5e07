/*
 * On click, makes the search button given at construction visible; SearchFocusListener hides the
 * button it was given when focus leaves the search view.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;
import android.widget.ImageView;

class ShowImageListener implements View.OnClickListener {
    final FrontPage frontPage;
    final ImageView searchButton;

    ShowImageListener(FrontPage frontPage, ImageView searchButton) {
        this.frontPage = frontPage;
        this.searchButton = searchButton;
    }

    @Override
    public void onClick(View arg0) {
        searchButton.setVisibility(View.VISIBLE);
    }
}
