/*
 * Starts a new PersonSearchTask on every edit of the person search field, passing it the whole
 * current text.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.text.Editable;
import android.text.TextWatcher;

class PersonTextWatcher implements TextWatcher {

    final PersonSearchFragment fragment;

    PersonTextWatcher(PersonSearchFragment personSearchFragment) {
        fragment = personSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full text after the change: typing "o" after "Ann" starts a search for
        // "Anno".
        new PersonSearchTask(fragment).execute(new String[]{s.toString()});
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
