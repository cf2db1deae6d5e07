/*
 * Remove-button handler for one row. It keeps the row index given at creation and, on click, asks
 * the adapter to remove the title at that index for the adapter's email.
 */
package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

import android.view.View;

class RemoveFavouriteListener implements View.OnClickListener {
    final UserAccountAdapter favouriteAdapter;
    final int listIndex;

    RemoveFavouriteListener(UserAccountAdapter favouriteAdapter, int i) {
        this.favouriteAdapter = favouriteAdapter;
        listIndex = i;
    }

    @Override
    public void onClick(View tv) {

        favouriteAdapter.removeFavourite(favouriteAdapter.email, favouriteAdapter.titles[listIndex]);
    }
}
