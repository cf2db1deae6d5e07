/*
 * Routes a tap in the person search results according to Personsearch.searchType. "h1" opens the
 * singer's songs in Latestsongs with value "s2". "h2" and "h3" open Topmovies with the person's id
 * and name and value "v3" or "v5". It reads the static id and name arrays at the tapped position.
 * Without network it only shows a toast, and an unrecognised searchType does nothing.
 */
package org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;

class PersonSearchClickListener implements AdapterView.OnItemClickListener {
    final Personsearch activity;

    PersonSearchClickListener(Personsearch a)
    {
        activity=a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NetworkChecker checker =new NetworkChecker(activity.getApplicationContext());
        if (checker.isNetworkAvailable()){
            if(activity.searchType.equals("h1")){
            Intent intent =new Intent(activity.getApplicationContext(), Latestsongs.class);
            // Latestsongs builds its singer URL from this id when value is "s2".
            intent.putExtra("singerid", Personsearch.ids[i]);
            intent.putExtra("value","s2");
            activity.startActivity(intent);
        }
        else if(activity.searchType.equals("h2")){
            Intent intent =new Intent(activity.getApplicationContext(), Topmovies.class);
            intent.putExtra("actorid", Personsearch.ids[i]);
            intent.putExtra("actorname",Personsearch.names[i]);
            // Topmovies maps "v3" to the actor movie list and "v5" to the director one, both keyed
            // by "actorid".
            intent.putExtra("value","v3");
            activity.startActivity(intent);
        }
        else if(activity.searchType.equals("h3")){
            Intent intent =new Intent(activity.getApplicationContext(), Topmovies.class);
            intent.putExtra("actorid", Personsearch.ids[i]);
            intent.putExtra("actorname",Personsearch.names[i]);
            intent.putExtra("value","v5");
            activity.startActivity(intent);

        }

        }
        else {
            Toast.makeText(activity.getApplicationContext(), "No Internet Access", Toast.LENGTH_SHORT).show();
        }

    }
}
