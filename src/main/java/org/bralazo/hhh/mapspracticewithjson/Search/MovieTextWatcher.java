/*
 * Starts a new MovieSearchTask on every edit of the movie search field, passing it the whole
 * current text.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.text.Editable;
import android.text.TextWatcher;

class MovieTextWatcher implements TextWatcher {

    final MovieSearchFragment fragment;

    MovieTextWatcher(MovieSearchFragment movieSearchFragment) {
        fragment = movieSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full text after the change, not only the inserted part: typing "c" after
        // "ab" starts a search for "abc".
        new MovieSearchTask(fragment).execute(new String[]{s.toString()});
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
