/*
 * Searches music on every edit: each change replaces the fragment's searchTask with a new
 * MusicSearchTask, which is run on the field's whole current text.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.text.Editable;
import android.text.TextWatcher;

class MusicTextWatcher implements TextWatcher {

    final MusicSearchFragment fragment;

    MusicTextWatcher(MusicSearchFragment musicSearchFragment) {
        fragment = musicSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept in the fragment, so search() can cancel it.
        fragment.searchTask = new MusicSearchTask(fragment);
        // Each edit overwrites the field, so only the newest task is reachable from the fragment.
        fragment.searchTask.execute(new String[]{s.toString()});
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
