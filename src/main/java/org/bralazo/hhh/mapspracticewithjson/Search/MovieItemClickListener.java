/*
 * Runs the movie fragment's search when the user picks an autocomplete suggestion, so the chosen
 * suggestion, already placed in the field, becomes the query.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;
import android.widget.AdapterView;

class MovieItemClickListener implements AdapterView.OnItemClickListener {

    final MovieSearchFragment fragment;

    MovieItemClickListener(MovieSearchFragment movieSearchFragment)
    {
        fragment = movieSearchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.search();
    }
}
