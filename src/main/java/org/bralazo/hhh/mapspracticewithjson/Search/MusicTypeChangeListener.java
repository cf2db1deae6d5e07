/*
 * Maps the music radio group to the fragment's searchType, 2 for songs and 12 for singer, and
 * toasts the choice. Any other checked id leaves searchType unchanged. The new value takes effect
 * at the next search or fetch.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.widget.RadioGroup;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.R;

class MusicTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MusicSearchFragment fragment;


    MusicTypeChangeListener(MusicSearchFragment musicSearchFragment)
    {
        fragment = musicSearchFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.songs) {
            fragment.searchType = 2;
            Toast.makeText(fragment.getActivity(), "songs", Toast.LENGTH_SHORT).show();
        } else if (checkedId == R.id.singer) {
            fragment.searchType = 12;
            Toast.makeText(fragment.getActivity(), "singer", Toast.LENGTH_SHORT).show();
        }
    }
}
