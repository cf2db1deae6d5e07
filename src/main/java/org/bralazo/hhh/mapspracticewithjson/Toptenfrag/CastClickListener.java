/*
 * Starts the Topmovies activity for a tapped cast row, passing that actor's id and name from the
 * static arrays that CastTask fills. With no network, only a toast appears.
 */
package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.bralazo.hhh.mapspracticewithjson.NavigationDrawerClasses.Topmovies;
import org.bralazo.hhh.mapspracticewithjson.Other.NetworkChecker;

class CastClickListener implements AdapterView.OnItemClickListener {
    final CastFrag fragment;

    CastClickListener(CastFrag fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        NetworkChecker nc = new NetworkChecker(fragment.getActivity());
        boolean connected = nc.isNetworkAvailable();
        if (connected) {
            Intent intent = new Intent(fragment.getContext(),
                    Topmovies.class);
            // tell Intent what data I want to pass
            fragment.apiVersion = "v3";
            // position lines up with these arrays because populateList builds the adapter from the
            // same names array.
            intent.putExtra("actorid", CastFrag.ids[position]);
            intent.putExtra("actorname", CastFrag.names[position]);

            // apiVersion was set to "v3" just above, so this extra is always "v3".
            intent.putExtra("value", fragment.apiVersion);

            fragment.startActivity(intent);
        } else
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
    }



}
