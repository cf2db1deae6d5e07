/*
 * Starts the person fragment's search when its search button is tapped; the listener only forwards
 * to the fragment.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;

class PersonSearchClickListener implements View.OnClickListener {

    final PersonSearchFragment fragment;



    PersonSearchClickListener(PersonSearchFragment personSearchFragment)
    {
        fragment = personSearchFragment;
    }


    @Override
    public void onClick(View view) {
        fragment.search();
    }
}
