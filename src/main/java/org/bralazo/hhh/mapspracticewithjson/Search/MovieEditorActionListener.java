/*
 * Runs the movie fragment's search when a key event carrying the Enter key code arrives from its
 * text field.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.KeyEvent;
import android.widget.TextView;

class MovieEditorActionListener implements TextView.OnEditorActionListener {

    final MovieSearchFragment fragment;

    MovieEditorActionListener(MovieSearchFragment movieSearchFragment) {
        fragment = movieSearchFragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
        // An action with no KeyEvent, such as a press of the soft keyboard's action button, is
        // ignored; returning false leaves the action unconsumed.
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            fragment.search();
        }
        return false;
    }
}
