/*
 * Maps the person radio group to the fragment's roleType, 0 for actor and 1 for director, and
 * toasts the choice. Any other checked id leaves roleType unchanged. search and the next fetch
 * read the new value.
 */
package org.bralazo.hhh.mapspracticewithjson.Search;

import android.widget.RadioGroup;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.R;

class PersonTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

   final  PersonSearchFragment fragment;

    PersonTypeChangeListener(PersonSearchFragment personSearchFragment)
    {
        fragment = personSearchFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.actorr)
        {
            fragment.roleType = 0;
            Toast.makeText(fragment.getActivity(), "actor", Toast.LENGTH_SHORT).show();
        } else if (checkedId == R.id.directorr)
        {
            fragment.roleType = 1;
            Toast.makeText(fragment.getActivity(), "director", Toast.LENGTH_SHORT).show();
        }
    }
}
