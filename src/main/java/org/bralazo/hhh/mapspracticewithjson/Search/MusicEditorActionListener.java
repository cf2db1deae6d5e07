/*
 * Runs the music search when the keyboard sends Enter, then toasts the typed text.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class MusicEditorActionListener implements TextView.OnEditorActionListener {

    final MusicSearchFragment fragment;


    MusicEditorActionListener(MusicSearchFragment musicSearchFragment)
    {
        fragment = musicSearchFragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
        // Only key events count, so editor actions that arrive with a null event are ignored.
        // Returning false leaves the event unconsumed, so the default handling still runs.
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {

            fragment.search();
            Toast.makeText(fragment.getActivity(), fragment.searchInput.getText().toString() + "", Toast.LENGTH_SHORT).show();

        }
        return false;
    }
}
