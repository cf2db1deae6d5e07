/*
 * Runs the person fragment's search when a key event carrying the Enter key code arrives from its
 * text field.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.KeyEvent;
import android.widget.TextView;

class PersonEditorActionListener implements TextView.OnEditorActionListener {

    final PersonSearchFragment fragment;

    PersonEditorActionListener(PersonSearchFragment personSearchFragment) {
        fragment = personSearchFragment;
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
