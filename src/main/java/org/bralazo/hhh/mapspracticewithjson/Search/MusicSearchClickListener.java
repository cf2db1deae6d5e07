/*
 * Starts the music fragment's search when its search button is tapped; the listener only forwards
 * to the fragment.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;

class MusicSearchClickListener implements View.OnClickListener {

    final MusicSearchFragment fragment;


    MusicSearchClickListener(MusicSearchFragment musicSearchFragment)
    {
        fragment = musicSearchFragment;
    }


    @Override
    public void onClick(View v)
    {
        fragment.search();
    }
}
