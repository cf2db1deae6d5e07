package org.bralazo.hhh.mapspracticewithjson.Toptenfrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass.CastListAdapter;
import org.bralazo.hhh.mapspracticewithjson.R;

public class CastFrag extends Fragment {
    /**
     * Static, so all CastFrag instances share one set of rows. CastTask writes them, and
     * CastClickListener reads ids and names by position.
     */
    public static String names[];
    public static String ratings[];
    public static String profilePaths[];
    public static String ids[];
    String apiVersion;
    TextView loadingView;
     boolean isConnected = true;
     boolean isDataReady = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag4, container, false);
        // Fetches on every creation, a restored one too, as the list is not kept in the state.
        StringBuilder urlString = new StringBuilder();

         urlString.append("https://api.cinemalytics.in/v2/analytics/ActorsByHighestRating/?auth_token=YOUR_ACTORS_AUTH_TOKEN");

        // we made a separete class for connecting HTTP
        CastTask myRequest = new CastTask(this);
        myRequest.execute(urlString.toString());

        loadingView = (TextView) v.findViewById(R.id.loading4);

        return v;
    }


    public void populateList() {

        ListView list = (ListView) getActivity().findViewById(R.id.listcast);
        CastListAdapter thelist = new CastListAdapter(CastFrag.this, names, ratings, profilePaths);
        list.setAdapter(thelist);

        // Adding Listener on Item of ListView for redirection on Another Activity

        list.setOnItemClickListener(new CastClickListener(this));

    }
}
