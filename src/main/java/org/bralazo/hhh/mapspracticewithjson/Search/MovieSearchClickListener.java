/*
 * Starts the movie fragment's search when its search button is tapped; the listener holds only the
 * fragment it forwards to.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;

class MovieSearchClickListener implements View.OnClickListener {

    final MovieSearchFragment fragment;


    MovieSearchClickListener(MovieSearchFragment movieSearchFragment)
    {
        fragment = movieSearchFragment;
    }


    @Override
    public void onClick(View v)
    {
        fragment.search();
    }
}
