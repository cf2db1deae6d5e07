/*
 * Runs the music search when a suggestion is picked, after the field already holds it, then toasts
 * the field's text. The toast appears even when search reports its own error.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MusicItemClickListener implements AdapterView.OnItemClickListener {

    final MusicSearchFragment fragment;

    MusicItemClickListener(MusicSearchFragment musicSearchFragment)
    {
        fragment = musicSearchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.search();
        Toast.makeText(fragment.getActivity(), fragment.searchInput.getText().toString() + "", Toast.LENGTH_SHORT).show();
    }
}
