/*
 * Runs the person search when a suggestion is picked, after the field already holds the picked
 * name, so that name becomes the query.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.view.View;
import android.widget.AdapterView;

class PersonItemClickListener implements AdapterView.OnItemClickListener {

    final PersonSearchFragment fragment;


    PersonItemClickListener(PersonSearchFragment personSearchFragment)
    {
        fragment = personSearchFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.search();
    }
}
