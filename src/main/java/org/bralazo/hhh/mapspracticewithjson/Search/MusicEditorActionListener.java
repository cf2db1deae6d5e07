package org.bralazo.hhh.mapspracticewithjson.Search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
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
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {

            InputMethodManager in = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            fragment.search();
            Toast.makeText(fragment.getActivity(), fragment.searchInput.getText().toString() + "", Toast.LENGTH_SHORT).show();

        }
        return false;
    }
}
